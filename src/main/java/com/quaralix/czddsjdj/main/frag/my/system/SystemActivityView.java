package com.quaralix.czddsjdj.main.frag.my.system;

import com.quaralix.czddsjdj.baseui.view.BaseDriverListActivityView;
import com.quaralix.czddsjdj.main.frag.my.system.adapter.SystemAdapter;

/**
 * <p><b>Package:</b> com.quaralix.czddsjdj.main.frag.my.system </p>
 * <p><b>Class:</b> SystemActivityView </p>
 * <p><b>Description:</b> 系统消息 </p>
 */
public interface SystemActivityView extends BaseDriverListActivityView {
    /**
     * Typed adapter access, so the presenter can attach its item click listener.
     */
    SystemAdapter getAdapter();
}
