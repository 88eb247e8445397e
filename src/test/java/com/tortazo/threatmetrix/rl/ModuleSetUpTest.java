package com.tortazo.threatmetrix.rl;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleSetUpTest {

    @Test
    public void eachModuleInitializerStopsAtItsLostClassName() {
        // Each initializer's first reflective call targets a lost class name: the module is not set up, and
        // TMXProfiling.init profiles without it (TMXProfilingTest runs init and profile).
        for (TMXModuleInitializerInterface initializer : new TMXModuleInitializerInterface[] {
                new TMXAuthenticationInitializer(), new TMXDeviceSecurityHealthInitializer(), new TMXLandaLioInitializer()}) {
            assertThrows(ClassNotFoundException.class, initializer::initialize);
        }
    }
}
