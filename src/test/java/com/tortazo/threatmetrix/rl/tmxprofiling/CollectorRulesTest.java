package com.tortazo.threatmetrix.rl.tmxprofiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CollectorRulesTest {

    private static AppInstallCollector times(long install, long modify) {
        AppInstallCollector collector = new AppInstallCollector(0);
        collector.installTime = install;
        collector.modifyTime = modify;
        collector.validateTimes();
        return collector;
    }

    @Test
    public void installTimesAreCheckedAgainstTheSkew() {
        AppInstallCollector ordered = times(1000, 5000);
        assertEquals(1000, ordered.installTime);
        assertEquals(5000, ordered.modifyTime);
        // install later than update within the skew: the update time is dropped, the install time kept
        AppInstallCollector skewed = times(5100, 5000);
        assertEquals(5100, skewed.installTime);
        assertEquals(0, skewed.modifyTime);
        // later by the skew or more: both are dropped
        AppInstallCollector inconsistent = times(5300, 5000);
        assertEquals(0, inconsistent.installTime);
        assertEquals(0, inconsistent.modifyTime);
    }

    @Test
    public void optionsAndAdvertisingIdChooseWhatIsSent() throws InterruptedException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");
        Map<String, String> all = CollectorRegistryTest.profile(0);
        assertTrue(all.containsKey("device_display_resolution"));
        assertEquals(StringUtils.hashString("a1b2c3"), all.get("advertising_id"));
        assertFalse(CollectorRegistryTest.profile(16).containsKey("device_display_resolution"));

        Map<String, String> noAdId = new HashMap<>();
        CollectorRegistry.COLLECTORS.forEach(c -> c.collect(0, noAdId, false));
        assertFalse(noAdId.containsKey("advertising_id"));
        assertTrue(noAdId.containsKey("locale"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi")
    public void onlyRefreshingCollectorsReadTheDeviceAgain() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        Map<String, String> first = CollectorRegistryTest.profile(0);
        assertEquals("3", first.get("music_volume"));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
        ProfileData data = new ProfileData(new ProfileContext(app), "session-2", null, null, null, null,
                new HashMap<>(), null);
        CollectorRegistry.getInstance().collectAllFrom(0, data, true, false);
        Map<String, String> again = CollectorRegistry.getInstance().collectAll(0, true);
        assertEquals("5", again.get("music_volume"));
        assertEquals("portrait", again.get("__orientation"));
    }
}
