/* Stand-in for MVVMLight (com.kelin.mvvmlight): a command that runs an rx action when executed. */
package com.kelin.mvvmlight.command;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Wraps an action without argument (clicks) or with one argument (text changes). A command built
 * from an Action0 runs it for both forms of execute, ignoring the argument.
 */
public class ReplyCommand<T> {

    private Action0 execute0;
    private Action1<T> execute1;

    public ReplyCommand(Action0 execute) {
        this.execute0 = execute;
    }

    public ReplyCommand(Action1<T> execute) {
        this.execute1 = execute;
    }

    public void execute() {
        if (execute0 != null) {
            execute0.call();
        }
    }

    public void execute(T parameter) {
        if (execute1 != null) {
            execute1.call(parameter);
        } else {
            execute();
        }
    }
}
