/* Stand-in for Tiny (com.zxy.tiny): decodes an image file scaled down to a requested size. */
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.callback.BitmapCallback;

import java.io.FileNotFoundException;

/**
 * Tiny.getInstance().source(path).asBitmap().withOptions(options).compress(callback): the file is
 * decoded on the calling thread and the callback runs before compress returns.
 */
public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileSource source(String path) {
        return new FileSource(path);
    }

    /** The largest size of the result; 0 leaves that side unlimited. */
    public static class BitmapCompressOptions {
        public int width;
        public int height;
    }

    public static class FileSource {
        private final String path;

        FileSource(String path) {
            this.path = path;
        }

        public BitmapRequest asBitmap() {
            return new BitmapRequest(path);
        }
    }

    public static class BitmapRequest {
        private final String path;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BitmapRequest(String path) {
            this.path = path;
        }

        public BitmapRequest withOptions(BitmapCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /** The image keeps its aspect ratio and fits inside width x height. */
        public void compress(BitmapCallback callback) {
            // Unlike Tiny, whose compress runs the work on a background thread and delivers the
            // callback on the main thread (Tiny offers compressSync for a blocking call), this
            // stub decodes here and calls back before returning, so callers see the result at
            // once.
            Bitmap bitmap;
            try {
                bitmap = decode();
            } catch (Exception e) {
                callback.callback(false, null, e);
                return;
            }
            callback.callback(true, bitmap, null);
        }

        private Bitmap decode() throws FileNotFoundException {
            if (path == null) {
                throw new FileNotFoundException("no image path");
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new FileNotFoundException("not a readable image: " + path);
            }
            float scale = 1f;
            if (options.width > 0) {
                scale = Math.min(scale, options.width / (float) bounds.outWidth);
            }
            if (options.height > 0) {
                scale = Math.min(scale, options.height / (float) bounds.outHeight);
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (bounds.outWidth / (decode.inSampleSize * 2) >= bounds.outWidth * scale
                    && bounds.outHeight / (decode.inSampleSize * 2) >= bounds.outHeight * scale) {
                decode.inSampleSize *= 2;
            }
            Bitmap sampled = BitmapFactory.decodeFile(path, decode);
            if (sampled == null) {
                throw new FileNotFoundException("not a readable image: " + path);
            }
            int w = Math.max(1, Math.round(bounds.outWidth * scale));
            int h = Math.max(1, Math.round(bounds.outHeight * scale));
            if (sampled.getWidth() == w && sampled.getHeight() == h) {
                return sampled;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(sampled, w, h, true);
            if (scaled != sampled) {
                sampled.recycle();
            }
            return scaled;
        }
    }
}
