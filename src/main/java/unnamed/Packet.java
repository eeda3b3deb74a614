/*
 * Packet handed to an audio handler.
 */
package unnamed;

public class Packet {}
