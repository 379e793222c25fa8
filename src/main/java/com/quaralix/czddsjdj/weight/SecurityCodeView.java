/*
 * Four-cell verification-code input. A hidden-cursor EditText receives typing; each non-empty
 * change is added to a buffer of at most four characters, and the EditText is then cleared. The
 * buffer is mirrored onto four TextView cells, blue when filled and grey once emptied. An
 * InputCallback is told when the fourth character arrives and when a delete removes one, and
 * getEditContent returns the buffered code.
 */
package com.quaralix.czddsjdj.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

/**
 * 验证码输入
 */

public class SecurityCodeView extends RelativeLayout {
    private EditText editText;
    private TextView[] codeViews;
    /**
     * Holds the entered code, at most four characters.
     */
    private StringBuffer codeBuffer = new StringBuffer();
    /**
     * Starts at 4 to size the cell array, then follows the buffer length after each input and
     * delete.
     */
    private int codeLength = 4;
    /**
     * Null until the first input or clearEditText.
     */
    private String code;
    private InputCallback inputListener;

    public interface InputCallback{
        void inputComplete();
        void deleteContent(boolean isDelete);
    }

    public SecurityCodeView(Context context) {
        this(context, null);
    }


    public SecurityCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SecurityCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated into this layout so the findViewById calls below see the layout's ids.
        View.inflate(context, R.layout.view_security_code, this);
        codeViews = new TextView[codeLength];
        editText = findViewById(R.id.et);
        codeViews[0] = findViewById(R.id.item_code_iv1);
        codeViews[1] = findViewById(R.id.item_code_iv2);
        codeViews[2] = findViewById(R.id.item_code_iv3);
        codeViews[3] = findViewById(R.id.item_code_iv4);
        editText.setCursorVisible(false);
        initListeners();
    }

    private void initListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText("") below fires this callback again with empty text; this check ignores
                // that call.
                if(!s.toString().equals("")){
                    // With four characters already buffered, new input is thrown away.
                    if(codeBuffer.length()>3){
                        editText.setText("");
                    }else {
                        // Takes only as many characters as still fit: with "12" buffered, a paste
                        // of "345" adds min(3, 2) = 2 characters, giving "1234".
                        codeBuffer.append(s, 0, Math.min(s.length(), 4 - codeBuffer.length()));
                        editText.setText("");
                        codeLength = codeBuffer.length();
                        code = codeBuffer.toString();
                        // Fires on the change that fills the fourth cell; later input is
                        // discarded, so it does not fire again until a delete frees a cell.
                        if(codeBuffer.length()==4){
                            if(inputListener!=null){
                                inputListener.inputComplete();
                            }
                        }
                        // Repaints only the filled cells; cells emptied by delete are reset in
                        // onKeyDelete.
                        for(int i = 0;i<codeBuffer.length() ;i++){
                            codeViews[i].setText(String.valueOf(code.charAt(i)));
                            codeViews[i].setBackgroundResource(R.drawable.bg_user_verify_code_blue);
                        }
                    }
                }
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event of the delete key is consumed; other keys return false and
                // reach the EditText.
                if ((KeyEvent.KEYCODE_DEL == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (onKeyDelete()) {
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public boolean onKeyDelete() {
        if (codeLength == 0) {
            codeLength = 4;
            return true;
        }
        if (codeBuffer.length() > 0) {
            // Removes the last character: with "123" and codeLength 3, index 2 goes, leaving "12",
            // and cell 2 turns grey.
            codeBuffer.delete(codeLength -1 ,codeLength);
            codeLength--;
            code = codeBuffer.toString();
            codeViews[codeBuffer.length()].setText("");
            codeViews[codeBuffer.length()].setBackgroundResource(R.drawable.bg_user_verify_code_grey);
            if(inputListener!=null){
                inputListener.deleteContent(true);
            }
        }
        return false;
    }

    /**
     * Empties the buffer and greys all cells without calling the InputCallback.
     */
    public void clearEditText(){
        codeBuffer.delete(0,codeBuffer.length());
        code = codeBuffer.toString();
        for(int i= 0; i<codeViews.length;i++){
            codeViews[i].setText("");
            codeViews[i].setBackgroundResource(R.drawable.bg_user_verify_code_grey);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    public void setInputCompleteListener(InputCallback inputListener) {
        this.inputListener = inputListener;
    }


    /**
     * Returns null if nothing has been entered or cleared yet.
     */
    public String getEditContent() {
        return code;
    }
}
