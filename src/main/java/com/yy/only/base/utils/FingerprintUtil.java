/*
 * Chooses a fingerprint authentication helper by platform level. API 23 and later always get
 * FingerprintApi23; older systems get FingerprintLegacy only when the FingerprintManager class can
 * be loaded, and that probe result is cached in shared preferences. isFingerprintUsable builds a
 * helper from the application context and reports true only when a helper exists, hardware is
 * present, at least one fingerprint is registered and the device is not the excluded model on an
 * affected ROM.
 */
package com.yy.only.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.yy.only.base.BaseApplication;
import com.yy.only.base.activity.fingerprint.FingerprintApi23;
import com.yy.only.base.activity.fingerprint.FingerprintAuth;
import com.yy.only.base.activity.fingerprint.FingerprintLegacy;
import com.yy.only.base.storage.SharedPrefsStorage;

/**
 * 指纹辅助类, 创建相对应的指纹验证辅助类
 * 确保只在某些条件判断后调用
 *
 */
public final class FingerprintUtil {

        /**
         * Returns null below API 23 when no fingerprint API is found, so every caller must
         * null-check the result.
         */
        public static FingerprintAuth createFingerprintHelper(Context context, Handler handler) {
        FingerprintAuth helper = null;

        if (Build.VERSION.SDK_INT >= 23) {
            helper = new FingerprintApi23(context, handler);
        } else if (hasFingerprintApi()) {
            helper = new FingerprintLegacy(context, handler);
        }
		return helper;
    }

    public static boolean isFingerprintUsable() {

        // Redmi Note 3 on affected builds is treated as unusable
        boolean isRedmiNote3 = Build.MODEL.equals("Redmi Note 3") && DeviceCompat.isAffectedRom();
        FingerprintAuth helper = createFingerprintHelper(BaseApplication.getInstance(), null);
        boolean result = helper != null && helper.isHardwarePresent();

        if (result) {
            // Asked only after hardware presence is confirmed.
            boolean hasRegisterFingerprint = helper.hasRegisteredFingerprint();

            if (!hasRegisterFingerprint || isRedmiNote3) {
                result = false;
            }
        }

        return result;
    }

    // 判断系统是否支持指纹
    private static boolean hasFingerprintApi() {
        boolean hasFingerPrintApi = false;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());

        String HAS_FINGER_PRINT_API = "PREFERENCE_KEY_HAS_FINGER_PRINT_API";

        // The first call probes by reflection and stores the outcome. Later calls read the stored
        // flag and skip the class lookup.
        if (sharedPreferences.contains(HAS_FINGER_PRINT_API)) {
            hasFingerPrintApi = SharedPrefsStorage.getBoolean(HAS_FINGER_PRINT_API, false);
        } else {
            try {
                // Loading the class by name succeeds only if the platform ships it. A missing
                // class lands in the catch and records false.
                Class.forName("android.hardware.fingerprint.FingerprintManager");
                hasFingerPrintApi = true;

                SharedPrefsStorage.putBoolean(HAS_FINGER_PRINT_API, true);
            } catch (ClassNotFoundException e) {
                hasFingerPrintApi = false;

                SharedPrefsStorage.putBoolean(HAS_FINGER_PRINT_API, false);
            }
        }

        return hasFingerPrintApi;
    }

}
