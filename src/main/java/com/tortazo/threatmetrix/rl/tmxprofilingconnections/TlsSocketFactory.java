/*
 * Wraps an SSLSocketFactory taken from an SSLContext and hands every socket it creates through
 * enableTls, so each SSL socket ends up allowed to speak one protocol only. The constructor must
 * succeed in building the delegate before any createSocket overload or cipher-suite query is used.
 * Each overload calls the matching delegate method and then post-processes the result. The
 * cipher-suite methods forward straight to the delegate. The static guard fields are shared by all
 * instances, but they only feed each other and never change a returned socket or array.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// SSL socket factory whose sockets are limited to a single enabled protocol.
public class TlsSocketFactory extends SSLSocketFactory {
    // Guard values; they only feed the guard checks below.
    public static int stepOne = 1;
    public static int stepTwo = 2;
    public static int guardState;
    public static int guardValue;
    /**
     * Built once in the static block from the class itself, and shared by the error log in the
     * constructor and the warning in enableTls.
     */
    private static final String logTag;
    /**
     * Assigned only in the constructor; if the SSLContext lookup or init fails, it is never
     * assigned.
     */
    private SSLSocketFactory delegate;

    static {
        TlsSocketFactory.guardState = 69;
        String tag = LogWrapper.tagFor(TlsSocketFactory.class);
        int state = TlsSocketFactory.guardState;
        if (state * (stepOne + state) % stepTwo != 0) {
            TlsSocketFactory.guardState = getInitialSeed();
            guardValue = getInitialSeed();
        }
        // The tag is held in a local first and assigned last, because a static final field has to
        // be assigned exactly once within the initializer.
        logTag = tag;
    }

    public TlsSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decodeTriple("", (char)(XorShiftRandom.nextSeed() ^ 0xe59becea), (char)(RandomSource.nextSeed() ^ 0x3921cab2), (char)(XorShiftRandom.nextSeed() ^ 0xe59bec55)));
            // Passing null for key managers, trust managers and random source makes JSSE fall back
            // to the installed default of each.
            sslContext.init(null, null, null);
            delegate = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A failure here is only logged and the constructor still returns normally.
            LogWrapper.logError(logTag, StringDecoder.decodePair("", (char)(SplitMixRandom.nextInt() ^ 0x2af05be1), (char)(XorShiftRandom.nextSeed() ^ 0xe59bec51)));
        }
    }

    public static int getInitialSeed() {
        return 97;
    }

    public static int getStepOne() {
        return 1;
    }

    public static int getStepTwo() {
        return 2;
    }

    // Restricts SSL sockets to the single decoded protocol.
    private Socket enableTls(Socket socket) {
        // A plain Socket is returned as is; only SSLSocket instances get their protocol list
        // narrowed.
        boolean isSslSocket = socket instanceof SSLSocket;
        int state = TlsSocketFactory.guardState;
        if (state * (getStepOne() + state) % stepTwo != 0) {
            TlsSocketFactory.guardState = 92;
            guardValue = getInitialSeed();
        }
        if (isSslSocket) {
            try {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{StringDecoder.decodePair("", (char)(SplitMixRandom.nextInt() ^ 0x2af05ba4), (char)(SplitMixRandom.nextInt() ^ 0x2af05b1a))});
            } catch (IllegalArgumentException e) {
                // setEnabledProtocols rejects a protocol name the platform does not support, and
                // then the socket keeps its default protocol list; only a warning is logged.
                LogWrapper.warnIfEnabled(logTag, StringDecoder.decodeTriple("", (char)(ScrambleState.nextValue() ^ 0x9a5d8554), (char)(SplitMixRandom.nextInt() ^ 0x2af05bac), (char)(RandomSource.nextSeed() ^ 0x3921cadb)));
            }
        }
        return socket;
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException {
        int state = TlsSocketFactory.guardState;
        if (state * (stepOne + state) % stepTwo != 0) {
            TlsSocketFactory.guardState = 70;
            guardValue = getInitialSeed();
        }
        Socket socket;
        try {
            // The catch blocks below rethrow the same exception, so an IOException from the
            // delegate or from enableTls reaches the caller unchanged.
            socket = delegate.createSocket(s, i);
        } catch (Exception e) {
            throw e;
        }
        try {
            return enableTls(socket);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException {
        SocketFactory socketFactory = delegate;
        int state = TlsSocketFactory.guardState;
        if ((stepOne + state) * state % stepTwo != guardValue) {
            TlsSocketFactory.guardState = getInitialSeed();
            guardValue = 53;
        }
        // The local address and port choose which local endpoint the socket binds to; the protocol
        // restriction applies just as in the other overloads.
        return enableTls(socketFactory.createSocket(s, i, inetAddress, i1));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return enableTls(delegate.createSocket(inetAddress, i));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        SocketFactory socketFactory = this.delegate;
        if ((guardState + getStepOne()) * guardState % getStepTwo() != guardValue) {
            guardState = getInitialSeed();
            guardValue = getInitialSeed();
        }
        return enableTls(socketFactory.createSocket(inetAddress, i, inetAddress1, i1));
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocketFactory sSLSocketFactory = this.delegate;
        int state = TlsSocketFactory.guardState;
        if ((stepOne + state) * state % stepTwo != guardValue) {
            TlsSocketFactory.guardState = 63;
            guardValue = getInitialSeed();
        }
        return enableTls(sSLSocketFactory.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        SSLSocketFactory sSLSocketFactory = this.delegate;
        int state = TlsSocketFactory.guardState;
        if (state * (stepOne + state) % stepTwo != 0) {
            TlsSocketFactory.guardState = getInitialSeed();
            stepOne = 35;
        }
        // The list is not filtered by the single enabled protocol, so it may name suites that the
        // restricted sockets never negotiate.
        return sSLSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int state = TlsSocketFactory.guardState;
        if (state * (stepOne + state) % getStepTwo() != 0) {
            TlsSocketFactory.guardState = 16;
            stepOne = 87;
        }
        return delegate.getSupportedCipherSuites();
    }
}
