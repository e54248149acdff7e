/*
 * Looks up the "fingerprint" system service as a plain Object and calls its no-argument methods by
 * name through reflection. Any failure reads as false: no service, no such method, or an exception
 * from the call.
 */
package com.yy.only.base.activity.fingerprint;

import android.content.Context;
import android.os.Handler;

import java.lang.reflect.Method;

/**
 * The same FingerprintManager reached by reflection, for ROMs that ship it before API 23.
 */
public class FingerprintLegacy implements FingerprintAuth {
    private final Object manager;

    public FingerprintLegacy(Context context, Handler handler) {
        this.manager = context.getSystemService("fingerprint");
    }

    /**
     * For example, call("isHardwareDetected") returns that method's Boolean result. It returns
     * false when the service is null or when the lookup, the invocation, the cast or the unboxing
     * of a null result throws.
     */
    private boolean call(String name) {
        if (manager == null) {
            return false;
        }
        try {
            Method method = manager.getClass().getMethod(name);
            return (Boolean) method.invoke(manager);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isHardwarePresent() {
        return call("isHardwareDetected");
    }

    @Override
    public boolean hasRegisteredFingerprint() {
        return call("hasEnrolledFingerprints");
    }
}
