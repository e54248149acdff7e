/*
 * Answers the two FingerprintAuth questions from the platform FingerprintManager. Both answers are
 * false when the system service is missing, so callers need no null check.
 */
package com.yy.only.base.activity.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;

/**
 * The platform's FingerprintManager, from API 23 on.
 */
@TargetApi(23)
public class FingerprintApi23 implements FingerprintAuth {
    private final FingerprintManager manager;

    public FingerprintApi23(Context context, Handler handler) {
        // Can be null on devices that have no fingerprint service.
        this.manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    @Override
    public boolean isHardwarePresent() {
        return manager != null && manager.isHardwareDetected();
    }

    @Override
    public boolean hasRegisteredFingerprint() {
        return manager != null && manager.hasEnrolledFingerprints();
    }
}
