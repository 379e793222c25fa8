/* Stand-in for MVVMLight (com.kelin.mvvmlight): binds a view's clicks to a ReplyCommand. */
package com.kelin.mvvmlight.bindingadapter.view;

import android.view.View;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /**
     * Each click executes the command. A null command removes the click listener.
     */
    public static void clickCommand(View view, final ReplyCommand clickCommand) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCommand.execute();
                }
            });
        }
    }
}
