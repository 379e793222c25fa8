/*
 * Marker contract for driver list fragments that show a header and footer.
 */
package com.quaralix.czddsjdj.baseui.view;

import com.zalnonix.ui.view.ListFragmentHeaderFooterView;

public interface DriverListMoreFragmentView extends ListFragmentHeaderFooterView {
}
