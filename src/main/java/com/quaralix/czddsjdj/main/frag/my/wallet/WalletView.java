package com.quaralix.czddsjdj.main.frag.my.wallet;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

/**
 * <p><b>Package:</b> com.quaralix.czddsjdj.main.frag.my.wallet </p>
 * <p><b>Class:</b> WalletView </p>
 * <p><b>Description:</b> 我的钱包 </p>
 */
public interface WalletView extends DriverActivityView {
}
