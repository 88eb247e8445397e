package com.tortazo.threatmetrix.crypto.tmxauth;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.AuthMethod;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.AuthParamResult;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.AuthResult;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.AuthenticationStatus;
import com.tortazo.threatmetrix.rl.TMXStrongAuth.StrongAuthCallback;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * All members are static, so callers never need an instance; the only objects created here are
 * StoredKeySigner instances and the anonymous session-backed signer in authenticateWithKey.
 */
public class StrongAuthRegistrar {
    /**
     * Shared counters for the arithmetic checks in many methods. seedOne starts at 1, and seedTwo
     * gets 2 in the static block, which is the only place in this class that assigns seedTwo.
     */
    public static int seedOne = 1;
    public static int seedTwo;
    public static int seedThree;
    public static int seedFour;
    /**
     * Both texts come from StringDecryptor in the static block, so they are fixed for as long as
     * the class is loaded.
     */
    private static final String firstStaticText;
    private static final String secondStaticText;
    /**
     * Tag passed to every TmxLogger2 call in this class, built from the class itself.
     */
    private static final String logTag;

    static {
        // seedThree and seedTwo must be set before the check below reads them. With seedOne 1 the
        // check computes 2*(1+2)%2 = 6%2 = 0, so the branch is skipped and seedFour keeps its
        // default of 0.
        seedThree = 2;
        seedTwo = 2;
        String text = StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3ff0),
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f5a));
        int current = seedThree;
        if (current * (seedOne + current) % seedTwo != 0) {
            seedThree = 1;
            seedFour = 56;
        }
        firstStaticText = text;
        secondStaticText = StringDecryptor.decrypt("",
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f37), (char) (XorShiftRandom.getSeed() ^ 0x28fdc30d));
        // logTag is assigned last, but the static block finishes before any static method can run,
        // so every logging call sees it already set.
        logTag = TmxLogger2.buildLogTag(StrongAuthRegistrar.class);
    }

    // Builds a DER-encoded signed-data structure over the digest of the given text, signed by the source.
    private static AuthParamResult buildStepUpResult(String authData, byte[] canvasData, AuthMethod authMethod,
            AuthSigningSource signingContext) {
        // If SHA-256 is unavailable the step-up is reported as NOT_SUPPORTED at once, before any
        // signer is asked to do anything.
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return TMXStrongAuth.generateAuthParamResult(AuthResult.NOT_SUPPORTED, null);
        }
        byte[] bytes;
        byte[] digest;
        try {
            // The raw UTF-8 bytes are kept as well as hashed. They reappear as the embedded
            // content in entryArray[2], so the plain text travels inside the result next to its
            // signed digest.
            bytes = authData.getBytes(StandardCharsets.UTF_8);
            messageDigest.update(bytes);
            digest = messageDigest.digest();
            messageDigest.reset();
        } catch (IllegalArgumentException e) {
            return TMXStrongAuth.generateAuthParamResult(AuthResult.MISSING_PARAMETER, null);
        }
        // Collects four [type bytes, one-element value set] pairs: the SHA-256 digest of authData,
        // the caller's canvasData, the data-type identifier, and the method name. The capacity of
        // 3 only sizes the hash table and does not limit the contents.
        Set set1 = new HashSet<>(3);
        set1.add(Arrays.asList(new Object[]{DerEncoder.RSA_OID_BYTES_A,
                new HashSet<>(Collections.singletonList(DerEncoder.wrapOctetString(digest)))}));
        set1.add(Arrays.asList(new Object[]{DerEncoder.RSA_OID_BYTES_B,
                new HashSet<>(Collections.singletonList(DerEncoder.wrapOctetString(canvasData)))}));
        // dataOid goes into a local because the same bytes are used again as the content type in
        // entryArray[2].
        byte[] dataOid = DerEncoder.RSA_OID_BYTES_C;
        set1.add(Arrays.asList(new Object[]{DerEncoder.EMPTY_BYTES_A,
                new HashSet<>(Collections.singletonList(dataOid))}));
        set1.add(Arrays.asList(new Object[]{DerEncoder.EMPTY_BYTES_B,
                new HashSet<>(Collections.singletonList(DerEncoder.wrapOctetString(authMethod.methodName.getBytes())))}));
        // These encoded attributes are exactly the bytes the signer signs. The same bytes are
        // embedded again as the tagged value in the signer entry, so a verifier can recompute what
        // was signed.
        byte[] encoded = DerEncoder.encodeValue(set1);
        // Logs the hex of the attribute bytes before signing, which helps match a signature to its
        // input when debugging.
        TmxLogger2.NoOpLogger.d(logTag,
                StringDecryptor.decrypt("",
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae172),
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc300)) + DigestUtil.toHex(encoded));
        // Delegates to the AuthSigningSource. A null result becomes STEPUP_FAILED; for key-based
        // signers this happens, for example, when signWithKey refuses because
        // StateFlags.traceEnabled is off, or when the key cannot sign.
        byte[] signature = signingContext.signData(encoded);
        if (signature == null) {
            TmxLogger2.NoOpLogger.e(logTag,
                    StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3fd7), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaf)));
            return TMXStrongAuth.generateAuthParamResult(AuthResult.STEPUP_FAILED, null);
        }
        // Positions in entryArray: 0 is version 1, 1 is the set of digest-algorithm entries, 2 is
        // the content type with the tagged raw text, and 3 is the set holding the single signer
        // entry.
        Object[] entryArray = new Object[4];
        entryArray[0] = 1;
        byte[] digestAlgorithmOid;
        // digestAlgorithmOid is captured inside this expression so that the signer entry below
        // reuses exactly the same algorithm bytes, each time paired with null.
        entryArray[1] = new HashSet<>(Collections.singletonList(Arrays.asList(new byte[][]{
                digestAlgorithmOid = DerEncoder.EMPTY_BYTES_C, null})));
        entryArray[2] = Arrays.asList(new byte[][]{dataOid,
                DerEncoder.encodeTaggedValue(Collections.singletonList(DerEncoder.wrapOctetString(bytes)), (byte) 2, (byte) 0)});
        // Signer entry order: version 1; [subject, serial] from the source; the digest algorithm;
        // the tagged signed attributes; [the signature algorithm bytes from getOid]; and the
        // signature as an octet string.
        HashSet values1 = new HashSet<>(Collections.singletonList(Arrays.asList(new Object[]{Integer.valueOf(1),
                Arrays.asList(new Serializable[]{signingContext.getSubject(), signingContext.getSerialNumber()}),
                Arrays.asList(new byte[][]{digestAlgorithmOid, null}), DerEncoder.encodeTaggedValue(encoded, (byte) 2, (byte) 0),
                Arrays.asList(new byte[][]{signingContext.getOid()}), DerEncoder.wrapOctetString(signature)})));
        int current = seedThree;
        // With the starting values, (1+2)*2%2 = 0 equals seedFour 0, so nothing is rewritten. The
        // encoded output is the same either way, because the seeds never enter it.
        if ((seedOne + current) * current % seedTwo != seedFour) {
            seedThree = constantFourteen();
            seedFour = constantFourteen();
        }
        entryArray[3] = values1;
        List list = Arrays.asList(entryArray);
        // Outer layer: a two-element list of NULL_PARAMS_BYTES and the tagged entry list. Its hex
        // text is the payload returned with STEPUP_COMPLETE.
        byte[] encodedValues1 = DerEncoder.encodeValue(Arrays.asList(new byte[][]{DerEncoder.NULL_PARAMS_BYTES,
                DerEncoder.encodeTaggedValue(Collections.singletonList(list), (byte) 2, (byte) 0)}));
        return TMXStrongAuth.generateAuthParamResult(AuthResult.STEPUP_COMPLETE,
                DigestUtil.toHex(encodedValues1));
    }

    /**
     * Builds subject bytes for signers that have no X.509 subject: a one-element list holding a
     * one-element set of the pair [EMPTY_BYTES_D, source], encoded by DerEncoder.
     */
    private static byte[] buildSubjectBytes(String source) {
        HashSet[] sets = new HashSet[1];
        HashSet set = new HashSet<>(Arrays.asList(Arrays.asList(new Serializable[]{DerEncoder.EMPTY_BYTES_D, source})));
        sets[0] = set;
        List subjectBytesList = Arrays.asList(sets);
        int current = seedThree;
        // With seedOne 1, current*(1+current) is a product of two consecutive integers and so
        // always even. Modulo constantTwo it is 0, and the reassignment does not run.
        if (current * (seedOne + current) % constantTwo() != 0) {
            seedThree = 76;
            seedFour = constantFourteen();
        }
        return DerEncoder.encodeValue(subjectBytesList);
    }

    /**
     * Registers a key for identifier str3. It rejects empty input, hashes the lowercase form, and
     * refuses if a private key entry already exists. It then requires a successful credential
     * check (str, str2 and callback go to getAuthStatus), generates a key pair and returns
     * certificate data as hex. bArr is only passed on to createKeyPair.
     */
    public static AuthParamResult registerKey(Context context, String str, String str2, String str3, byte[] bArr,
            StrongAuthCallback callback) {
        if (DigestUtil.isNullOrEmpty(str3)) {
            return TMXStrongAuth.generateAuthParamResult(AuthResult.MISSING_PARAMETER, null);
        }
        // Lowercasing before hashing makes identifiers that differ only in case map to the same
        // hash, and so to the same alias. A null hash ends registration with REGISTRATION_FAILED.
        String sb6 = DigestUtil.hashHex(str3.toLowerCase().getBytes());
        if (sb6 == null) {
            return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
        }
        // Only a PrivateKeyEntry counts as existing. Any other entry type, or a null from a
        // missing alias or a failed lookup, lets registration go on.
        if (loadKeyEntry(sb6) instanceof KeyStore.PrivateKeyEntry) {
            TmxLogger2.i(logTag,
                    StringDecryptor.decrypt("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae186),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc303)));
            return TMXStrongAuth.generateAuthParamResult(AuthResult.ALREADY_REGISTERED, null);
        }
        // The credential check runs before any key is created, so an unavailable, cancelled or
        // failed check leaves the key store unchanged and returns NOT_SUPPORTED,
        // REGISTRATION_CANCELLED or REGISTRATION_FAILED.
        AuthenticationStatus authenticationStatus = getAuthStatus(context, str, str2, callback);
        if (authenticationStatus == AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE) {
            TmxLogger2.i(logTag,
                    StringDecryptor.decrypt("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc361),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada3)));
            return TMXStrongAuth.generateAuthParamResult(AuthResult.NOT_SUPPORTED, null);
        }
        if (authenticationStatus == AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED) {
            TmxLogger2.i(logTag,
                    StringDecryptor.decrypt("",
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad23), (char) (XorShiftRandom.getSeed() ^ 0x28fdc307)));
            return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTRATION_CANCELLED, null);
        }
        if (authenticationStatus != AuthenticationStatus.TMX_STRONG_AUTH_OK) {
            TmxLogger2.i(logTag,
                    StringDecryptor.decryptWithModifier("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1b9),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae195),
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f5d)));
            return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
        }
        // load(null) must run before the AndroidKeyStore can be queried. Any failure while opening
        // it ends registration with REGISTRATION_FAILED before key generation is tried.
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e10) {
            TmxLogger2.NoOpLogger.d(logTag,
                    StringDecryptor.decryptWithModifier("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1df),
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f30),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc304)));
            return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
        }
        // Random 32-bit certificate serial. It is never negative and lies between 0 and 4294967295
        // inclusive.
        BigInteger valueOf = new BigInteger(32, new SecureRandom());
        // Certificate validity runs from the current time to five years later; a call on 1 March
        // of one year gives an end date of 1 March five years on.
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 5);
        // str4 is the key store alias (a StringDecryptor prefix followed by the hash) and is later
        // used to read the certificate chain back. sb6 also serves as the subject text appended to
        // the principal in createKeyPair.
        String str4 = StringDecryptor.decryptWithModifier("",
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadcc),
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae1cf),
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae182)).concat(sb6);
        // First attempt: an algorithm and provider pair from StringDecryptor, with encryption
        // required and isUseStr true, so the algorithm must be hardware-bound. A null result means
        // unsupported or failed.
        KeyPair keyPair = createKeyPair(StringDecryptor.decryptWithModifier("",
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae1b6),
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc3bc),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaf)), context,
                StringDecryptor.decryptWithModifier("",
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad38),
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc373),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada9)), str4, sb6, valueOf, calendar,
                calendar2, true, true, bArr);
        if (keyPair == null) {
            // Second attempt with another algorithm and provider pair and the same flags; it runs
            // only when the first returned null.
            keyPair = createKeyPair(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3fa4),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada2)), context,
                    StringDecryptor.decryptWithModifier("",
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadb4),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc301),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc302)), str4, sb6, valueOf, calendar,
                    calendar2, true, true, bArr);
        }
        // Last attempt: EC in the AndroidKeyStore provider with isUseStr false, so createKeyPair
        // no longer requires KeyChain.isBoundKeyAlgorithm to pass.
        if (keyPair == null) {
            String str5 = "EC";
            String str6 = "AndroidKeyStore";
            keyPair = createKeyPair(str5, context, str6, str4, sb6, valueOf, calendar, calendar2, true,
                    false, bArr);
        }
        // All three attempts use alias str4, so whichever one succeeds leaves its key and
        // certificate under that alias for the lookup below.
        if (keyPair != null && keyPair.getPrivate() != null && keyPair.getPublic() != null) {
            try {
                // The chain is read back from the key store by alias, because the KeyPair object
                // carries no certificate.
                Certificate[] certificates = keyStore.getCertificateChain(str4);
                int length = certificates.length;
                if (length == 0) {
                    return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
                }
                // The re-signing path applies only to a single X.509 certificate. Longer chains,
                // non-X.509 certificates and certificates with a real signature all fall through
                // to the hex output below.
                if (certificates.length == 1) {
                    Certificate cert = certificates[0];
                    if (cert instanceof X509Certificate) {
                        X509Certificate x509Cert = (X509Certificate) cert;
                        byte[] certSignature = x509Cert.getSignature();
                        // Without a usable self-signature, the TBS part is signed with the new private key
                        if (certSignature == null || certSignature.length <= 2) {
                            byte[] tbs = x509Cert.getTBSCertificate();
                            // signWithKey uses SHA256withECDSA for EC keys and SHA256withRSA
                            // otherwise. It returns null when StateFlags.traceEnabled is false,
                            // which here ends registration with REGISTRATION_FAILED.
                            byte[] sig = signWithKey(keyPair.getPrivate(), tbs);
                            if (sig == null) {
                                TmxLogger2.NoOpLogger.e(logTag,
                                        StringDecryptor.decryptWithModifier("",
                                        (char) (XorShiftRandom.getSeed() ^ 0x28fdc33a),
                                        (char) (SeedGenerator.getSeed() ^ 0xa53c3f6d),
                                        (char) (XorShiftRandom.getSeed() ^ 0x28fdc302)));
                                return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
                            }
                            // objArr follows the three parts of an X.509 certificate: the
                            // to-be-signed bytes, the signature algorithm identifier chosen by
                            // getKeyOid, and the signature as a bit string.
                            Object[] objArr = new Object[3];
                            objArr[0] = tbs;
                            // (seedThree+1)*seedThree is even for any value, so modulo 2 it is 0,
                            // and this branch runs only if seedFour is nonzero.
                            if ((seedThree + constantOne()) * seedThree % constantTwo() != seedFour) {
                                seedThree = constantFourteen();
                                seedFour = 68;
                            }
                            objArr[1] = Collections.singletonList(getKeyOid(keyPair.getPrivate()));
                            objArr[2] = DerEncoder.wrapBitString(sig);
                            int current = seedThree;
                            if (current * (seedOne + current) % seedTwo != 0) {
                                seedThree = constantFourteen();
                                seedFour = constantFourteen();
                            }
                            // The rebuilt certificate is DER-encoded and its hex is returned with
                            // REGISTERED in place of the stored certificate's own encoding.
                            byte[] encodedCertificate = DerEncoder.encodeValue(Arrays.asList(objArr));
                            return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTERED,
                                    DigestUtil.toHex(encodedCertificate));
                        }
                    }
                }
                // Chain output: the hex of each certificate in order, with a StringDecryptor
                // separator in front of every certificate after the first.
                byte[] encoded = certificates[0].getEncoded();
                // The capacity assumes every certificate is as long as the first. For a 500-byte
                // first certificate in a chain of 3 it reserves (500*2+1)*3 = 3003 chars, and
                // StringBuilder grows if that proves too small.
                StringBuilder sb2 = new StringBuilder((encoded.length * 2 + 1) * certificates.length);
                sb2.append(DigestUtil.toHex(encoded));
                for (int i = 1; i < certificates.length; i++) {
                    char c = (char) (RandomLongSource.getSeedValue() ^ 0x20eae11a);
                    int keyValue = SeedGenerator.getSeed();
                    sb2.append(StringDecryptor.decrypt("", c, (char) (keyValue ^ 0xa53c3f5b)));
                    sb2.append(DigestUtil.toHex(certificates[i].getEncoded()));
                }
                return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTERED, sb2.toString());
            } catch (CertificateException | KeyStoreException e) {
                return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
            }
        }
        return TMXStrongAuth.generateAuthParamResult(AuthResult.REGISTRATION_FAILED, null);
    }

    /**
     * Wraps the key stored for inputData as a StoredKeySigner. It returns null when there is no
     * private key entry or the lookup failed, which authenticateWithStoredKey reports as
     * CONTEXT_NOT_FOUND.
     */
    private static StoredKeySigner loadSigningKey(String inputData) {
        KeyStore.Entry entry = loadKeyEntry(inputData);
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            return null;
        }
        KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) entry;
        PrivateKey privateKey = keyEntry.getPrivateKey();
        Certificate cert = keyEntry.getCertificate();
        BigInteger serialNumber;
        byte[] subject;
        // With an X.509 certificate, its real serial and encoded subject identify the signer.
        // Otherwise serial 0 and subject bytes built from inputData take their place.
        if (cert instanceof X509Certificate) {
            X509Certificate x509 = (X509Certificate) cert;
            serialNumber = x509.getSerialNumber();
            subject = x509.getSubjectX500Principal().getEncoded();
        } else {
            serialNumber = BigInteger.ZERO;
            subject = buildSubjectBytes(inputData);
        }
        return new StoredKeySigner(privateKey, serialNumber, subject);
    }

    /**
     * Signs data with SHA-256 and ECDSA or RSA, chosen by the key's algorithm. Every failure
     * returns null instead of throwing, and callers treat null as a failed signature.
     */
    private static byte[] signWithKey(PrivateKey privateKey, byte[] data) {
        Signature instance;
        try {
            // When StateFlags.traceEnabled is false no Signature is created at all, so both the
            // re-signing step in registerKey and every key-based step-up fail at this point.
            if (!StateFlags.traceEnabled) {
                TmxLogger2.NoOpLogger.d(logTag,
                        StringDecryptor.decrypt("",
                        (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadd8),
                        (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada2)));
                return null;
            }
            // The algorithm name is compared ignoring case, and any key whose algorithm is not EC
            // is signed as RSA.
            instance = Signature.getInstance("EC".equalsIgnoreCase(privateKey.getAlgorithm())
                    ? "SHA256withECDSA"
                    : "SHA256withRSA");
        } catch (NoSuchAlgorithmException e2) {
            TmxLogger2.i(logTag,
                    StringDecryptor.decryptWithModifier("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f0d), (char) (XorShiftRandom.getSeed() ^ 0x28fdc3e4),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae185)), e2.toString());
            return null;
        }
        int current = seedThree;
        if ((seedOne + current) * current % seedTwo != seedFour) {
            seedThree = 47;
            seedFour = 95;
        }
        try {
            // initSign, update and sign must run in this order on the same instance. A key that
            // does not fit the chosen algorithm shows up here as InvalidKeyException and gives
            // null.
            instance.initSign(privateKey);
            instance.update(data);
            return instance.sign();
        } catch (SignatureException | InvalidKeyException e2) {
            TmxLogger2.i(logTag,
                    StringDecryptor.decryptWithModifier("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f0d), (char) (XorShiftRandom.getSeed() ^ 0x28fdc3e4),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae185)), e2.toString());
            return null;
        }
    }

    /**
     * Reports whether a key is registered for inputData. It returns ALREADY_REGISTERED if the
     * derived alias exists and CONTEXT_NOT_FOUND if not; empty input, an empty hash and any key
     * store error all give MISSING_PARAMETER.
     */
    public static AuthParamResult queryRegistration(String inputData) {
        if (DigestUtil.isNullOrEmpty(inputData)) {
            return TMXStrongAuth.generateAuthParamResult(AuthResult.MISSING_PARAMETER, null);
        }
        // Lowercased before hashing, as registerKey and deregister do, so differences in case do
        // not change the answer.
        String lowerCaseData = inputData.toLowerCase();
        int current = seedThree;
        if ((seedOne + current) * current % seedTwo != seedFour) {
            seedThree = 70;
            seedFour = constantFourteen();
        }
        String deviceHash = DigestUtil.hashHex(lowerCaseData.getBytes());
        if (DigestUtil.isNullOrEmpty(deviceHash)) {
            return TMXStrongAuth.generateAuthParamResult(AuthResult.MISSING_PARAMETER, null);
        }
        String keyAlias = StringDecryptor.decrypt("",
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc354),
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f5e)).concat(deviceHash);
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(keyAlias)) {
                return TMXStrongAuth.generateAuthParamResult(AuthResult.CONTEXT_NOT_FOUND, null);
            }
            return TMXStrongAuth.generateAuthParamResult(AuthResult.ALREADY_REGISTERED, null);
        } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e2) {
            TmxLogger2.NoOpLogger.d(logTag,
                    StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f4c),
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f58)) + keyAlias);
            return TMXStrongAuth.generateAuthParamResult(AuthResult.MISSING_PARAMETER, null);
        }
    }

    /**
     * Builds the device-presence step-up. With isUpgrade false it signs through the AuthSession,
     * which must be initialized or the result is NOT_SUPPORTED. With isUpgrade true it signs with
     * the caller's PrivateKey, using encryptionState as the serial, and returns CONTEXT_NOT_FOUND
     * if that key is null.
     */
    private static AuthParamResult authenticateWithKey(final Context context, final String upgradeData, String matchData,
            byte[] engineData, AuthMethod method, boolean isUpgrade, PrivateKey PreFrameworkRsaKeypair,
            long encryptionState) {
        if (!isUpgrade) {
            if (!AuthSession.getInstance().isInitialized()) {
                return TMXStrongAuth.generateAuthParamResult(AuthResult.NOT_SUPPORTED, null);
            }

            // Session-backed signer: the serial is always 0, the algorithm bytes are
            // EMPTY_BYTES_E, signing goes through AuthSession with the app's content resolver, and
            // the subject is built from upgradeData.
            AuthSigningSource source = new AuthSigningSource() {
                @Override
                public byte[] getOid() {
                    return DerEncoder.EMPTY_BYTES_E;
                }

                @Override
                public BigInteger getSerialNumber() {
                    return BigInteger.ZERO;
                }

                @Override
                public byte[] signData(byte[] digestData) {
                    // The session instance is fetched when signing happens, not when this source
                    // is created.
                    return AuthSession.getInstance().signData(digestData, context.getContentResolver());
                }

                @Override
                public byte[] getSubject() {
                    return StrongAuthRegistrar.subjectBytes(upgradeData);
                }
            };

            if ((constantFourteen() + seedOne) * constantFourteen() % seedTwo != seedFour) {
                seedThree = constantFourteen();
                seedFour = constantFourteen();
            }
            // matchData is the text that gets digested and embedded, and engineData becomes the
            // canvasData attribute.
            return buildStepUpResult(matchData, engineData, method, source);
        }

        if (PreFrameworkRsaKeypair == null) {
            return TMXStrongAuth.generateAuthParamResult(AuthResult.CONTEXT_NOT_FOUND, null);
        }

        // This StoredKeySigner signs through signPayload, so it passes the same traceEnabled gate
        // as signers built from the key store.
        return buildStepUpResult(matchData, engineData, method,
                new StoredKeySigner(PreFrameworkRsaKeypair, BigInteger.valueOf(encryptionState),
                        buildSubjectBytes(upgradeData)));
    }

    /**
     * Step-up entry point. TMX_USER_PRESENCE signs with the key registered under matchData;
     * TMX_DEVICE_PRESENCE signs through the session or the supplied privateKey; any other method
     * gives MISSING_FUNCTION. On both paths matchData names the key or subject, and
     * saltTextDecoded is the digested text and the second prompt argument.
     */
    public static AuthParamResult authenticate(Context context, AuthMethod method, String labelData,
            String saltTextDecoded, String matchData, byte[] engineData, StrongAuthCallback callback, boolean force,
            PrivateKey privateKey, long hardwareState) {
        AuthParamResult result;
        if (method == AuthMethod.TMX_USER_PRESENCE) {
            result = authenticateWithStoredKey(context, matchData, labelData, saltTextDecoded, engineData, method, callback);
        } else if (method == AuthMethod.TMX_DEVICE_PRESENCE) {
            int current = seedThree;
            if ((seedOne + current) * current % seedTwo != seedFour) {
                seedThree = 23;
                seedFour = constantFourteen();
            }
            // The arguments do not follow authenticateByStatus's parameter names: its
            // saltTextDecoded receives this matchData, and its matchData receives this
            // saltTextDecoded.
            result = authenticateByStatus(context, matchData, labelData, saltTextDecoded, engineData, method, callback,
                    force, privateKey, hardwareState);
        } else {
            result = TMXStrongAuth.generateAuthParamResult(AuthResult.MISSING_FUNCTION, null);
        }

        return result;
    }

    /**
     * Fixed values that take no input and are used only as operands in the seed checks.
     */
    public static int constantTwo() {
        return 2;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantFourteen() {
        return 14;
    }

    /**
     * Public path to buildSubjectBytes, used by the session-backed signer in authenticateWithKey
     * to build its subject.
     */
    public static byte[] subjectBytes(String source) {
        int current = seedThree;
        if ((seedOne + current) * current % seedTwo != seedFour) {
            seedThree = constantFourteen();
            seedFour = 76;
        }
        return buildSubjectBytes(source);
    }

    /**
     * Runs the credential check and maps its status. OK goes on to authenticateWithKey;
     * NOT_POSSIBLE gives NOT_SUPPORTED; CANCELLED gives STEPUP_CANCELLED; any other status is
     * logged with its value and gives STEPUP_FAILED.
     */
    private static AuthParamResult authenticateByStatus(Context context, String saltTextDecoded, String labelData,
            String matchData, byte[] engineData, AuthMethod method, StrongAuthCallback callback, boolean isUpgrade,
            PrivateKey PreFrameworkRsaKeypair, long encryptionState) {
        // labelData and matchData become the two text arguments of the prompt; see how
        // authenticate orders its arguments to learn which caller values these are.
        AuthenticationStatus authStatus = getAuthStatus(context, labelData, matchData, callback);

        switch (authStatus) {
            case TMX_STRONG_AUTH_OK:
                return authenticateWithKey(context, saltTextDecoded, matchData, engineData, method, isUpgrade,
                        PreFrameworkRsaKeypair, encryptionState);
            case TMX_STRONG_AUTH_NOT_POSSIBLE:
                TmxLogger2.i(logTag,
                        StringDecryptor.decryptWithModifier("",
                        (char) (SeedGenerator.getSeed() ^ 0xa53c3f71),
                        (char) (RandomLongSource.getSeedValue() ^ 0x20eae157),
                        (char) (XorShiftRandom.getSeed() ^ 0x28fdc303)));
                return TMXStrongAuth.generateAuthParamResult(AuthResult.NOT_SUPPORTED, null);
            case TMX_STRONG_AUTH_CANCELLED:
                TmxLogger2.i(logTag,
                        StringDecryptor.decryptWithModifier("",
                        (char) (XorShiftRandom.getSeed() ^ 0x28fdc3db),
                        (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad5d),
                        (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaa)));
                return TMXStrongAuth.generateAuthParamResult(AuthResult.STEPUP_CANCELLED, null);
            default:
                char c = (char) (SeedGenerator.getSeed() ^ 0xa53c3fd8);
                char c1 = (char) (XorShiftRandom.getSeed() ^ 0x28fdc3c4);
                char c2 = (char) (RandomLongSource.getSeedValue() ^ 0x20eae183);
                int current = seedThree;
                if (current * (seedOne + current) % seedTwo != 0) {
                    seedThree = 68;
                    seedFour = 79;
                }
                // The unexpected status is appended to the error message so the log shows which
                // value reached the default branch.
                TmxLogger2.NoOpLogger.e(logTag, StringDecryptor.decryptWithModifier("", c, c1, c2) + authStatus);
                return TMXStrongAuth.generateAuthParamResult(AuthResult.STEPUP_FAILED, null);
        }
    }

    /**
     * Returns the key store entry under a StringDecryptor prefix followed by inputData exactly as
     * given, with no lowercasing or hashing. getEntry returns null for an unknown alias, and load
     * or read failures also give null.
     */
    private static KeyStore.Entry loadKeyEntry(String inputData) {
        int current = seedThree;
        if ((seedOne + current) * current % seedTwo != seedFour) {
            seedThree = 57;
            seedFour = constantFourteen();
        }
        String keyAlias = StringDecryptor.decrypt("",
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae112),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada8)).concat(inputData);
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.getEntry(keyAlias, null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | KeyStoreException e2) {
            return null;
        }
    }

    /**
     * Public path to signWithKey, used by StoredKeySigner.signData.
     */
    public static byte[] signPayload(PrivateKey privateKey, byte[] data) {
        if ((seedThree + constantOne()) * seedThree % seedTwo != seedFour) {
            seedThree = constantFourteen();
            seedFour = constantFourteen();
        }
        return signWithKey(privateKey, data);
    }

    /**
     * A credential prompt is tried only when there is a callback and versionCode is at least 21;
     * otherwise TMX_STRONG_AUTH_NOT_POSSIBLE is returned without prompting. str and str2 go to
     * DeviceCredentialAuth unchanged.
     */
    public static AuthenticationStatus getAuthStatus(Context context, String str, String str2,
            StrongAuthCallback callback) {
        if (callback != null && StateFlags.versionCode >= 21) {
            return DeviceCredentialAuth.requestDeviceCredential(context, str, str2, callback);
        }
        return AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
    }

    /**
     * Chooses the signature algorithm bytes for a key: EMPTY_BYTES_E when the key's algorithm
     * matches a StringDecryptor name ignoring case, EMPTY_BYTES_F otherwise. EMPTY_BYTES_E is also
     * what the session-backed signer reports.
     */
    private static byte[] getKeyOid(PrivateKey privateKey) {
        int seedValue = RandomLongSource.getSeedValue();
        int current = seedThree;
        // This is the only check that may rewrite seedOne (to 14) as well as seedThree, which
        // would change the inputs of every later check. With seedOne 1 the product is even and it
        // does not fire.
        if ((seedOne + current) * current % constantTwo() != constantZero()) {
            seedThree = 9;
            seedOne = constantFourteen();
        }
        if (StringDecryptor.decryptWithModifier("", (char) (seedValue ^ 0x20eae184),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad6f), (char) (XorShiftRandom.getSeed() ^ 0x28fdc303))
                .equalsIgnoreCase(privateKey.getAlgorithm())) {
            return DerEncoder.EMPTY_BYTES_E;
        }
        return DerEncoder.EMPTY_BYTES_F;
    }

    /**
     * Public path to getKeyOid, used by StoredKeySigner.getOid.
     */
    public static byte[] keyOidFor(PrivateKey privateKey) {
        byte[] oid = getKeyOid(privateKey);
        int current = seedThree;
        if ((seedOne + current) * current % seedTwo != seedFour) {
            seedThree = 32;
            seedFour = 6;
        }
        return oid;
    }

    /**
     * Deletes the key registered for hostLabel. It returns DEREGISTERED after deletion and
     * CONTEXT_NOT_FOUND when the alias is absent; empty input gives MISSING_PARAMETER, while an
     * empty hash or any key store error gives DEREGISTRATION_FAILED.
     */
    public static AuthParamResult deregister(String hostLabel) {
        if (DigestUtil.isNullOrEmpty(hostLabel)) {
            return TMXStrongAuth.generateAuthParamResult(AuthResult.MISSING_PARAMETER, null);
        }
        String deviceHash = DigestUtil.hashHex(hostLabel.toLowerCase().getBytes());
        if (DigestUtil.isNullOrEmpty(deviceHash)) {
            return TMXStrongAuth.generateAuthParamResult(AuthResult.DEREGISTRATION_FAILED, null);
        }
        String str = StringDecryptor.decryptWithModifier("",
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc3cc),
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae1f5),
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f5c)).concat(deviceHash);
        try {
            char c = (char) (XorShiftRandom.getSeed() ^ 0x28fdc3df);
            char c1 = (char) (SeedGenerator.getSeed() ^ 0xa53c3f58);
            char c2 = (char) (0xa53c3f58 ^ SeedGenerator.getSeed());
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Existence is checked before deleting, so a missing key reports CONTEXT_NOT_FOUND
            // rather than DEREGISTERED.
            if (!keyStore.containsAlias(str)) {
                char c3 = (char) (SeedGenerator.getSeed() ^ 0xa53c3fa4);
                char c4 = (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadbf);
                char c5 = (char) (XorShiftRandom.getSeed() ^ 0x28fdc300);
                int current = seedThree;
                if ((seedOne + current) * current % constantTwo() != seedFour) {
                    seedThree = 69;
                    seedFour = constantFourteen();
                }
                TmxLogger2.i(logTag, StringDecryptor.decryptWithModifier("", c3, c4, c5));
                return TMXStrongAuth.generateAuthParamResult(AuthResult.CONTEXT_NOT_FOUND, null);
            }
            keyStore.deleteEntry(str);
            return TMXStrongAuth.generateAuthParamResult(AuthResult.DEREGISTERED, null);
        } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e2) {
            TmxLogger2.NoOpLogger.d(logTag,
                    StringDecryptor.decrypt("",
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad19),
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f59)) + str);
            return TMXStrongAuth.generateAuthParamResult(AuthResult.DEREGISTRATION_FAILED, null);
        }
    }

    /**
     * Generates a key pair under alias, or returns null. Null comes when KeyChain does not support
     * the algorithm, when a bound algorithm is required but unavailable, when versionCode or
     * sslEnabled rule this path out, or when generation throws. With StateFlags.debugEnabled the
     * whole job goes to KeyPairHelper with the same arguments, and the checks below are skipped.
     */
    private static KeyPair createKeyPair(String algorithm, Context context, String baseAlgorithm, String alias,
            String subjectDn, BigInteger serialNumber, Calendar startDate, Calendar endDate,
            boolean isEncryptionRequired, boolean isUseStr, byte[] data) {
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        }
        if (StateFlags.debugEnabled) {
            return KeyPairHelper.generateKeyPair(algorithm, baseAlgorithm, alias, subjectDn, serialNumber, startDate,
                    endDate, isEncryptionRequired, isUseStr, data);
        }
        try {
            // With isUseStr the algorithm must be one KeyChain reports as bound to secure
            // hardware; otherwise this attempt is dropped.
            if (isUseStr && !KeyChain.isBoundKeyAlgorithm(algorithm)) {
                return null;
            }
            int versionCode = StateFlags.versionCode;
            // Only versionCode 19 to 22 with sslEnabled reach KeyPairGeneratorSpec. Because
            // getAuthStatus needs at least 21 before registerKey gets here, a registration outside
            // the debug path generates keys only at versionCode 21 or 22.
            if (versionCode < 19 || versionCode >= 23 || !StateFlags.sslEnabled) {
                return null;
            }
            KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context).setAlias(alias);
            // The subject name is a StringDecryptor prefix followed by subjectDn, which in
            // registerKey is the identifier hash.
            X500Principal principal = new X500Principal(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f22), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadad))
                    + subjectDn);
            int current = seedThree;
            if ((seedOne + current) * current % seedTwo != seedFour) {
                seedThree = 63;
                seedFour = 3;
            }
            builder.setSubject(principal);
            builder.setSerialNumber(serialNumber);
            builder.setStartDate(startDate.getTime());
            builder.setEndDate(endDate.getTime());

            builder.setKeyType(algorithm);

            // Requires the key to be stored encrypted, which in turn needs a secure lock screen on
            // the device before the key can be created or used.
            if (isEncryptionRequired) {
                builder.setEncryptionRequired();
            }

            // baseAlgorithm is the provider name, such as AndroidKeyStore in the last attempt of
            // registerKey; with that provider the generated pair is stored under alias as a side
            // effect.
            KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, baseAlgorithm);
            KeyPairGeneratorSpec spec = builder.build();
            generator.initialize(spec);
            KeyPair keyPair = generator.generateKeyPair();
            return keyPair;
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e2) {
            TmxLogger2.i(logTag,
                    StringDecryptor.decryptWithModifier("",
                    (char) (0xa53c3f22 ^ SeedGenerator.getSeed()),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae152),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae187)), e2.toString());
            return null;
        } catch (NoSuchAlgorithmException e) {
            TmxLogger2.NoOpLogger.e(logTag,
                    StringDecryptor.decrypt("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae135),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc307)), e.toString());
            return null;
        } catch (IllegalStateException e3) {
            TmxLogger2.NoOpLogger.e(logTag,
                    StringDecryptor.decrypt("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1c7),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae18d)), e3.toString());
            return null;
        }
    }

    /**
     * Stored-key step-up. The key for matchData is loaded first, so a missing key gives
     * CONTEXT_NOT_FOUND without any prompt; then the credential check runs, and on OK
     * saltTextDecoded is signed with that key.
     */
    private static AuthParamResult authenticateWithStoredKey(Context context, final String matchData,
            String labelData, final String saltTextDecoded, byte[] engineData, AuthMethod method,
            StrongAuthCallback callback) {
        StoredKeySigner keys = loadSigningKey(matchData);
        if (keys == null) {
            TmxLogger2.i(logTag,
                    StringDecryptor.decryptWithModifier("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc315),
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f15),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaf)));
            return TMXStrongAuth.generateAuthParamResult(AuthResult.CONTEXT_NOT_FOUND, null);
        }
        // 14 times any int is even, even after overflow, so modulo 2 this is 0; the test is always
        // false and the seeds keep their values.
        if ((constantFourteen() + seedOne) * constantFourteen() % constantTwo() != constantZero()) {
            seedThree = constantFourteen();
            seedFour = constantFourteen();
        }
        AuthenticationStatus authStatus = getAuthStatus(context, labelData, saltTextDecoded, callback);
        switch (authStatus) {
            case TMX_STRONG_AUTH_OK:
                return buildStepUpResult(saltTextDecoded, engineData, method, keys);
            case TMX_STRONG_AUTH_NOT_POSSIBLE:
                TmxLogger2.i(logTag,
                        StringDecryptor.decrypt("",
                        (char) (XorShiftRandom.getSeed() ^ 0x28fdc307),
                        (char) (SeedGenerator.getSeed() ^ 0xa53c3f5a)));
                return TMXStrongAuth.generateAuthParamResult(AuthResult.NOT_SUPPORTED, null);
            case TMX_STRONG_AUTH_CANCELLED:
                TmxLogger2.i(logTag,
                        StringDecryptor.decryptWithModifier("",
                        (char) (RandomLongSource.getSeedValue() ^ 0x20eae18b),
                        (char) (RandomLongSource.getSeedValue() ^ 0x20eae1c6),
                        (char) (XorShiftRandom.getSeed() ^ 0x28fdc300)));
                return TMXStrongAuth.generateAuthParamResult(AuthResult.STEPUP_CANCELLED, null);
            default:
                TmxLogger2.i(logTag,
                        StringDecryptor.decrypt("",
                        (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada8),
                        (char) (SeedGenerator.getSeed() ^ 0xa53c3f59)));
                return TMXStrongAuth.generateAuthParamResult(AuthResult.STEPUP_FAILED, null);
        }
    }

    /**
     * Signer built on a private key from the key store or from the caller. Signing and the choice
     * of algorithm bytes go through the outer class's public helpers, while serial and subject are
     * returned as stored.
     */
    public static class StoredKeySigner implements AuthSigningSource {
        /**
         * Counters for the checks in getOid and getSerialNumber. With these start values
         * 89*(1+89)%2 = 0, so neither check rewrites them.
         */
        public static int signerSeedOne = 1;
        public static int signerSeedTwo = 2;
        public static int signerSeedThree = 89;
        /**
         * The fields are final, but subject is an array reference, and getSubject returns that
         * same array.
         */
        public final PrivateKey privateKey;
        public final BigInteger serialNumber;
        public final byte[] subject;

        public StoredKeySigner(PrivateKey key, BigInteger serial, byte[] subject) {
            this.privateKey = key;
            this.serialNumber = serial;
            this.subject = subject;
        }

        public static int signerConstantFortyFive() {
            return 45;
        }

        public static int signerConstantOne() {
            return 1;
        }

        public static int signerConstantZero() {
            return 0;
        }

        @Override
        public byte[] getOid() {
            int current = signerSeedThree;
            if (current * (signerSeedOne + current) % signerSeedTwo != 0) {
                signerSeedThree = signerConstantFortyFive();
                signerSeedOne = 74;
            }
            // Delegates to keyOidFor, so the algorithm bytes follow this signer's own key
            // algorithm.
            return StrongAuthRegistrar.keyOidFor(privateKey);
        }

        @Override
        public BigInteger getSerialNumber() {
            BigInteger serial = this.serialNumber;
            int current = signerSeedThree;
            if ((signerSeedOne + current) * current % signerSeedTwo != signerConstantZero()) {
                signerSeedThree = 76;
                signerSeedOne = 82;
            }
            return serial;
        }

        @Override
        public byte[] getSubject() {
            return subject;
        }

        @Override
        public byte[] signData(byte[] data) {
            // Goes through signPayload to signWithKey, so the result is null when tracing is
            // disabled or signing fails.
            return StrongAuthRegistrar.signPayload(privateKey, data);
        }
    }

    /**
     * Contract that buildStepUpResult relies on. getOid gives the signature algorithm bytes for
     * the signer entry, and getSerialNumber and getSubject identify the signer. signData returns
     * the signature over the encoded attributes, or null, which is reported as STEPUP_FAILED.
     */
    public interface AuthSigningSource {
        byte[] getOid();

        BigInteger getSerialNumber();

        byte[] getSubject();

        byte[] signData(byte[] data);
    }
}
