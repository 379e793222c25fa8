/*
 * Loads a contact phone number from the server into the screen and places a call to it on tap.
 * When the CALL_PHONE permission is missing, it asks for it first. Permission results come back
 * from the activity through handlePermissionResult, onGrantedPermissions and
 * handleDeniedPermissions.
 */
package com.quaralix.czddsjdj.main.frag.my.set.cotactus;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityContactUsBinding;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.main.frag.my.bean.ContactUsBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

public class ContactUsViewModel extends BaseViewModel<ActivityContactUsBinding, ContactUsActivityView> {
    /**
     * Null until the server returns a non-empty number; callPhone returns at once while it is
     * empty.
     */
    private String phone;
    public ReplyCommand callPhoneCommand = new ReplyCommand(() -> callPhone());

    public ContactUsViewModel(ActivityContactUsBinding binding, ContactUsActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setContactVM(ContactUsViewModel.this);
        getPhone();
    }

    public void getPhone() {
        add(DriverApi.ApiService.getInstance().getConcat()
                , new HttpSubscriber<HttpResponse<ContactUsBean>, ContactUsActivityView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<ContactUsBean> response) {
                        LogUtils.d(response.toString());
                        if(response.getData()!=null){
                            if(!TextUtils.isEmpty(response.getData().getPhone())){
                                // A null data object or empty phone leaves both this field and the
                                // text view untouched, so an earlier value stays shown.
                                phone = response.getData().getPhone();
                                ContactUsViewModel.this.getmBinding().tvContactUs.setText(phone);
                            }
                        }
                    }
                }, true);
    }

    final void callPhone() {
        if(TextUtils.isEmpty(phone)){
            return;
        }
        // When the permission is missing, only the request is made here; ACTION_CALL dials
        // directly and needs CALL_PHONE granted.
        if(ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED){//没有授予权限
            requestCallPermission();
        }else{
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The URI is "tel:" followed by the stored number, which ACTION_CALL dials.
            intent.setData(Uri.parse("tel:"+phone));
            getmView().getmActivity().startActivity(intent);
        }
    }

    // 1118 is the request code for the call-phone permission
    private void requestCallPermission(){
        // Passes the rationale text, OK and cancel labels, and request code 1118, the same code
        // handleDeniedPermissions matches on.
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok,
                R.string.cancel,
                1118,
                new String[]{Manifest.permission.CALL_PHONE});
    }

    void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onGrantedPermissions(int requestCode, List<String> perms) {
    }

    void handleDeniedPermissions(int requestCode, List<String> perms) {
        // Only denials for the call-phone request are handled; other request codes are ignored.
        if (requestCode == 1118) {
            // The settings dialog reuses the call-phone rationale text, and its button callback is
            // onSettingsDialogClick.
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(
                    getmView().getmActivity(),
                    DimenUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting,
                    android.R.string.cancel,
                    this::onSettingsDialogClick,
                    perms
            );
        }
    }

    private void onSettingsDialogClick(DialogInterface dialog, int which) {
        // The button index is not checked, so any click on that dialog closes the whole contact
        // screen.
        getmView().getmActivity().finish();
    }
}
