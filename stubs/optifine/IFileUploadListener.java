// Stand-in for OptiFine's IFileUploadListener: told when FileUploadThread is done (exception null on success).
package optifine;

public interface IFileUploadListener {
	void fileUploadFinished(String url, byte[] content, Throwable exception);
}
