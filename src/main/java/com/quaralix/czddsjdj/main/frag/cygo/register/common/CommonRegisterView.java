/*
 * Callbacks through which the registration flow reaches its host: changing the title, hiding a
 * fragment by tag, and passing on photo, date and province choices.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface CommonRegisterView extends DriverActivityView{
    void setTitle(String title);

    void hideFragment(String fragment);

    void onPhotoUpload(int photoId, String photoPath, String photoName);

    void onDateConfirm(int requestId, long millSeconds);

    void onConfirmProvince(String province);
}
