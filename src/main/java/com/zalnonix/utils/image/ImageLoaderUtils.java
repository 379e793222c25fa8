/*
 * Wraps Glide requests for the app's image views: plain loads from a resource id or URL, circular
 * loads through CircleTransformation, and a download that writes the decoded bitmap to a file.
 * Each overload builds one request chain from Glide.with(context), so the request is tied to that
 * context. Circular loads pass each decoded bitmap to BitmapUtils.makeCircleCorner. The File
 * overload adds a signature built from size and modification time, which works with saveImage
 * rewriting the same path.
 */
package com.zalnonix.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;
import com.zalnonix.utils.BitmapUtils;
import com.zalnonix.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Loads images into views through Glide; the placeholder shows while loading and when the load
 * fails.
 */
public class ImageLoaderUtils {

    /**
     * No placeholder or error drawable is set on this request.
     */
    public static void showImageView(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void showImageView(Context context, int resId, int placeholder, ImageView imageView) {
        Glide.with(context).load(resId).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void showImageView(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void showImageViewToCircle(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CircleTransformation(context)).into(imageView);
    }

    public static void showImageViewToCircle(Context context, int resId, int placeholder, ImageView imageView) {
        Glide.with(context).load(resId).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CircleTransformation(context)).into(imageView);
    }

    /**
     * The file's size and modification time are part of the cache key, so a file rewritten in
     * place (saveImage) is shown anew.
     */
    public static void showImageViewToCircle(Context context, File file, int placeholder, ImageView imageView) {
        // The key is length@lastModified, for example "2048@T" for a 2048-byte file modified at
        // time T. Rewriting the file changes at least one part. A missing file gives "0@0".
        Glide.with(context).load(file).placeholder(placeholder).error(placeholder)
                .signature(new StringSignature(file.length() + "@" + file.lastModified()))
                .bitmapTransform(new CircleTransformation(context)).into(imageView);
    }

    /**
     * Downloads the image and writes it to path as a JPEG, creating the folder. A failed load
     * writes nothing.
     */
    public static void saveImage(Context context, String url, int placeholder, final String path) {
        // asBitmap makes Glide hand the target a Bitmap, and the no-argument SimpleTarget asks for
        // the original size. No error callback is overridden, so a failed load simply never
        // reaches onResourceReady.
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                File file = new File(path);
                // getParentFile is null for a bare file name. The mkdirs result is ignored, so a
                // folder that cannot be created surfaces as the logged IOException from opening
                // the stream.
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                // try-with-resources closes the stream even when compress throws. JPEG keeps no
                // alpha, so transparent corners of a circular bitmap are not preserved.
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    LogUtils.i(e.getMessage());
                }
            }
        });
    }

    private static class CircleTransformation extends BitmapTransformation {

        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The pool and the requested outWidth and outHeight are not used. The result is sized
            // by the decoded bitmap alone, so a 400×300 input gives a 300×300 circle.
            return BitmapUtils.makeCircleCorner(toTransform);
        }

        @Override
        public String getId() {
            // Glide 3 uses this id in its cache key for transformed results. If the output of
            // transform changes, this string must change too, or old cached circles will keep
            // being shown.
            return "ImageLoaderUtils.CircleTransformation";
        }
    }
}
