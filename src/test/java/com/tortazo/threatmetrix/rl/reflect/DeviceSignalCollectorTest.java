package com.tortazo.threatmetrix.rl.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tortazo.threatmetrix.rl.TMXDeviceSecurityHealthInitializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceSignalCollectorTest {

    @Test
    public void handlersGiveTheNoNativeLibraryResults() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // A device gives the app a native library folder; Robolectric leaves it unset. Here it is empty.
        context.getApplicationInfo().nativeLibraryDir = context.getCacheDir().getAbsolutePath();
        NativeDataGatherer gatherer = NativeDataGatherer.getInstance();
        // The module's native library: its name is a lost literal, and no library is here.
        assertFalse(gatherer.checkNativeLibrary(context, new TMXDeviceSecurityHealthInitializer().getNativeLibName(), false, true));
        assertFalse(gatherer.isReady());
        assertFalse(gatherer.isPendingInit());

        DeviceSignalCollector collector = new DeviceSignalCollector();
        List<String> status = new ArrayList<>();
        // The configure handler starts with a reflective call on a lost class name.
        assertThrows(ClassNotFoundException.class, () -> collector.invokeStaticProbe(context, new HashMap<>(), status));

        // Process lists (flags 0x3000: all processes) come from the native library only.
        Map<String, String> signals = new HashMap<>();
        assertNull(collector.putSignalValue(Collections.singletonMap("", (Object) 0x3000L), signals));
        assertTrue(signals.isEmpty());
        List<Long> tamperCodes = new ArrayList<>();
        collector.addLongValue(3, tamperCodes);
        assertEquals(Collections.singletonList(0L), tamperCodes);
        collector.sendSignal(context, false, 0x3000, 100, status);
        collector.addStatusEntry(status);
        assertEquals(2, status.size());
        collector.startSession();
        assertEquals(-1, gatherer.cancelScan());
        assertNull(gatherer.getPermissionCodes(new String[] {"android.permission.CAMERA"}));
        Set<String> names = new HashSet<>();
        collector.collectNamesInto(names);
        assertTrue(names.isEmpty());
    }
}
