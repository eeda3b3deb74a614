/*
 * Value mapped to a class in ProtocolUtils.singleEntryMap.
 */
package unnamed;

public class ClassMapping {}
