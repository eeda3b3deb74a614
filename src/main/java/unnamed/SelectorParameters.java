/*
 * Track selection parameters: whether audio channel counts are limited to what the device can
 * play.
 */
package unnamed;

public class SelectorParameters {
    public boolean constrainChannelCount;
}
