// Stand-in for OptiFine's IFileDownloadListener: told when FileDownloadThread is done (data or exception).
package optifine;

public interface IFileDownloadListener {
	void fileDownloadFinished(String url, byte[] data, Throwable exception);
}
