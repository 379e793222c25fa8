/*
 * Marker contract for driver header activities; it extends the image header view.
 */
package com.quaralix.czddsjdj.baseui.view;

import com.zalnonix.ui.view.ImageHeaderView;

public interface DriverHeaderActivityView extends ImageHeaderView {
}
