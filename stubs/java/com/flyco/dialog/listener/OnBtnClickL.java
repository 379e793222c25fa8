/* Stand-in for FlycoDialog (com.flyco.dialog): click on a MaterialDialog button. */
package com.flyco.dialog.listener;

public interface OnBtnClickL {

    void onBtnClick();
}
