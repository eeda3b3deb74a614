/*
 * One upload: the URL, the batch to send, and the optional API key and cookie.
 */
package unnamed;

import java.net.URL;

public final class UploadRequest {
    public URL url;
    public BatchedRequest body;
    public String apiKey;
    public String cookie;
}
