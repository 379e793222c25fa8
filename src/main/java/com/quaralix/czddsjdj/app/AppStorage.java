package com.quaralix.czddsjdj.app;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files: under the app's external files folder, or its cache folder when
 * there is no external storage. The paths are set by init, which the Application calls in
 * onCreate; before that they are null.
 */
public class AppStorage {
    /** Folder of downloaded update packages. */
    public static String DOWNLOAD_DIR;
    /** Folder of photos taken or compressed for upload. */
    public static String IMAGE_DIR;
    /** The driver's portrait as last saved from the server. */
    public static String headPortraitPath;
    /** The same portrait file, read where the driver's picture is drawn on the map. */
    public static String headImage;

    private AppStorage() {
    }

    public static void init(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getCacheDir();
        }
        File download = new File(base, "download");
        File image = new File(base, "image");
        download.mkdirs();
        image.mkdirs();
        DOWNLOAD_DIR = download.getAbsolutePath();
        IMAGE_DIR = image.getAbsolutePath();
        headPortraitPath = new File(image, "head_portrait.jpg").getAbsolutePath();
        headImage = headPortraitPath;
    }
}
