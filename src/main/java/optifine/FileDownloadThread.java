/*
 * Downloads the bytes at a URL on its own thread through HttpPipeline, using the Minecraft
 * client's proxy setting. It then tells the listener the result: the data with a null exception on
 * success, or null data with the caught exception on failure.
 */
package optifine;

import net.minecraft.client.Minecraft;

public class FileDownloadThread extends Thread
{
    private String urlString;
    private IFileDownloadListener listener;

    public FileDownloadThread(String urlString, IFileDownloadListener listener)
    {
        this.urlString = urlString;
        this.listener = listener;
    }

    public String getUrlString()
    {
        return this.urlString;
    }

    public IFileDownloadListener getListener()
    {
        return this.listener;
    }

    @Override
    public void run()
    {
        try
        {
            byte[] data = HttpPipeline.get(this.urlString, Minecraft.getMinecraft().getProxy());
            // The listener is called on this background thread, not on the thread that started the
            // download.
            this.listener.fileDownloadFinished(this.urlString, data, null);
        }
        catch (Exception exception)
        {
            this.listener.fileDownloadFinished(this.urlString, null, exception);
        }
    }
}
