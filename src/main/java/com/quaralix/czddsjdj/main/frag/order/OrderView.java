/*
 * Marker view contract for the order screen that adds nothing to MainFragmentView.
 */
package com.quaralix.czddsjdj.main.frag.order;

import com.quaralix.czddsjdj.main.frag.base.MainFragmentView;

public interface OrderView extends MainFragmentView {

}
