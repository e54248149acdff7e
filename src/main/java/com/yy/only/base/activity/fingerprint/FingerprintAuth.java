package com.yy.only.base.activity.fingerprint;

/**
 * What the lock screen asks of the device's fingerprint reader.
 */
public interface FingerprintAuth {
    boolean isHardwarePresent();

    boolean hasRegisteredFingerprint();
}
