/*
 * The device's android.media.Spatializer (null when there is none) and whether it is supported.
 */
package unnamed;

public class SpatializerWrapper {
    public Object spatializer;
    public boolean supported;
}
