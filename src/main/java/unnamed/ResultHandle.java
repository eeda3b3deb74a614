/*
 * Handle of a result.
 */
package unnamed;

public class ResultHandle {}
