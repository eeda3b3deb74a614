/*
 * Four track kinds, with UNDEFINED first at ordinal zero.
 */
package unnamed;

public enum TrackType {
    UNDEFINED,
    AUDIO,
    VIDEO,
    TEXT
}
