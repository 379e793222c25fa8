/*
 * Contract the photo fragment gives its view model: hiding and upload reporting forwarded to the
 * registration host, plus access to the TakePhotoHelper. It also extends TakeListener, so
 * implementers receive take results.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.photo;

import com.quaralix.czddsjdj.baseui.view.DriverFragmentView;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.CommonRegisterView;
import com.zalnonix.utils.takephoto.app.TakePhotoHelper;

public interface RegisterPhotoView extends DriverFragmentView, TakePhotoHelper.TakeListener {
    //view绑定
    void bindRegisterActivityView(CommonRegisterView commonRegisterView);

    //获取当前fragment对应的activity，通过接口回调传递
    CommonRegisterView getRegisterActivityView();

    void hideFragment(String tag);

    void onPhotoUpload(int type,String path, String url);

    TakePhotoHelper getTakePhoto();
}
