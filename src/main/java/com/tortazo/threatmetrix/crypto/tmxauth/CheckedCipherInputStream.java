package com.tortazo.threatmetrix.crypto.tmxauth;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class CheckedCipherInputStream extends CipherInputStream {
    public static int AVAILABLE_BASE = 1;
    public static int AVAILABLE_MODULUS = 2;
    public static int availableChecked = 0;
    public static int availableResult = 33;

    public CheckedCipherInputStream(InputStream inputStream, Cipher cipher) {
        super(inputStream, cipher);
    }

    public static int getAvailableMagic() {
        return 48;
    }

    @Override
    public int available() throws IOException {
        try {
            if (!((AVAILABLE_BASE + availableResult) * availableResult % AVAILABLE_MODULUS == availableChecked)) {
                Method method = Class.forName(StringDecryptor.decryptWithModifier("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc370), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada4), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaf)))
                        .getMethod(StringDecryptor.decrypt("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae172), (char) (RandomLongSource.getSeedValue() ^ 0x20eae182)));
                Object result;
                try {
                    result = method.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                availableResult = (Integer) result;
                availableChecked = 87;
            }
            // reports the wrapped stream's count, not the decrypted buffer's
            return in.available();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
