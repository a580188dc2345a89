/*
 * Posts a byte array with the given headers to a URL on its own thread through HttpUtils.post. It
 * then notifies the listener with the URL and the same content, together with a null exception on
 * success or the caught exception on failure.
 */
package optifine;

import java.util.Map;

public class FileUploadThread extends Thread
{
    private String urlString;
    private Map headers;
    private byte[] content;
    private IFileUploadListener listener;

    public String getUrlString()
    {
        return this.urlString;
    }

    public byte[] getContent()
    {
        return this.content;
    }

    public FileUploadThread(String urlString, Map headers, byte[] content, IFileUploadListener listener)
    {
        this.urlString = urlString;
        this.headers = headers;
        this.content = content;
        this.listener = listener;
    }

    public IFileUploadListener getListener()
    {
        return this.listener;
    }

    @Override
    public void run()
    {
        try
        {
            HttpUtils.post(this.urlString, this.headers, this.content);
            // The callback runs on this upload thread once the post returns.
            this.listener.fileUploadFinished(this.urlString, this.content, null);
        }
        catch (Exception exception)
        {
            // The content is passed back on failure too, so the listener has the same data in both
            // outcomes.
            this.listener.fileUploadFinished(this.urlString, this.content, exception);
        }
    }
}
