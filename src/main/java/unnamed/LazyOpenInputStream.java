/*
 * InputStream adapter over a UriDataSource that opens the source with its DataSpec only on the
 * first read and closes it at most once. Reads after close fail the state check; other reads open
 * the source if needed and pass straight through to it.
 */
package unnamed;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class LazyOpenInputStream extends InputStream {
   public final UriDataSource source;
   public final DataSpec request;
   /**
    * Reused by the no-argument read, so single-byte reads allocate nothing.
    */
   public final byte[] singleByteBuffer;
   public boolean opened = false;
   public boolean closed = false;

   public LazyOpenInputStream(UriDataSource source, DataSpec request) {
      this.source = source;
      this.request = request;
      this.singleByteBuffer = new byte[1];
   }

   public final void open() throws UnsupportedEncodingException, SourceException, IoFailure {
      if(!this.opened) {
         this.source.open(this.request);
         this.opened = true;
      }

   }

   @Override
   public final void close() throws SourceIoException, ParseFailure, CryptoFailure, TimeoutFailure {
      if(!this.closed) {
         this.source.close();
         this.closed = true;
      }

   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws UnsupportedEncodingException, SourceException, IoFailure {
      // closed ^ true equals !closed, so any read after close fails here.
      Preconditions.checkState(this.closed ^ true);
      this.open();
      offset = this.source.read(buffer, offset, length);

      // The source's count is returned unchanged, with -1 meaning end of stream.
      return offset;
   }

   @Override
   public final int read(byte[] buffer) throws UnsupportedEncodingException, SourceException, IoFailure {
      return this.read(buffer, 0, buffer.length);
   }

   @Override
   public final int read() throws UnsupportedEncodingException, SourceException, IoFailure {
      byte[] buffer = this.singleByteBuffer;
      // Masking with 255 maps the signed byte to 0..255, e.g. byte -1 becomes 255, keeping it
      // apart from the -1 end-of-stream result.
      return this.read(buffer, 0, buffer.length) == -1?-1:buffer[0] & 255;
   }
}
