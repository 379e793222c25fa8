package com.zalnonix.utils.takephoto.permission;

import com.zalnonix.utils.takephoto.app.TakePhotoHelper;
import com.zalnonix.utils.takephoto.model.PermissionRequest;

import java.lang.reflect.Proxy;

/**
 * Wraps a TakePhotoHelper so that each pick (onPickFrom...) first goes to the permission
 * listener and runs only when it answers GRANTED; a WAIT request is kept by the caller and run
 * later through PermissionUtils.handlePermissionsResult. Other calls pass straight through.
 */
public class TakePhotoBuilder {

    public interface PermissionListener {
        PermissionUtils.PermissionResult invoke(PermissionRequest request);
    }

    private final PermissionListener listener;

    private TakePhotoBuilder(PermissionListener listener) {
        this.listener = listener;
    }

    public static TakePhotoBuilder of(PermissionListener listener) {
        return new TakePhotoBuilder(listener);
    }

    public TakePhotoHelper bind(TakePhotoHelper target) {
        return (TakePhotoHelper) Proxy.newProxyInstance(TakePhotoHelper.class.getClassLoader(),
                new Class<?>[]{TakePhotoHelper.class}, (proxy, method, args) -> {
                    PermissionRequest request = new PermissionRequest(target, method, args);
                    if (method.getName().startsWith("onPickFrom")
                            && listener.invoke(request) != PermissionUtils.PermissionResult.GRANTED) {
                        return null;
                    }
                    return request.invoke();
                });
    }
}
