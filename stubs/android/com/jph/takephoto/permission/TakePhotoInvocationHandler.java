// Stand-in for TakePhoto's com.jph.takephoto.permission.TakePhotoInvocationHandler: wraps a
// TakePhoto in a proxy that calls straight through to it.
package com.jph.takephoto.permission;

import com.jph.takephoto.app.TakePhoto;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {

    private Object delegate;

    /**
     * The screens pass themselves; the proxy needs nothing from them.
     */
    public static TakePhotoInvocationHandler of(TakePhoto.TakeResultListener listener) {
        return new TakePhotoInvocationHandler();
    }

    /**
     * Returns a proxy for the TakePhoto interface of delegate.
     */
    public Object bind(Object delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(),
                new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
