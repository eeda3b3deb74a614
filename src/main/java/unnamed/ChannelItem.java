/*
 * Element appended to an ArrayChannel.
 */
package unnamed;

public class ChannelItem {}
