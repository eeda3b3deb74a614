/*
 * Stand-in for com.journeyapps.barcodescanner.BarcodeView of zxing-android-embedded: a camera
 * preview that decodes barcodes, with the fields and methods QrScanActivity uses.
 *
 * There is no camera device here. The camera reads its frames from an image file: the file named
 * by the system property syrovo.camera.image or, when that is unset, camera.png in the app's files
 * directory. resume() starts reading the file every 200 ms and shows each frame; pause() stops it
 * and the decoder thread. startDecoderThread() starts a thread that decodes each frame with zxing
 * core, for the formats of the decoder factory, and posts each barcode found to callback on the
 * main thread. decodeMode 2 (single) hands over one barcode and then becomes 1 (none); with any
 * other value nothing is handed over.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;

import unnamed.BarcodeFormat;
import unnamed.DecoderFactory;
import unnamed.ScanCallback;
import unnamed.ScanResult;
import unnamed.Size;

public class BarcodeView extends ImageView {
    private static final long FRAME_INTERVAL_MS = 200L;

    public int decodeMode;
    public ScanCallback callback;
    private DecoderFactory decoderFactory;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // A frame is handed over only while the decoder thread waits for one; others are dropped.
    private final SynchronousQueue<Bitmap> frames = new SynchronousQueue<>();
    private Thread cameraThread;
    private Thread decoderThread;

    public BarcodeView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setDecoderFactory(DecoderFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }

    /** Keeps no size of the square to scan: the frames read from the file are decoded whole. */
    public void setFramingRectSize(Size framingRectSize) {
    }

    public void resume() {
        if (cameraThread != null) return;
        String path = System.getProperty("syrovo.camera.image");
        File file = path != null ? new File(path) : new File(getContext().getFilesDir(), "camera.png");
        cameraThread = new Thread(() -> readFrames(file), "camera");
        cameraThread.start();
        if (decodeMode == 2) startDecoderThread();
    }

    public void pause() {
        if (cameraThread != null) {
            cameraThread.interrupt();
            cameraThread = null;
        }
        if (decoderThread != null) {
            decoderThread.interrupt();
            decoderThread = null;
        }
    }

    /** pause() under its other name. */
    public void c() {
        pause();
    }

    /** resume() under its other name. */
    public void e() {
        resume();
    }

    public void startDecoderThread() {
        if (decoderThread != null) decoderThread.interrupt();
        List<com.google.zxing.BarcodeFormat> formats = new ArrayList<>();
        for (BarcodeFormat format : decoderFactory.formats) {
            formats.add(com.google.zxing.BarcodeFormat.valueOf(format.name()));
        }
        decoderThread = new Thread(() -> decodeFrames(formats), "decoder");
        decoderThread.start();
    }

    private void readFrames(File file) {
        try {
            while (!Thread.interrupted()) {
                Bitmap frame = BitmapFactory.decodeFile(file.getPath());
                if (frame != null) {
                    mainHandler.post(() -> setImageBitmap(frame));
                    frames.offer(frame);
                }
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (InterruptedException e) {
            // paused
        }
    }

    private void decodeFrames(List<com.google.zxing.BarcodeFormat> formats) {
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
        try {
            while (true) {
                Bitmap frame = frames.take();
                int width = frame.getWidth();
                int height = frame.getHeight();
                int[] pixels = new int[width * height];
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                Result result;
                try {
                    result = reader.decodeWithState(new BinaryBitmap(
                            new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
                } catch (ReaderException e) {
                    continue;
                } finally {
                    reader.reset();
                }
                ScanResult scanResult = new ScanResult(result.getText(), frame);
                mainHandler.post(() -> deliver(scanResult));
            }
        } catch (InterruptedException e) {
            // paused
        }
    }

    private void deliver(ScanResult scanResult) {
        if (decodeMode != 2) return;
        decodeMode = 1;
        if (callback != null) callback.onScanResult(scanResult);
    }
}
