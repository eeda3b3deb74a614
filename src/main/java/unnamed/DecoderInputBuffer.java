/*
 * Holds one input sample for a decoder: a data buffer, an optional supplemental buffer, crypto
 * info, a format and a timestamp. Callers grow data with ensureSpace and write into it.
 * prepareForRead then flips both buffers for reading. clear resets the flags and both buffers for
 * reuse. bufferMode decides how growth allocates.
 */
package unnamed;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends BaseBuffer {
   public final byte bufferMode;
   public final CryptoInfo cryptoInfo = new CryptoInfo();
   public ByteBuffer data;
   public Format format;
   public long timeUs;
   public ByteBuffer supplementalData;

   static {
      ModuleRegistry.register("media3.decoder");
   }

   public DecoderInputBuffer(int bufferMode) {
      this.bufferMode = (byte)bufferMode;
   }

   public void clear() {
      flags = 0;
      ByteBuffer buffer = this.data;
      if (buffer != null) {
         buffer.clear();
      }

      buffer = this.supplementalData;
      if (buffer != null) {
         buffer.clear();
      }

   }

   /**
    * Mode 1 allocates a heap buffer and mode 2 a direct buffer. Any other mode refuses to grow and
    * throws, reporting the current capacity (0 when there is no buffer) against the capacity asked
    * for.
    */
   public final ByteBuffer createBuffer(int newCapacity) {
      byte mode = this.bufferMode;
      if (mode == 1) {
         return ByteBuffer.allocate(newCapacity);
      } else if (mode == 2) {
         return ByteBuffer.allocateDirect(newCapacity);
      } else {
         ByteBuffer data = this.data;
         int currentCapacity;
         if (data == null) {
            currentCapacity = 0;
         } else {
            currentCapacity = data.capacity();
         }

         throw new BufferTooSmallException("Buffer too small (" + currentCapacity + " < " + newCapacity + ")");
      }
   }

   public final void ensureSpace(int requiredCapacity) {
      ByteBuffer data = this.data;
      if (data == null) {
         this.data = this.createBuffer(requiredCapacity);
      } else {
         int oldCapacity = data.capacity();
         int position = data.position();
         // Space is counted from the current write position. For example, capacity 100, position
         // 80 and a need of 50 give 130. A new 130-byte buffer is made with the same byte order,
         // the 80 written bytes are copied in, and writing continues at 80.
         int newCapacity = position + requiredCapacity;
         if (oldCapacity >= newCapacity) {
            this.data = data;
         } else {
            ByteBuffer newBuffer = this.createBuffer(newCapacity);
            newBuffer.order(data.order());
            if (position > 0) {
               data.flip();
               newBuffer.put(data);
            }

            this.data = newBuffer;
         }

      }
   }

   public final void prepareForRead() {
      ByteBuffer data = this.data;
      if (data != null) {
         data.flip();
      }

      data = this.supplementalData;
      if (data != null) {
         data.flip();
      }

   }
}
