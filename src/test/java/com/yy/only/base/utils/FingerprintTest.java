/*
 * Checks FingerprintUtil against Robolectric's fingerprint manager shadow. One test toggles
 * hardware, enrolled fingers, the device model and a MIUI version property to see when
 * fingerprints count as usable. The other forces API level 22 to check that the legacy helper is
 * chosen. It also checks that a stored preference then decides whether a helper is made at all.
 */
package com.yy.only.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.yy.only.base.activity.fingerprint.FingerprintAuth;
import com.yy.only.base.activity.fingerprint.FingerprintLegacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the app's fingerprint service lets each test set whether hardware is detected
     * and fingers are enrolled.
     */
    private final ShadowFingerprintManager reader =
            Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));

    @Test
    public void usableNeedsHardwareAndAFingerAndNotTheAffectedRedmi() {
        reader.setIsHardwareDetected(true);
        reader.setHasEnrolledFingerprints(true);
        assertTrue(FingerprintUtil.isFingerprintUsable());
        reader.setHasEnrolledFingerprints(false);
        assertFalse(FingerprintUtil.isFingerprintUsable());
        reader.setHasEnrolledFingerprints(true);
        reader.setIsHardwareDetected(false);
        assertFalse(FingerprintUtil.isFingerprintUsable());
        reader.setIsHardwareDetected(true);
        // Setting only the model still leaves fingerprints usable, as the next assertion expects.
        // Adding the MIUI version name V8 on top of that model makes them unusable.
        ShadowBuild.setModel("Redmi Note 3");
        assertTrue(FingerprintUtil.isFingerprintUsable());
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V8");
        assertFalse(FingerprintUtil.isFingerprintUsable());
    }

    @Test
    public void belowApi23TheLegacyHelperIsUsedAndTheProbeIsStored() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is changed by reflection and restored in finally
        // to keep later tests on the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            reader.setIsHardwareDetected(true);
            FingerprintAuth helper = FingerprintUtil.createFingerprintHelper(app, null);
            assertTrue(helper instanceof FingerprintLegacy);
            assertTrue(helper.isHardwarePresent());
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
            // Creating the helper is expected to have stored true under this key.
            assertTrue(prefs.getBoolean("PREFERENCE_KEY_HAS_FINGER_PRINT_API", false));
            // With the stored flag cleared and hardware still detected, the same call is expected
            // to return null, so the stored value decides below API 23.
            prefs.edit().putBoolean("PREFERENCE_KEY_HAS_FINGER_PRINT_API", false).commit();
            assertNull(FingerprintUtil.createFingerprintHelper(app, null));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
