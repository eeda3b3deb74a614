/*
 * A batch of logged events sent in one upload request.
 */
package unnamed;

public final class BatchedRequest {
}
