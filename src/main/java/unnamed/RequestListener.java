/*
 * Request listener: onFailure gets a failure, onResult a result; each returns whether it handled it.
 */
package unnamed;

public interface RequestListener {
    boolean onFailure(Exception exception);

    boolean onResult(CodedResult result);
}
