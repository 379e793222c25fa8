/*
 * Marker view contract for this page; it adds nothing to MainFragmentView.
 */
package com.quaralix.czddsjdj.main.frag.my;

import com.quaralix.czddsjdj.main.frag.base.MainFragmentView;

public interface MainMyView extends MainFragmentView {
}
