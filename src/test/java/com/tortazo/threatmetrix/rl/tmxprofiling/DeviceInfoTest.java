package com.tortazo.threatmetrix.rl.tmxprofiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.Environment;
import android.os.PowerManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Locale locale = Locale.getDefault();
    private final TimeZone timeZone = TimeZone.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void staticSignalsAreReadFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        ProfileContext context = new ProfileContext(app);
        Locale.setDefault(Locale.CANADA_FRENCH);
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2048, 1024, 512);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("10.0.0.7", 3128));
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);

        // the locale's separator is a lost literal: language and country are joined by ""
        assertEquals("frCA", DeviceInfo.getLocaleTag());
        DeviceInfo.ZoneOffsets offsets = new DeviceInfo.ZoneOffsets();
        assertTrue(DeviceInfo.fillZoneOffsets(offsets));
        assertEquals(-300, offsets.rawOffsetMinutes);
        assertEquals(60, offsets.dstOffsetMinutes);
        // 2048 blocks of 4 KiB: 8 MiB, rounded down to a multiple of 10
        assertEquals(8388600L, DeviceInfo.getStorageTotal());
        assertEquals(512L * ShadowStatFs.BLOCK_SIZE, DeviceInfo.getStorageFreeBytes());
        assertEquals("10.0.0.7:3128", DeviceInfo.getBuildProperty(context));
        assertFalse(DeviceInfo.isScreenOn(context));
        assertEquals(Runtime.getRuntime().availableProcessors(), DeviceInfo.getCpuCount());
        assertEquals(app.getApplicationInfo().targetSdkVersion, DeviceInfo.getTargetSdk(context));
    }

    @Test
    public void keyValueFileKeepsOnlyTheAskedKeysTrimmed() throws IOException {
        File file = File.createTempFile("keyvalues", ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("Hardware : qcom \nSerial: 1234\nRevision\n : empty key\n");
        }
        Map<String, String> values = DeviceInfo.readKeyValueFile(file.getPath(),
                new HashSet<>(Arrays.asList("Hardware", "Revision", "Missing")), ":");
        assertEquals(2, values.size());
        assertEquals("qcom", values.get("Hardware"));
        assertEquals("", values.get("Revision"));
        assertTrue(DeviceInfo.readKeyValueFile(file.getPath() + ".none", new HashSet<>(), ":").isEmpty());
        file.delete();
    }
}
