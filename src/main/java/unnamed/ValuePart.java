/*
 * Part of a TaggedValue payload.
 */
package unnamed;

public class ValuePart {}
