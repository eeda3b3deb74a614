/*
 * Result handed to Callback.onResult.
 */
package unnamed;

public class CallbackResult {}
