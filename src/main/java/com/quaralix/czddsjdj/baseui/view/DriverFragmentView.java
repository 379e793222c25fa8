/*
 * Marker contract for driver fragments; it only extends the shared fragment view.
 */
package com.quaralix.czddsjdj.baseui.view;

import com.zalnonix.ui.view.FragmentView;

public interface DriverFragmentView extends FragmentView{
}
