/*
 * Shows a text-entry dialog prefilled with the given content and hint, and hands the entered text
 * to an EditCallback. The constructors only store the strings. onCreateView inflates the layout
 * and applies them, and setUiBeforShow then wires the two buttons, so it relies on the binding
 * created there. Confirm passes non-empty input to the callback and closes the dialog; cancel just
 * closes it.
 */
package com.zalnonix.ui.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zalnonix.ui.R;
import com.zalnonix.ui.binding.DialogEditTextBinding;

/**
 * 自定义输入框
 */
public class EditTextDialog extends BaseDialog<EditTextDialog> {

    private String content;
    private String hint;
    private String subtitle;
    private String footnote;

    private EditCallback listener;
    private DialogEditTextBinding binding;

    /**
     * Leaves subtitle and footnote null, so the layout's own button labels stay.
     */
    public EditTextDialog(Context context, String content, String hint) {
        super(context);
        this.content = content;
        this.hint = hint;
    }

    public EditTextDialog(Context context, String content, String hint, String subtitle, String footnote) {
        super(context);
        this.content = content;
        this.hint = hint;
        this.subtitle = subtitle;
        this.footnote = footnote;
    }

    public void setCallback(EditCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        // Sets the dialog width to 75% of the screen width.
        widthScale(0.75f);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_edit_text, null, false);
        binding.etInput.setText(content);
        binding.etInput.setHint(hint);
        if (!TextUtils.isEmpty(subtitle)) {
            binding.tvConfirm.setText(subtitle);
        }
        if (!TextUtils.isEmpty(footnote)) {
            binding.tvCancel.setText(footnote);
        }
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick(v);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(v);
            }
        });
    }

    final void onConfirmClick(View view) {
        String text = binding.etInput.getText().toString();
        // Empty input keeps the dialog open and shows a toast instead.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showLong("输入不能为空");
        } else {
            // With no callback set, a non-empty confirm does nothing and the dialog stays open.
            if (listener != null) {
                this.listener.editText(text);
                this.dismiss();
            }
        }
    }

    final void onCancelClick(View view) {
        this.dismiss();
    }

    /**
     * 输入框回调
     */
    public interface EditCallback {

        /**
         * Receives the confirmed text, which is never empty.
         */
        void editText(String input);
    }
}
