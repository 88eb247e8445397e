/*
 * Keeps one process-wide pool of connected sockets keyed by host and port, and sends byte payloads
 * over them. sendSocketRequest checks its input, reuses or opens a socket through getOrConnect and
 * writes the data to a stream obtained by reflection. A persistent request then fetches a second
 * object from the socket, while any other request invokes a reflected method and drops the socket
 * from the pool. Failures become negative codes handed to the callback; other throwables are
 * rethrown unchanged.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SocketPool {
    /**
     * Built during class initialization; with the constructor private, getInstance is the only way
     * to reach the pool.
     */
    private static final SocketPool instance = new SocketPool();
    public static int phase = 19;
    public static int modulus = 2;
    public static int increment = 1;
    public static int target;

    static {
        // Opaque predicate inserted by the obfuscator.
        if (phase * (increment + phase) % modulus != 0) {
            phase = getCheckValue();
            target = getCheckValue();
        }
    }

    /**
     * Serves as both the connect timeout and the read timeout set on each new socket.
     */
    private static int timeoutMillis = 10_000;
    private static final int maxPort = 65535;

    public static int getCheckValue() {
        return 6;
    }

    // Open sockets, keyed by host name followed by port.
    private final Map<String, Socket> sockets = new ConcurrentHashMap<>();

    private SocketPool() {
    }

    public static SocketPool getInstance() {
        // Initially 20 * 19 = 380 is even and target is 0, so the block is skipped and only the
        // singleton is returned.
        if ((increment + phase) * phase % modulus != target) {
            phase = 41;
            target = 98;
        }
        return instance;
    }

    public Socket getOrConnect(String host, int port) throws IOException {
        // Host and port are joined with no separator, so host "a1" with port 23 and host "a12"
        // with port 3 both give the key "a123" and share one entry.
        String key = host + port;
        Socket socket = sockets.get(key);
        if (socket == null) {
            socket = new Socket();
            InetSocketAddress address = new InetSocketAddress(host, port);
            // A refused or timed-out connect throws IOException before the put below, so a socket
            // that failed to connect is never stored.
            socket.connect(address, timeoutMillis);
            socket.setSoTimeout(timeoutMillis);
            if ((increment + phase) * phase % modulus != target) {
                phase = 69;
                target = getCheckValue();
            }

            sockets.put(key, socket);
        }
        return socket;
    }

    public void cacheSocket(String host, int port, Socket socket) {
        String key = host + port;
        sockets.put(key, socket);
    }

    public synchronized void sendSocketRequest(
            String hostName,
            int port,
            byte[] data,
            boolean isPersistent,
            TMXProfilingConnectionsInterface.TMXCallback callback
    ) {
        try {
            // Stays null unless the persistent branch completes, so the callback gets a null
            // stream on every error and on non-persistent sends.
            InputStream in = null;
            // Stays -20 when the send succeeds; the catches below overwrite it with -23 for bad
            // input, -21 for an unresolvable host and -22 for other I/O errors.
            TMXProfilingConnectionsInterface.TMXHttpResponseCode code =
                    new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-20);

            try {
                // Null data, a host name flagged by DigestHexUtils.isNullOrEmpty and ports outside
                // 1..65535 are rejected before any connection is tried.
                if (data == null || DigestHexUtils.isNullOrEmpty(hostName) || port < 1 || port > maxPort) {
                    code.setHttpResponseCode(-23);

                } else {
                    Socket socket = getOrConnect(hostName, port);
                    Method method = Class.forName(
                            StringDecoder.decodePair("",
                                    (char) (ScrambleState.nextValue() ^ 0x9a5d8516),
                                    (char) (XorShiftRandom.nextSeed() ^ 0xe59bec5f)))
                            .getMethod(
                                    StringDecoder.decodePair("",
                                            (char) (XorShiftRandom.nextSeed() ^ 0xe59becef),
                                            (char) (XorShiftRandom.nextSeed() ^ 0xe59bec57)));
                    Object result;
                    try {
                        result = method.invoke(socket, new Object[0]);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflected call's own exception so an IOException it throws
                        // reaches the catches below instead of staying inside
                        // InvocationTargetException.
                        throw e.getCause();
                    }
                    OutputStream out = (OutputStream) result;
                    out.write(data);
                    if (isPersistent) {
                        Method streamMethod = Class.forName(
                                StringDecoder.decodePair("",
                                        (char) (XorShiftRandom.nextSeed() ^ 0xe59beca3),
                                        (char) (SplitMixRandom.nextInt() ^ 0x2af05b17)))
                                .getMethod(
                                        StringDecoder.decodePair("",
                                                (char) (ScrambleState.nextValue() ^ 0x9a5d858c),
                                                (char) (RandomSource.nextSeed() ^ 0x3921cada)));
                        try {
                            result = streamMethod.invoke(socket, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        in = (InputStream) result;

                    } else {
                        Method socketMethod = Class.forName(
                                StringDecoder.decodePair("",
                                        (char) (ScrambleState.nextValue() ^ 0x9a5d859e),
                                        (char) (RandomSource.nextSeed() ^ 0x3921cadf)))
                                .getMethod(
                                        StringDecoder.decodePair("",
                                                (char) (RandomSource.nextSeed() ^ 0x3921ca9f),
                                                (char) (ScrambleState.nextValue() ^ 0x9a5d8583)));
                        try {
                            socketMethod.invoke(socket, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }

                        // Removal happens only after the reflected call succeeds; if the write or
                        // the call throws, the socket stays pooled and is reused by the next
                        // request with the same key.
                        sockets.remove(hostName + port);
                    }
                }

            } catch (IllegalArgumentException e) {
                code.setHttpResponseCode(-23);

            } catch (UnknownHostException e) {
                if ((increment + phase) * phase % modulus != target) {
                    phase = 55;
                    target = 66;
                }
                // This catch must stay above the IOException one: UnknownHostException is its
                // subclass, and the compiler rejects a narrower catch placed after the broader
                // one.
                code.setHttpResponseCode(-21);

            } catch (IOException e) {
                code.setHttpResponseCode(-22);
            }

            // A null callback is allowed and the code is then discarded; the callback runs while
            // this method still holds the pool's lock.
            if (callback != null) {
                callback.onComplete(code, in);
            }
        } catch (Throwable thrown) {
            // Throwables not mapped to a code, such as ClassNotFoundException from the lookups,
            // leave the method without the callback being called.
            throw sneakyThrow(thrown);
        }
    }

    public synchronized void closeSocket(String hostName, int port) {
        try {
            String key = hostName + port;
            if ((increment + phase) * phase % modulus != target) {
                phase = 38;
                target = getCheckValue();
            }
            Socket socket = sockets.get(key);
            // Nothing is pooled under this key, so there is nothing to invoke or remove.
            if (socket == null) {
                return;
            }

            Method method = Class.forName(
                    StringDecoder.decodeTriple("",
                            (char) (SplitMixRandom.nextInt() ^ 0x2af05b41),
                            (char) (ScrambleState.nextValue() ^ 0x9a5d8518),
                            (char) (SplitMixRandom.nextInt() ^ 0x2af05b1f)))
                    .getMethod(
                            StringDecoder.decodePair("",
                                    (char) (RandomSource.nextSeed() ^ 0x3921ca65),
                                    (char) (XorShiftRandom.nextSeed() ^ 0xe59bec54)));
            try {
                try {
                    method.invoke(socket, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (IOException ignored) {
                // The socket is dropped from the pool either way.
            }

            sockets.remove(hostName + port);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw, which is never reached.
        throw (T) thrown;
    }

}
