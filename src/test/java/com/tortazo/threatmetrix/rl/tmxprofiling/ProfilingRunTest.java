package com.tortazo.threatmetrix.rl.tmxprofiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tortazo.threatmetrix.rl.TMXConfig;
import com.tortazo.threatmetrix.rl.TMXProfiling;
import com.tortazo.threatmetrix.rl.TMXProfilingHandle;
import com.tortazo.threatmetrix.rl.TMXProfilingOptions;
import com.tortazo.threatmetrix.rl.TMXStatusCode;

import fpserver.FingerprintServer;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The profile as a fingerprint request gathers it: TMXProfiling, the collectors and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProfilingRunTest {
    private static FingerprintServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FingerprintServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static TMXStatusCode fingerprint(String orgId, String sessionId) throws InterruptedException {
        TMXProfiling.getInstance().init(new TMXConfig().setOrgId(orgId).setFPServer(server.url())
                .setContext(RuntimeEnvironment.getApplication()).setRegisterForLocationServices(true));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<TMXProfilingHandle.Result> result = new AtomicReference<>();
        TMXProfiling.getInstance().profile(new TMXProfilingOptions().setSessionID(sessionId)
                .setCustomAttributes(Collections.singletonList("cart")), r -> {
            result.set(r);
            done.countDown();
        });
        done.await(30, TimeUnit.SECONDS);
        return result.get().getStatus();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi")
    public void serverReceivesTheProfileOfTheDevice() throws InterruptedException {
        assertEquals(TMXStatusCode.TMX_OK, fingerprint("org-7", "run-portrait"));
        Map<String, String> portrait = server.profile("run-portrait");
        assertEquals("org-7", portrait.get("org_id"));
        assertEquals("cart", portrait.get("custom_attribute_1"));
        assertEquals("1280x720", portrait.get("device_display_resolution"));
        assertEquals("portrait", portrait.get("__orientation"));
        assertEquals("intl.costco.com.mobile", portrait.get("app_package"));
        assertEquals("false", portrait.get("vpn_connected"));
        assertEquals("true", portrait.get("location_enabled"));
    }

    @Test
    public void invalidConfigurationEndsTheRunWithoutAProfile() throws InterruptedException {
        server.configure("org-no-profile", "<config><S>token</S></config>");
        assertEquals(TMXStatusCode.TMX_Configuration_Error, fingerprint("org-no-profile", "run-no-profile"));
        server.configure("org-bad-value", "<config><w>p</w><Q>many</Q></config>");
        assertEquals(TMXStatusCode.TMX_Configuration_Error, fingerprint("org-bad-value", "run-bad-value"));
        assertNull(server.profile("run-no-profile"));
        assertNull(server.profile("run-bad-value"));
    }
}
