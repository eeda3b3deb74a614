/*
 * Encoded input a message is parsed from.
 */
package unnamed;

public abstract class CodedInputReader extends CodedInput {
}
