/*
 * Hosts a photo-taking step of registration, built like the date fragment: params go in the
 * arguments, a PhotoViewModel is built on the photo layout and started in onFragStart. Uploads
 * reported through onPhotoUpload are forwarded to the CommonRegisterView host bound on attach. A
 * lazily created TakePhotoHelper receives the fragment's create, save-state and activity-result
 * callbacks. Its permission checks go through checkPermission, which keeps a WAIT request until
 * onRequestPermissionsResult hands it back to PermissionUtils. A successful take goes to the view
 * model; a failed one becomes a tip.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.FragRegisterPhotoBinding;
import com.quaralix.czddsjdj.baseui.fragment.BaseDriverFrag;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterPhotoParams;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.CommonRegisterView;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.takephoto.app.TakePhotoHelper;
import com.zalnonix.utils.takephoto.app.TakePhotoImpl;
import com.zalnonix.utils.takephoto.model.PermissionParams;
import com.zalnonix.utils.takephoto.model.PermissionRequest;
import com.zalnonix.utils.takephoto.model.TakeResult;
import com.zalnonix.utils.takephoto.permission.PermissionUtils;
import com.zalnonix.utils.takephoto.permission.TakePhotoBuilder;

public class RegisterPhotoFrag extends BaseDriverFrag implements RegisterPhotoView {


    /**
     * page跳转
     */
    public static RegisterPhotoFrag newInstance(RegisterPhotoParams params) {
        RegisterPhotoFrag fragment = new RegisterPhotoFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RegisterPhotoParams.class.getName(), params);
        fragment.setArguments(bundle);
        return fragment;
    }

    //view绑定
    private CommonRegisterView activityView;//获取activityView

    @Override
    public void bindRegisterActivityView(CommonRegisterView commonRegisterView) {
        // Left null when the host is not a CommonRegisterView; hideFragment and onPhotoUpload then
        // do nothing.
        activityView = commonRegisterView;
    }

    //获取当前fragment对应的activity，通过接口回调传递
    @Override
    public CommonRegisterView getRegisterActivityView() {
        return activityView;
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_register_photo;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return initRefreshListener();
    }

    /**
     * description Fragment 逻辑处理
     */
    protected PhotoViewModel initRefreshListener() {
        // The cast fails unless the base class's contentBinding is a FragRegisterPhotoBinding.
        return new PhotoViewModel((FragRegisterPhotoBinding) contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle bundle) {
        ((PhotoViewModel) getmViewModel()).init();
    }


    @Override
    public void hideFragment(String tag) {
        if (getRegisterActivityView() != null)
            getRegisterActivityView().hideFragment(tag);
    }

    @Override
    public void onPhotoUpload(int type, String path, String url) {
        // Without a bound host, the upload result is neither logged nor passed on.
        if (getRegisterActivityView() != null) {
            LogUtils.i(type + path + url);
            getRegisterActivityView().onPhotoUpload(type, path, url);
        }
    }

    //系统重写方法
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CommonRegisterView) {
            LogUtils.i("context instanceof CommonRegisterActivityView");
            bindRegisterActivityView((CommonRegisterView) context);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Before Android M this callback binds the host too; a second bind just stores the same
        // activity again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && activity instanceof CommonRegisterView) {
            LogUtils.i("activity instanceof CommonRegisterActivityView && Build.VERSION.SDK_INT < Build.VERSION_CODES.M");
            bindRegisterActivityView((CommonRegisterView) activity);
        }
    }



    //takePhoto
    private TakePhotoHelper takePhotoHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is created here on first use and gets the saved state before the base
        // fragment's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Helper state goes into the bundle that onCreate later hands back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request results reach the helper first and the base class after.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the request that checkPermission parked on WAIT; it is null until the first WAIT.
     */
    private PermissionRequest pendingRequest;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw grant arrays are turned into one PermissionResult and handled together with the
        // parked request. The view model then also receives the raw arrays.
        PermissionUtils.PermissionResult result = PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.handlePermissionsResult(getmActivity(), result, pendingRequest, this);
        //权限执行
        LogUtils.i();
        ((PhotoViewModel) getmViewModel()).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public TakePhotoHelper getTakePhoto() {
        // Built once. TakePhotoImpl gets this fragment for both of its arguments, and permission
        // checks are routed to checkPermission.
        if (takePhotoHelper == null) {
            takePhotoHelper = (TakePhotoHelper) TakePhotoBuilder
                    .of(this::checkPermission)
                    .bind(new TakePhotoImpl(this,this));
        }
        return takePhotoHelper;
    }

    final PermissionUtils.PermissionResult checkPermission(PermissionRequest request) {
        PermissionUtils.PermissionResult result = PermissionUtils.checkPermission(
                PermissionParams.of(this),
                request.getMethod());
        // Only a WAIT result is remembered, so the later grant callback can find the request;
        // other results leave pendingRequest unchanged.
        if (PermissionUtils.PermissionResult.WAIT.equals(result)) {
            pendingRequest = request;
        }

        return result;
    }

    @Override
    public void takeSuccess(TakeResult result) {
        LogUtils.i("takeSuccess" + result.toString());
        ((PhotoViewModel) getmViewModel()).onTakeSuccess(result);
    }

    @Override
    public void takeFail(TakeResult result, String msg) {
        // A failure is logged and its message shown as a tip; the view model is not told.
        LogUtils.i(result.toString());
        showTip(msg);

    }

    @Override
    public void takeCancel() {
        // A cancel is only logged.
        LogUtils.i();
    }
}
