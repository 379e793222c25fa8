/*
 * Lists what the province presenter needs from its fragment: holding the register host view,
 * passing on a chosen province, and hiding a fragment by tag.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.province;

import com.quaralix.czddsjdj.baseui.view.DriverFragmentView;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.CommonRegisterView;

public interface RegisterProvinceView extends DriverFragmentView {
    void bindRegisterActivityView(CommonRegisterView registerActivityView);

    CommonRegisterView getRegisterActivityView();

    void hideFragment(String tag);

    void onConfirmProvince(String province);
}
