/*
 * Adds to the list activity view the typed header binding and the typed adapter, which the
 * presenter uses to wire up clicks.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.type;

import com.quaralix.czddsjdj.baseui.view.DriverListMoreActivityView;
import com.quaralix.czddsjdj.binding.HeaderRegisterTypeBinding;

public interface RegisterTypeView extends DriverListMoreActivityView {
    HeaderRegisterTypeBinding getHeaderBinding();

    RegisterTypeAdapter getAdapter();
}
