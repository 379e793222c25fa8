/*
 * Marker contract for driver list fragments; it extends the shared list fragment view.
 */
package com.quaralix.czddsjdj.baseui.view;

import com.zalnonix.ui.view.ListFragmentView;

public interface DriverListFragmentView extends ListFragmentView {
}
