/*
 * Marker contract for driver list activities that show a header and footer.
 */
package com.quaralix.czddsjdj.baseui.view;

import com.zalnonix.ui.view.ListActivityHeaderFooterView;

public interface DriverListMoreActivityView extends ListActivityHeaderFooterView{
}
