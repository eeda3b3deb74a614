/*
 * Result value: a payload and a code.
 */
package unnamed;

public class CodedResult {
    public Object payload;
    public int code;
}
