/*
 * Shows a notice when the network is lost, with a button that hands the dialog's context to
 * NetUtils.openNetIntent. onCreateView sets a swing-in entry animation, passes null for the
 * dismiss animation and inflates the layout; setUiBeforShow then attaches the settings click.
 */
package com.zalnonix.ui.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.TopBaseDialog;
import com.zalnonix.ui.R;
import com.zalnonix.ui.binding.DialogNetChangeBinding;
import com.zalnonix.utils.NetUtils;

/**
 * 断网提示
 */
public class NetChangeDialog extends TopBaseDialog<NetChangeDialog> {

    private DialogNetChangeBinding binding;

    public NetChangeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_net_change, null, false);
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        // The click can only be wired once onCreateView has created the binding, hence the null
        // guard.
        if (binding != null) {
            binding.tvSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSettingClick(v);
                }
            });
        }
    }

    final void onSettingClick(View view) {
        // The dialog is not dismissed here.
        NetUtils.openNetIntent(mContext);
    }
}
