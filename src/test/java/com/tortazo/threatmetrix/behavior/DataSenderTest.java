package com.tortazo.threatmetrix.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections;

import fpserver.FingerprintServer;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DataSenderTest {

    @Test
    public void sendDataPostsTheGzippedChunkThroughTheConnectionsToTheFingerprintServer() throws Exception {
        FingerprintServer server = FingerprintServer.start();
        try {
            // The profiling core's connections, watched on their way out and back.
            TMXProfilingConnections connections = new TMXProfilingConnections();
            Map<String, Object> sent = new HashMap<>();
            CountDownLatch answered = new CountDownLatch(1);
            TMXProfilingConnectionsInterface watched = (method, url, headers, body, callback) -> {
                sent.put("method", method);
                sent.put("url", url);
                sent.put("headers", new HashMap<>(headers));
                sent.put("body", body);
                connections.httpRequest(method, url, headers, body, (code, response) -> {
                    sent.put("code", code.getHttpResponseCode());
                    answered.countDown();
                    return callback.onComplete(code, response);
                });
            };
            Map<String, String> params = new HashMap<>();
            params.put("org_id", "org-7");
            params.put("session_id", "s-behaviour");
            // The encryption key, under the key DataSender reads: a lost literal, "".
            params.put("", "k3y");
            String url = server.url() + FingerprintServer.PROFILE_PATH;

            new DataSender(new ProfilingSettings(params, new HashMap<>(), watched, url))
                    .sendData(Collections.singletonMap("timings", "{\"keys\":[12,40]}"));
            answered.await(20, TimeUnit.SECONDS);

            assertEquals(TMXProfilingConnectionsInterface.HttpMethod.POST, sent.get("method"));
            assertEquals(url, sent.get("url"));
            byte[] body = (byte[]) sent.get("body");
            String query = new String(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes(), StandardCharsets.UTF_8);
            // Pairs joined by lost separators; the obfuscated chunk's own wire key is lost too, and an empty key is not sent.
            assertEquals("org_idorg-7session_ids-behaviour".length(), query.length());
            assertTrue(query.contains("org_idorg-7") && query.contains("session_ids-behaviour"));
            // The three header names are lost literals: one empty-named header, carrying the body length.
            assertEquals(Collections.singletonMap("", Integer.toString(body.length)), sent.get("headers"));
            // The server refuses a header without a name.
            assertEquals(400, sent.get("code"));
            assertTrue(server.received().isEmpty());
        } finally {
            server.stop();
        }
    }
}
