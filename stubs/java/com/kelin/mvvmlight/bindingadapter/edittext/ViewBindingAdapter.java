/* Stand-in for MVVMLight (com.kelin.mvvmlight): binds an EditText's text changes to ReplyCommands. */
package com.kelin.mvvmlight.bindingadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewBindingAdapter {

    /** The watcher added by the last bind of each EditText, so a re-bind replaces it. */
    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();

    private ViewBindingAdapter() {
    }

    /**
     * Each command receives the whole current text as a String; null commands are skipped.
     */
    public static void editTextCommand(EditText editText, final ReplyCommand beforeTextChangedCommand,
                                       final ReplyCommand onTextChangedCommand,
                                       final ReplyCommand afterTextChangedCommand) {
        TextWatcher old = WATCHERS.remove(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeTextChangedCommand != null) {
                    beforeTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangedCommand != null) {
                    onTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChangedCommand != null) {
                    afterTextChangedCommand.execute(s.toString());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        WATCHERS.put(editText, watcher);
    }
}
