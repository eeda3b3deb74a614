/*
 * Place in the code where a log statement is.
 */
package unnamed;

public class LogSiteInfo {}
