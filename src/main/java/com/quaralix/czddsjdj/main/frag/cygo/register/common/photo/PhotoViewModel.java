/*
 * Runs the photo step of registration. init reads RegisterPhotoParams from the fragment arguments
 * and fills the image and the texts. The camera capture and the upload callback both read
 * photoParams, so init must have run, with the params present in the arguments, before either
 * button is used. After the view reports a picture through onTakeSuccess, uploadPhoto shows a
 * horizontal progress dialog and uploads the compressed file. On success it passes picType and the
 * server path to the view and hides the fragment by the params' tag; every upload failure ends in
 * the same tip.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.photo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.app.AppStorage;
import com.quaralix.czddsjdj.binding.FragRegisterPhotoBinding;
import com.quaralix.czddsjdj.main.bean.UploadFileBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterPhotoParams;
import com.zalnonix.http.HttpManager;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.http.file.upload.core.HttpUploader;
import com.zalnonix.http.file.upload.core.UploadTask;
import com.zalnonix.http.file.upload.core.callback.UploadCallback;
import com.zalnonix.http.file.upload.core.listener.UploadProgressListener;
import com.zalnonix.http.file.upload.core.processor.ImageCompressProcessor;
import com.zalnonix.http.file.upload.core.request.UploadRequestBuilder;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.image.ImageLoaderUtils;
import com.zalnonix.utils.takephoto.model.TakeResult;

import java.io.File;

/**
 * Photo page of the registration form: shows the prompt from RegisterPhotoParams, takes the photo
 * with the camera (first button) or picks it from the album (second button), uploads it, and hands
 * the server path back to the form through onPhotoUpload(picType, path, text) before closing.
 */
public class PhotoViewModel extends BaseViewModel<FragRegisterPhotoBinding, RegisterPhotoView> {
    /**
     * Set only in init; it stays null when the fragment has no arguments or the arguments hold no
     * params under the class-name key.
     */
    private RegisterPhotoParams photoParams;
    /**
     * Created on the first upload and then reused, so later uploads show the same dialog again.
     */
    private ProgressDialog uploadDialog;

    public PhotoViewModel(FragRegisterPhotoBinding binding, RegisterPhotoView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // Binds the view model first, so the binding's commands and fields point at this instance
        // before any view is filled.
        getmBinding().setViewModel(this);
        Bundle bundle = getmView().getmFragment().getArguments();
        // The key is the params class's full name, so the caller must put the params under that
        // same key.
        if (bundle != null)
            photoParams = bundle.getParcelable(RegisterPhotoParams.class.getName());
        if (photoParams != null) {
            ImageLoaderUtils.showImageView(getmView().getmActivity(), photoParams.getPicRes(), getmBinding().ivPic);
            showText(getmBinding().tvTitle, photoParams.getTitle());
            showText(getmBinding().tvContent, photoParams.getContent());
        }
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view entirely, so a missing title or content takes no
        // space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    //拍照
    public ReplyCommand firstButtonCommand = new ReplyCommand(this::takeFromCamera);
    //相册
    public ReplyCommand secondButtonCommand = new ReplyCommand(this::pickFromAlbum);
    //点击空白处只记录日志，不穿透到下层表单
    public ReplyCommand rootClickCommand = new ReplyCommand(PhotoViewModel::logNoop);

    static void logNoop() {
        LogUtils.i();
    }

    /**
     * Each photo type captures to its own file, so a new capture replaces only the same type.
     */
    final void takeFromCamera() {
        // For example, a picType of 3 gives register_3.jpg in the image directory, and a second
        // capture for type 3 writes over that file.
        File file = new File(AppStorage.IMAGE_DIR, "register_" + photoParams.getPicType() + ".jpg");
        getmView().getTakePhoto().onPickFromCapture(file.getPath());
    }

    final void pickFromAlbum() {
        getmView().getTakePhoto().onPickFromGallery();
    }

    void onTakeSuccess(TakeResult result) {
        // A result without an image stops here with a tip, and nothing is uploaded.
        if (result.getImage() == null) {
            getmView().showTip("未获取到图片");
            return;
        }
        uploadPhoto(result.getImage().getPath());
    }

    /**
     * Permission results are resumed by the fragment's TakePhoto helper; here they are only logged.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.i(requestCode);
    }

    private void uploadPhoto(String filepath) {
        // The dialog is shown before the upload starts and dismissed in both callbacks, so it
        // stays up for the whole request.
        if (uploadDialog == null) {
            uploadDialog = new ProgressDialog(getmView().getmActivity());
            uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Progress is drawn against a maximum of 100, so a value of 40 fills 40 percent of the
            // bar.
            uploadDialog.setMax(100);
        }
        uploadDialog.show();
        // Only setProgress does any work; the listener is not tied to a view, so the other methods
        // return empty or neutral values.
        HttpUploader.getInstance().uploadFile(new UploadProgressListener() {
            @Override
            public boolean setProgress(int progress) {
                uploadDialog.setProgress(progress);
                return false;
            }

            @Override
            public void setVisibility(int visibility) {
            }

            @Override
            public View getWrappedView() {
                return null;
            }

            @Override
            public boolean isCollected() {
                return false;
            }

            @Override
            public int getId() {
                return 0;
            }
        }, null, filepath, filepath, "multipart/form-data",
                HttpManager.getBaseUrl() + "api/uploadPhoto", new UploadCallback<HttpResponse>() {
            @Override
            public void onError(UploadTask task, int errCode, String msg) {
                // The error code and message are logged together; the user only sees a generic
                // tip.
                LogUtils.i(errCode + msg);
                uploadDialog.dismiss();
                getmView().showTip("上传文件失败");
            }

            @Override
            public void onSuccess(UploadTask task, HttpResponse data) {
                uploadDialog.dismiss();
                // No response, no data, or a bean without a path all count as failure below, with
                // the same tip as a transport error.
                UploadFileBean fileBean = data != null && data.getData() != null
                        ? JSON.parseObject(data.getData().toString(), UploadFileBean.class) : null;
                if (fileBean == null || TextUtils.isEmpty(fileBean.getPath())) {
                    getmView().showTip("上传文件失败");
                    return;
                }
                // The view receives picType, the server path and the localized commit-success
                // text; then the page hides itself by the tag from the params.
                getmView().onPhotoUpload(photoParams.getPicType(), fileBean.getPath(),
                        getmView().getmActivity().getString(R.string.commit_success));
                getmView().hideFragment(photoParams.getTag());
            }
        }, new UploadRequestBuilder()
                .setPreProcessor(new ImageCompressProcessor(new File(AppStorage.IMAGE_DIR), 1280, 720))
                .build());
    }
}
