/*
 * Decodes an image's size first, picks a scale that fits both the long and the short side within
 * the limits without enlarging, then decodes a power-of-two subsample and rescales it to the exact
 * target before writing a JPEG copy. The caller uploads whichever path comes back, so a file that
 * is not a decodable image passes through unchanged.
 */
package com.zalnonix.http.file.upload.core.processor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks an image to fit within maxWidth x maxHeight (either orientation) and writes it as JPEG
 * into the output folder before it is uploaded.
 */
public class ImageCompressProcessor {
    /**
     * Folder that receives the compressed copies; it is created on first use if it does not exist.
     */
    private final File outDir;
    private final int maxWidth;
    private final int maxHeight;

    /**
     * Width and height are compared only as a longer and a shorter limit, so passing 1280x720 or
     * 720x1280 gives the same result.
     */
    public ImageCompressProcessor(File outDir, int maxWidth, int maxHeight) {
        this.outDir = outDir;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Returns the path of the compressed copy, or the original path when it is not a readable image.
     */
    public String process(String filePath) throws IOException {
        // Reads only the header, so no pixels are loaded; a file that cannot be decoded leaves the
        // sizes at zero or below.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return filePath;
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
        int maxLong = Math.max(maxWidth, maxHeight);
        int maxShort = Math.min(maxWidth, maxHeight);
        // Example: a 4000x3000 image with limits 1280x720 gives min(1280/4000, 720/3000) =
        // min(0.32, 0.24) = 0.24, so the target is 960x720; an image already inside the limits
        // keeps scale 1.
        float scale = Math.min(1f, Math.min((float) maxLong / longSide, (float) maxShort / shortSide));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the halved size still reaches the target. For 4000x3000 at
        // scale 0.24: 2000x1500, then 1000x750 pass, and 500 is below 960, so inSampleSize stops
        // at 4 and the full image is never decoded in memory.
        while (bounds.outWidth / (options.inSampleSize * 2) >= bounds.outWidth * scale
                && bounds.outHeight / (options.inSampleSize * 2) >= bounds.outHeight * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        // Keeps each side at least one pixel when the scaled size rounds down to zero.
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);

        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        File out = new File(outDir, "upload_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // Always written as JPEG at quality 80, whatever the source format was.
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out.getPath();
    }
}
