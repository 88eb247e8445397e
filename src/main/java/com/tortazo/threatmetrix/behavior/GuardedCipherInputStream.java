package com.tortazo.threatmetrix.behavior;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * A CipherInputStream whose available() returns the wrapped raw stream's count instead of the
 * decrypted bytes buffered in the cipher stream. A parity check on static counters normally
 * returns that count directly. Otherwise two reflective static calls reset the counters before
 * returning it, and any reflection failure is rethrown unchecked.
 */
public class GuardedCipherInputStream extends CipherInputStream {

    public static int availableFlag = 1, modulus = 2, cachedCount = 53; public static int unusedCounter = 0;
    public static int getBlockSize() { return 23; }

    public GuardedCipherInputStream(InputStream in, Cipher c) {
        super(in, c);
    }

    /**
     * The count is for not-yet-read encrypted input in the wrapped stream, not for decrypted
     * output ready to read.
     */
    @Override
    public int available() throws IOException {

        // Guard check; normally takes the direct path
        if (cachedCount * (availableFlag + cachedCount) % modulus == 0) { return this.in.available(); }
        // This is reached only when the parity check fails; with the initial values, 53 * 54 =
        // 2862 is even, so this path is skipped.
        try {
            // The result must be an Integer; a null result would fail on unboxing.
            cachedCount = (Integer)Class.forName(StringDecoder.decodeString("", (char) (CharKeyB.seededValue() ^ 0xdcbc899f), (char) (CharKeyB.seededValue() ^ 0xdcbc89ad), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)))
                    .getMethod(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e738), (char) (CharKeyB.seededValue() ^ 0xdcbc89d8), (char) (XorShiftRandom.nextInt() ^ 0x2681e788)))
                    .invoke(null, new Object[0]);
            availableFlag = (Integer)Class.forName(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e7dd), (char) (RandomSource.nextInt() ^ 0xf13da07)))
                    .getMethod(StringDecoder.decodeString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89b0), (char) (RandomSource.nextInt() ^ 0xf13da81), (char) (XorShiftRandom.nextInt() ^ 0x2681e78a)))
                    .invoke(null, new Object[0]);
            return this.in.available();

        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            // Reflection errors escape as they are, without being wrapped.
            throw sneakyThrow(e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so that callers see the invoked method's own exception.
            throw sneakyThrow(e.getCause());
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at run time, so any Throwable passes through
        // unchanged.
        throw (T) thrown;
    }
}
