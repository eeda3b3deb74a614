/*
 * Stand-in for GeckoView's org.mozilla.gecko.process.GeckoChildProcessServices, the class whose
 * name prefixes the child-process service class names. Only its name is used.
 */
package org.mozilla.gecko.process;

public class GeckoChildProcessServices {
}
