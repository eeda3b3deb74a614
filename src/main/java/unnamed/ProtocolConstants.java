/*
 * Interface without members implemented by ProtocolUtils.
 */
package unnamed;

public interface ProtocolConstants {}
