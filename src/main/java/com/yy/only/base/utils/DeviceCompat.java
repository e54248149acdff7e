package com.yy.only.base.utils;

import java.lang.reflect.Method;

public final class DeviceCompat {

    /**
     * True on the vendor ROM (MIUI) whose fingerprint support the Redmi Note 3 rule is about.
     */
    public static boolean isAffectedRom() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            String version = (String) get.invoke(null, "ro.miui.ui.version.name");
            return version != null && !version.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
