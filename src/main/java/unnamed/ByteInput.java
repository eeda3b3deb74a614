/*
 * Source of bytes read like an InputStream.
 */
package unnamed;

import java.io.InputStream;

public abstract class ByteInput extends InputStream {}
