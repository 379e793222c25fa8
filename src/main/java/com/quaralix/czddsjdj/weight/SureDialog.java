/*
 * Confirmation dialog built on BaseDialog2. Every constructor passes its arguments to the base and
 * then inflates dialog_sure_false. It keeps the sure, cancel and content TextViews and makes the
 * content text selectable. Callers set text through the getters and clicks through setSureListener
 * and setCancelListener.
 */
package com.quaralix.czddsjdj.weight;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class SureDialog extends BaseDialog2 {
    private TextView sureText;
    private TextView cancelText;
    private TextView contentText;
    public SureDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public SureDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    public SureDialog(Context context) {
        super(context);
        initViews();
    }

    public SureDialog(Activity activity) {
        super(activity);
        initViews();
    }

    public SureDialog(Context context, float dimAmount, int themeResId) {
        super(context, dimAmount, themeResId);
        initViews();
    }

    /**
     * Only replaces the stored reference; the view shown in the dialog stays the same, but later
     * listener calls attach to the new view.
     */
    public void setmTvContent(TextView textView){
        this.contentText = textView;
    }

    public TextView getmTvContent(){
        return  contentText;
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
     * Attaches to whatever sureText currently refers to; the dialog is not dismissed unless the
     * listener does so.
     */
    public void setSureListener(View.OnClickListener listener) {
        sureText.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener){
        cancelText.setOnClickListener(listener);
    }

    /**
     * The three views are looked up in the inflated layout before it becomes the dialog's content.
     */
    private void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure_false , null);
        sureText = view.findViewById(R.id.tv_sure);
        cancelText = view.findViewById(R.id.tv_cancel);
        contentText = view.findViewById(R.id.tv_content);
        contentText.setTextIsSelectable(true);
        setContentView(view);
    }
}
