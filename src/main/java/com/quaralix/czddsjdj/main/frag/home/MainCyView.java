/*
 * View contract for the main-screen home fragment, adding two switches that show or hide layers on
 * the main screen.
 */
package com.quaralix.czddsjdj.main.frag.home;

import com.quaralix.czddsjdj.main.frag.base.MainFragmentView;

public interface MainCyView extends MainFragmentView {

    /**
     * 设置模式图层是否显示
     */
    void isShowModeLayout(boolean show);

    /**
     * 设置监听模式视图是否显示
     */
    void isShowModeView(boolean show);

}
