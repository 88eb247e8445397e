package com.tortazo.threatmetrix.rl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import fpserver.FingerprintServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ModuleSetUpTest {

    @Test
    public void initRunsEachModuleInitializerAndProfilesWithoutTheModulesThatFail() throws Exception {
        // Each initializer's first reflective call targets a lost class name: the module is not set up.
        for (TMXModuleInitializerInterface initializer : new TMXModuleInitializerInterface[] {
                new TMXAuthenticationInitializer(), new TMXDeviceSecurityHealthInitializer(), new TMXLandaLioInitializer()}) {
            assertThrows(ClassNotFoundException.class, initializer::initialize);
        }

        FingerprintServer server = FingerprintServer.start();
        try {
            // As FINGERPRINT_INIT and FINGERPRINT_REQUEST call it.
            TMXProfiling.getInstance().init(new TMXConfig().setOrgId("org-7").setFPServer(server.url())
                    .setContext(RuntimeEnvironment.getApplication()));
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<TMXStatusCode> status = new AtomicReference<>();
            TMXProfilingHandle handle = TMXProfiling.getInstance().profile(new TMXProfilingOptions().setSessionID("s-modules"), r -> {
                status.set(r.getStatus());
                done.countDown();
            });
            done.await(30, TimeUnit.SECONDS);
            handle.sendLandaLioData();

            assertEquals(TMXStatusCode.TMX_OK, status.get());
            assertEquals("org-7", server.profile("s-modules").get("org_id"));
        } finally {
            server.stop();
        }
    }
}
