package com.tortazo.threatmetrix.crypto.tmxauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidkeystore.AndroidKeyStoreProvider;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.AuthMethod;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.AuthParamResult;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.AuthResult;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.StrongAuthCallback;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StrongAuthRegistrarTest {
    private Application context;
    private final List<Intent> prompts = new ArrayList<>();
    private int answer = Activity.RESULT_OK;
    private final StrongAuthCallback user = intent -> {
        prompts.add(intent);
        return answer;
    };

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        // The module's settings, which the host's configuration map sets (its keys are lost literals).
        StateFlags.versionCode = Build.VERSION.SDK_INT;
        StateFlags.debugEnabled = true;
        StateFlags.traceEnabled = true;
    }

    @Test
    public void registersAuthenticatesAndDeregistersThroughTheDeviceCredentialPrompt() throws Exception {
        byte[] challenge = "challenge-1".getBytes(StandardCharsets.UTF_8);
        AuthParamResult registered = StrongAuthRegistrar.registerKey(context, "Sign in", "Confirm", "User@Example.com", challenge, user);
        assertEquals(AuthResult.REGISTERED, registered.result);
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(hex(registered.data)));
        assertEquals("EC", certificate.getPublicKey().getAlgorithm());
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", prompts.get(0).getAction());
        assertEquals(AuthResult.ALREADY_REGISTERED, StrongAuthRegistrar.registerKey(context, "Sign in", "Confirm", "user@example.com", challenge, user).result);
        assertEquals(AuthResult.ALREADY_REGISTERED, StrongAuthRegistrar.queryRegistration("USER@example.com").result);

        String keyId = DigestUtil.hashHex("user@example.com".getBytes());
        AuthParamResult stepUp = StrongAuthRegistrar.authenticate(context, AuthMethod.TMX_USER_PRESENCE, "Sign in", "pay 10 EUR", keyId, challenge, user, false, null, 0);
        assertEquals(AuthResult.STEPUP_COMPLETE, stepUp.result);
        // SignedData: the signer info's signed attributes ([0], signed as a SET) and signature verify with the registered key.
        byte[] der = hex(stepUp.data);
        int[] signedData = child(der, child(der, child(der, new int[] {0, 0, der.length}, 0), 1), 0);
        int[] signerInfo = child(der, child(der, signedData, 3), 0);
        int[] attributes = child(der, signerInfo, 3);
        int[] signature = child(der, signerInfo, 5);
        byte[] signed = Arrays.copyOfRange(der, attributes[0], attributes[2]);
        signed[0] = 0x31;
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(certificate.getPublicKey());
        verifier.update(signed);
        assertTrue(verifier.verify(Arrays.copyOfRange(der, signature[1], signature[2])));
        assertEquals(2, prompts.size());

        answer = Activity.RESULT_CANCELED;
        assertEquals(AuthResult.STEPUP_CANCELLED, StrongAuthRegistrar.authenticate(context, AuthMethod.TMX_USER_PRESENCE, "Sign in", "pay", keyId, challenge, user, false, null, 0).result);

        assertEquals(AuthResult.DEREGISTERED, StrongAuthRegistrar.deregister("user@example.com").result);
        assertEquals(AuthResult.CONTEXT_NOT_FOUND, StrongAuthRegistrar.queryRegistration("user@example.com").result);
        assertEquals(AuthResult.CONTEXT_NOT_FOUND, StrongAuthRegistrar.deregister("user@example.com").result);
    }

    @Test
    public void promptOutcomesMapToResults() {
        byte[] challenge = {1, 2, 3};
        answer = Activity.RESULT_CANCELED;
        assertEquals(AuthResult.REGISTRATION_CANCELLED, StrongAuthRegistrar.registerKey(context, "t", "b", "ann", challenge, user).result);
        answer = 7;
        assertEquals(AuthResult.REGISTRATION_FAILED, StrongAuthRegistrar.registerKey(context, "t", "b", "ann", challenge, user).result);
        assertEquals(AuthResult.REGISTRATION_FAILED, StrongAuthRegistrar.registerKey(context, "t", "b", "ann", challenge, intent -> {
            throw new IllegalStateException("no activity");
        }).result);
        assertEquals(AuthResult.NOT_SUPPORTED, StrongAuthRegistrar.registerKey(context, "t", "b", "ann", challenge, null).result);
        assertEquals(AuthResult.MISSING_PARAMETER, StrongAuthRegistrar.registerKey(context, "t", "b", "", challenge, user).result);
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(false);
        answer = Activity.RESULT_OK;
        assertEquals(AuthResult.NOT_SUPPORTED, StrongAuthRegistrar.registerKey(context, "t", "b", "ann", challenge, user).result);
        assertEquals(2, prompts.size());

        String keyId = DigestUtil.hashHex("ann".getBytes());
        assertEquals(AuthResult.CONTEXT_NOT_FOUND, StrongAuthRegistrar.authenticate(context, AuthMethod.TMX_USER_PRESENCE, "t", "b", keyId, challenge, user, false, null, 0).result);
        assertEquals(AuthResult.MISSING_FUNCTION, StrongAuthRegistrar.authenticate(context, null, "t", "b", keyId, challenge, user, false, null, 0).result);
        assertEquals(AuthResult.MISSING_PARAMETER, StrongAuthRegistrar.queryRegistration(null).result);
    }

    /** The n-th element {start, content start, end} inside a DER element's content. */
    private static int[] child(byte[] der, int[] parent, int n) {
        int offset = parent[1];
        int[] element = null;
        for (int i = 0; i <= n; i++) {
            int length = der[offset + 1] & 0xff;
            int header = 2;
            if (length > 0x80) {
                int bytes = length & 0x7f;
                length = 0;
                for (int b = 0; b < bytes; b++) {
                    length = (length << 8) | (der[offset + 2 + b] & 0xff);
                }
                header += bytes;
            }
            element = new int[] {offset, offset + header, offset + header + length};
            offset = element[2];
        }
        return element;
    }

    private static byte[] hex(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
