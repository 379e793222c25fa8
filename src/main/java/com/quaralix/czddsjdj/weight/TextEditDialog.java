/*
 * Text-input dialog built on BaseDialog2. Every constructor passes its arguments to the base and
 * then inflates dialog_text_edit. It keeps the sure and cancel TextViews and the EditText whose id
 * is tv_content. Callers read or set the text through getmTvContent and handle clicks through
 * setSureListener and setCancelListener.
 */
package com.quaralix.czddsjdj.weight;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class TextEditDialog extends BaseDialog2 {
    private TextView sureText;
    private TextView cancelText;
    private EditText contentEdit;
    public TextEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public TextEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    public TextEditDialog(Context context) {
        super(context);
        initViews();
    }

    public TextEditDialog(Activity activity) {
        super(activity);
        initViews();
    }

    public TextEditDialog(Context context, float dimAmount, int themeResId) {
        super(context, dimAmount, themeResId);
        initViews();
    }

    /**
     * Only swaps the stored reference; the EditText shown in the dialog is unchanged.
     */
    public void setmTvContent(EditText textView){
        this.contentEdit = textView;
    }

    public EditText getmTvContent(){
        return contentEdit;
    }

    public void setmTvCancel(TextView textView){
        this.cancelText = textView;
    }

    public TextView getmTvCancel(){
        return cancelText ;
    }

    public void setmTvSure(TextView textView){
        this.sureText = textView;
    }

    public TextView getmTvSure(){
        return sureText;
    }

    /**
     * Attaches to whatever sureText currently refers to; the dialog is not closed unless the
     * listener closes it.
     */
    public void setSureListener(View.OnClickListener listener) {
        sureText.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener){
        cancelText.setOnClickListener(listener);
    }

    /**
     * Inflated with no parent, so the view is first attached by setContentView.
     */
    private void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_edit , null);
        sureText = view.findViewById(R.id.tv_sure);
        cancelText = view.findViewById(R.id.tv_cancel);
        contentEdit = view.findViewById(R.id.tv_content);
        setContentView(view);
    }
}
