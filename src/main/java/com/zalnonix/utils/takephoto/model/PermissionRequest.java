package com.zalnonix.utils.takephoto.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A TakePhoto call held back until its permission is settled: the method, the object it is
 * called on and its arguments.
 */
public class PermissionRequest {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public PermissionRequest(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * Makes the held-back call.
     */
    public Object invoke() throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
