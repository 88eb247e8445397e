package com.tortazo.threatmetrix.rl.tmxprofiling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CollectorRegistryTest {

    /** Registers the collectors, reads the device and returns the wire parameters, as a profile run does. */
    static Map<String, String> profile(long options) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        CollectorRegistry registry = CollectorRegistry.getInstance();
        registry.registerCollectors(new CollectorConfig(false));
        ProfileData data = new ProfileData(new ProfileContext(app), "session-1", null, null, null, null,
                new HashMap<>(), null);
        registry.collectAllFrom(options, data, true, false);
        return registry.collectAll(options, true);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi")
    public void profileFollowsTheDevice() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.firstInstallTime = 1700000000000L;
        info.lastUpdateTime = 1750000000000L;
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE);

        Map<String, String> portrait = profile(0);
        assertEquals("portrait", portrait.get("__orientation"));
        assertEquals("1280x720", portrait.get("device_display_resolution"));
        assertEquals("320.0", portrait.get("device_display_xdpi"));
        assertEquals("1700000000", portrait.get("app_installation_time"));
        assertEquals("1750000000", portrait.get("app_modification_time"));
        assertEquals("3", portrait.get("device_encryption_status"));

        RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
        Map<String, String> landscape = profile(0);
        assertEquals("landscape", landscape.get("__orientation"));
        assertEquals("800x480", landscape.get("device_display_resolution"));
        assertEquals("160.0", landscape.get("device_display_xdpi"));
    }
}
