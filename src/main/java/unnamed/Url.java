/*
 * URL value of a request.
 */
package unnamed;

public class Url {}
