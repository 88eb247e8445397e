package com.tortazo.threatmetrix.rl.tmxprofiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileConfigParserTest {
    static final String CONFIG = "<config>\n  <w>profile-7</w>\n  <O>1800000000</O>\n  <D>3600</D>\n"
            + "  <Q>25</Q>\n  <N>https://127.0.0.1/fp</N>\n  <S>token-1</S>\n  <unknown>x</unknown>\n</config>";

    private static InputStream stream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    private static void assertParsed(ProfileConfigParser parser) {
        assertTrue(parser.hasProfileId());
        assertEquals("profile-7", parser.profileName);
        assertEquals(1800000000L, parser.expiryTime);
        assertEquals(3600L, parser.cacheDuration);
        assertEquals(25, parser.sampleRate);
        assertEquals("https://127.0.0.1/fp", parser.endpointUrl);
        assertEquals("token-1", parser.sessionToken);
    }

    @Test
    public void parsesPlainAndEncryptedConfiguration() throws Exception {
        ProfileConfigParser plain = new ProfileConfigParser();
        plain.parseStream(stream(CONFIG.getBytes(StandardCharsets.UTF_8)));
        assertParsed(plain);

        byte[] encrypted = CryptoHelper.cipher(Cipher.ENCRYPT_MODE, "org-1", "session-1")
                .doFinal(CONFIG.getBytes(StandardCharsets.UTF_8));
        ProfileConfigParser timed = new ProfileConfigParser();
        timed.parseTimed(stream(encrypted), "org-1", "session-1");
        assertParsed(timed);
    }

    @Test
    public void invalidConfigurationLeavesNoProfile() throws Exception {
        byte[] encrypted = CryptoHelper.cipher(Cipher.ENCRYPT_MODE, "org-1", "session-1")
                .doFinal(CONFIG.getBytes(StandardCharsets.UTF_8));
        ProfileConfigParser wrongKey = new ProfileConfigParser();
        wrongKey.parseTimed(stream(encrypted), "org-2", "session-1");
        assertFalse(wrongKey.hasProfileId());

        ProfileConfigParser broken = new ProfileConfigParser();
        broken.parseStream(stream("<config><w>p</w></wrong><O>5</O></config>".getBytes(StandardCharsets.UTF_8)));
        assertEquals("p", broken.profileName);
        assertEquals(0L, broken.expiryTime);

        ProfileConfigParser badNumber = new ProfileConfigParser();
        assertThrows(NumberFormatException.class,
                () -> badNumber.parseStream(stream("<c><Q>many</Q></c>".getBytes(StandardCharsets.UTF_8))));
        assertEquals(null, ProfileConfigParser.decodeStream(null, "k", "i"));
    }
}
