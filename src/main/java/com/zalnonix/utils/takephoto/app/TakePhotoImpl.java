/*
 * Runs one photo flow at a time: a pick starts an Intent under its own request code, and the
 * host's forwarded onActivityResult sends the answer by that code to saveCapture or copyPick,
 * whose file, or null, becomes success or failure for the listener. capturePath is the only state
 * carried from starting the camera to its answer, so the host must also forward
 * onSaveInstanceState and onCreate for it to survive a recreated screen. Exactly one of fragment
 * and activity is set, by the constructor, and start and context use whichever is present.
 */
package com.zalnonix.utils.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.zalnonix.utils.takephoto.model.TakeResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The working TakePhoto: starts the camera or gallery Intent from its fragment or activity and
 * turns the answer into an image file. The camera app returns its picture in the result's "data"
 * extra (no output Uri is handed to it, so no FileProvider is needed); it is saved as a JPEG to
 * the path given. A gallery pick is copied from its Uri into the cache folder.
 */
public class TakePhotoImpl implements TakePhotoHelper {

    /**
     * Only these two codes are handled; onActivityResult returns at once for any other, so the
     * host may forward all of its results here.
     */
    private static final int REQUEST_CAPTURE = 1601;
    private static final int REQUEST_GALLERY = 1602;
    private static final String KEY_CAPTURE_PATH = "TakePhotoImpl.capturePath";

    private final Fragment fragment;
    private final Activity activity;
    private final TakeResultListener listener;
    private String capturePath;

    public TakePhotoImpl(Fragment fragment, TakeListener listener) {
        this.fragment = fragment;
        this.activity = null;
        this.listener = listener;
    }

    /**
     * For an activity host (the TakePhoto of the DJ driver form).
     */
    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.fragment = null;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(String path) {
        capturePath = path;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString(KEY_CAPTURE_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_CAPTURE_PATH, capturePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        // Any result other than RESULT_OK, such as the user backing out, reaches takeCancel, not
        // takeFail.
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            // A null file means nothing usable came back (no extra, Uri, stream or saved path) and
            // is reported apart from an IOException while writing.
            File file = requestCode == REQUEST_CAPTURE ? saveCapture(data) : copyPick(data);
            if (file == null) {
                listener.takeFail(new TakeResult(null), "未获取到图片");
            } else {
                listener.takeSuccess(new TakeResult(file));
            }
        } catch (IOException e) {
            listener.takeFail(new TakeResult(null), "图片保存失败");
        }
    }

    private File saveCapture(Intent data) throws IOException {
        // Without an output Uri, the camera app's picture comes only as a Bitmap in the "data"
        // extra; a missing extra or path gives null.
        Bitmap bitmap = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (bitmap == null || capturePath == null) {
            return null;
        }
        File file = new File(capturePath);
        try (OutputStream out = new FileOutputStream(mkParent(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private File copyPick(Intent data) throws IOException {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // The millisecond time in the name keeps successive picks in separate files; the .jpg
        // suffix is used whatever format the source has.
        File file = new File(context().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(mkParent(file))) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static File mkParent(File file) {
        // Creates missing folders so FileOutputStream can open the file; a bare name has no parent
        // and is used as given.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private Context context() {
        return fragment != null ? fragment.getActivity() : activity;
    }
}
