/*
 * Payload of a ViewHolder2.
 */
package unnamed;

public class Payload {}
