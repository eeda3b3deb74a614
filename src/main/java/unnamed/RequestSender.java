/*
 * Sends an upload request and gives the response.
 */
package unnamed;

import java.io.IOException;

public interface RequestSender {
    UploadResponse doUpload(UploadRequest request) throws IOException;
}
