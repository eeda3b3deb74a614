/*
 * Abstraction over a MediaCodec-style codec: configuration, input and output buffer handling,
 * surface and parameter changes, and lifecycle. Besides the abstract operations it provides two
 * defaults: execute runs the task directly on the calling thread, and accepts reports false, so an
 * implementation supports no Config unless it overrides it.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface VideoCodecWrapper {
   void configure(MediaFormatHolder holder, Handler handler);

   ByteBuffer getInputBuffer(int index);

   ByteBuffer getOutputBuffer(int index);

   void queueInputBuffer(long time, int first, int second, int third);

   void releaseOutputBuffer(int index);

   void setExtraParams(ArrayList params);

   void setHdrMetadata(ArrayList metadata);

   void setOutputSurface(Surface surface);

   void setParameters(Bundle params);

   int dequeueInputBufferIndex();

   void flush();

   MediaFormat getOutputFormat();

   void stop();

   void release();

   void queueSecureInputBuffer(int index, CryptoInfo info, long time, int flags);

   void queueEndOfStream(long time, int index);

   void dropInputBuffer(int index);

   int dequeueOutputBuffer(MediaCodec.BufferInfo info);

   /**
    * Any CodecException thrown by the task reaches the caller unchanged.
    */
   default void execute(ThrowingRunnable task) throws CodecException {
      task.run();
   }

   default boolean accepts(Config config) {
      return false;
   }
}
