/*
 * Sends batches of logged events over HTTP; encoderHolder encodes them as JSON.
 */
package unnamed;

public final class UploadBackend {
    public EncoderHolder encoderHolder;
}
