/*
 * Holds the JSON encoder configuration.
 */
package unnamed;

public final class EncoderHolder {
    public JsonEncoderConfig config;
}
