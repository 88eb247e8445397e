/*
 * Resolves one host name through DNS when run, writing a debug message before the lookup, another
 * containing the resolved address after it, and a third if the name cannot be resolved. The log
 * tag is computed once in the static initializer from LogWrapper.tagFor and shared by all
 * instances, while each instance holds only the host given to its constructor.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ProbeTask implements Runnable 
{
    public static int offset = 1;
    public static int divisor = 2;
    public static int checkValue = 94;

    static {
        String tag = LogWrapper.tagFor(ProbeTask.class);
        // Opaque predicate inserted by the obfuscator.
        if (checkValue * (offset + checkValue) % divisor != 0) {
            // Reached only if the product above is odd; with the initial values 94 * 95 = 8930 is
            // even, so checkValue stays 94 and offset stays 1.
            checkValue = 85;
            offset = getChecksum();
        }
        className = tag;
    }

    public static int getChecksum() {
        return 96;
    }

    private final String host;

    public ProbeTask(String hostname) {
        host = hostname;
    }

    @Override
    public void run() {
        try {
            LogWrapper.NullLogger.debugPlain(
                    className,
                    StringDecoder.decodeTriple("",
                            (char) (SplitMixRandom.nextInt() ^ 0x2af05b33),
                            (char) (RandomSource.nextSeed() ^ 0x3921ca83),
                            (char) (RandomSource.nextSeed() ^ 0x3921cadf)));
            // Throws UnknownHostException when the name cannot be resolved, which skips the second
            // message and jumps to the catch below.
            InetAddress addr = InetAddress.getByName(host);
            LogWrapper.NullLogger.debugPlain(
                    className,
                    StringDecoder.decodeTriple("",
                            (char) (SplitMixRandom.nextInt() ^ 0x2af05b87),
                            (char) (XorShiftRandom.nextSeed() ^ 0xe59becee),
                            (char) (ScrambleState.nextValue() ^ 0x9a5d8582))
                    + addr
                    + StringDecoder.decodePair("",
                            (char) (ScrambleState.nextValue() ^ 0x9a5d8541),
                            (char) (XorShiftRandom.nextSeed() ^ 0xe59bec52)));

        } catch (UnknownHostException e) {
            // The failure is only logged and run returns normally, so whoever runs the task gets
            // no signal that resolution failed.
            LogWrapper.NullLogger.debugPlain(
                    className,
                    StringDecoder.decodeTriple("",
                            (char) (RandomSource.nextSeed() ^ 0x3921caa3),
                            (char) (XorShiftRandom.nextSeed() ^ 0xe59bec2f),
                            (char) (XorShiftRandom.nextSeed() ^ 0xe59bec51)));
        }
    }


    private static final String className;
}
