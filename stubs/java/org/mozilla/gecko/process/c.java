/*
 * Stand-in for GeckoView's obfuscated org.mozilla.gecko.process.c, the service allocator's record
 * of one child process: its type (b) and its isolated-service instance name (c).
 */
package org.mozilla.gecko.process;

public class c {
    public GeckoProcessType b;
    public String c;
}
