package com.tortazo.threatmetrix.behavior;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

public class ReflectionBridge {
    public static String primaryKey;
    public static String secondaryKey;
    public static int modulus = 2;
    public static int offset = 1;
    // Pending entries, keyed by their encoded bytes
    public static final Map<ByteBuffer, Object> bufferCache = new HashMap<>();
    public static int stateA = 96;
    public static int stateB;

    static {
        try {
            if ((offset + stateA) * stateA % modulus != stateB) {
                Method stateMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc89bc), (char) (CharKeyProvider.key() ^ 0xdcbc8976),
                        (char) (CharKeySource.key() ^ 0xbe0c7054)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc8967),
                        (char) (CharKeySource.key() ^ 0xbe0c705e)));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc894f),
                        (char) (CharKeySource.key() ^ 0xbe0c7053)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeySupplier.key() ^ 0x2681e734),
                        (char) (CharKeyHolder.key() ^ 0xf13da06)));
                stateB = (Integer) invoke(otherStateMethod, null);
                if ((offset + stateA) * stateA % modulus != stateB) {
                    Method resetMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (CharKeyHolder.key() ^ 0xf13da49),
                            (char) (CharKeyHolder.key() ^ 0xf13da0f)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (CharKeyHolder.key() ^ 0xf13da3e),
                            (char) (CharKeyHolder.key() ^ 0xf13da67),
                            (char) (CharKeySupplier.key() ^ 0x2681e78c)));
                    stateA = (Integer) invoke(resetMethod, null);
                    Method otherResetMethod = Class.forName(StringDecoder.decodeTriple("",
                            (char) (CharKeySupplier.key() ^ 0x2681e766),
                            (char) (CharKeySupplier.key() ^ 0x2681e7c5),
                            (char) (CharKeyHolder.key() ^ 0xf13da04)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (CharKeySource.key() ^ 0xbe0c70ab),
                            (char) (CharKeySource.key() ^ 0xbe0c7035),
                            (char) (CharKeySupplier.key() ^ 0x2681e78f)));
                    stateB = (Integer) invoke(otherResetMethod, null);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static boolean hasThreadWithId(String threadId) {
        try {
            int parsedId = Integer.parseInt(threadId);
            Method mapMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c7018), (char) (CharKeySupplier.key() ^ 0x2681e78b)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13da9d), (char) (CharKeyHolder.key() ^ 0xf13da0e)),
                    int.class);
            int targetId = (Integer) invoke(mapMethod, null, parsedId);
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            while (threadGroup != null) {
                int activeCount = threadGroup.activeCount();
                Thread[] threads = new Thread[activeCount];
                int count = threadGroup.enumerate(threads, true);
                for (int i = 0; i < count; i++) {
                    long id = threads[i].getId();
                    int state = stateA;
                    if ((offset + state) * state % modulus != stateB) {
                        stateA = 2;
                        Method stateMethod = Class.forName(StringDecoder.decodePair("",
                                (char) (CharKeyProvider.key() ^ 0xdcbc891d),
                                (char) (CharKeySupplier.key() ^ 0x2681e782)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (CharKeySource.key() ^ 0xbe0c70a5),
                                (char) (CharKeyHolder.key() ^ 0xf13da04)));
                        stateB = (Integer) invoke(stateMethod, null);
                        if ((offset + stateA) * stateA % modulus != stateB) {
                            stateA = 93;
                            stateB = 92;
                        }
                    }
                    if (id == targetId) {
                        return true;
                    }
                }
                threadGroup = threadGroup.getParent();
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void reportEvent(int sequence, long threadId, String className, String methodName,
            Object argument) {
        try {
            StringBuilder builder = new StringBuilder();
            int state = stateA;
            if ((offset + state) * state % modulus != stateB) {
                stateA = 79;
                stateB = 98;
            }
            String message = builder.append("").append(sequence)
                    .append(StringDecoder.decodePair("", (char) (CharKeySupplier.key() ^ 0x2681e71f),
                    (char) (CharKeySource.key() ^ 0xbe0c7056))).toString();
            Method idMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.key() ^ 0xbe0c700a),
                    (char) (CharKeySupplier.key() ^ 0x2681e75a),
                    (char) (CharKeySource.key() ^ 0xbe0c7050)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc8906), (char) (CharKeyHolder.key() ^ 0xf13da62),
                    (char) (CharKeyHolder.key() ^ 0xf13da06)), int.class);
            int mappedId = (Integer) invoke(idMethod, null, (int) threadId);
            message = new StringBuilder().append(message).append(mappedId)
                    .append(StringDecoder.decodeTriple("", (char) (CharKeyHolder.key() ^ 0xf13da6c),
                    (char) (CharKeySource.key() ^ 0xbe0c702b), (char) (CharKeyProvider.key() ^ 0xdcbc89de)))
                    .toString();
            message = new StringBuilder().append(message).append(className)
                    .append(StringDecoder.decodePair("", (char) (CharKeyHolder.key() ^ 0xf13da60),
                    (char) (CharKeyHolder.key() ^ 0xf13da00))).toString();
            message = new StringBuilder().append(message).append(methodName)
                    .append(StringDecoder.decodePair("", (char) (CharKeySupplier.key() ^ 0x2681e783),
                    (char) (CharKeySupplier.key() ^ 0x2681e78e))).toString();
            Method clockMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyHolder.key() ^ 0xf13da13), (char) (CharKeyHolder.key() ^ 0xf13daf3),
                    (char) (CharKeySupplier.key() ^ 0x2681e788)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c7034),
                    (char) (CharKeyHolder.key() ^ 0xf13da04)));
            long timestamp = (Long) invoke(clockMethod, null);
            message = new StringBuilder().append(message).append(timestamp).toString();
            Method encodeMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c7058),
                    (char) (CharKeySupplier.key() ^ 0x2681e78c)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeyHolder.key() ^ 0xf13daf6), (char) (CharKeyHolder.key() ^ 0xf13dac7),
                    (char) (CharKeyProvider.key() ^ 0xdcbc89de)),
                    Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13da8b), (char) (CharKeyProvider.key() ^ 0xdcbc89dd))));
            byte[] encoded = (byte[]) invoke(encodeMethod, null, message);
            state = stateA;
            if ((offset + state) * state % modulus != stateB) {
                stateA = 86;
                stateB = 41;
            }
            Method storeMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyHolder.key() ^ 0xf13da5c), (char) (CharKeyHolder.key() ^ 0xf13da73),
                    (char) (CharKeySource.key() ^ 0xbe0c7056)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c705a),
                    (char) (CharKeyHolder.key() ^ 0xf13da05)),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc899a),
                    (char) (CharKeySource.key() ^ 0xbe0c7047),
                    (char) (CharKeyHolder.key() ^ 0xf13da03))),
                    Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc8995), (char) (CharKeyProvider.key() ^ 0xdcbc89da))));
            invoke(storeMethod, null, encoded, argument);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] getEncodedKey() {
        try {
            int state = stateA;
            int currentOffset = offset;
            int currentModulus = modulus;
            if ((state + currentOffset) * state % currentModulus != stateB) {
                if (state * (currentOffset + state) % currentModulus != 0) {
                    Method stateMethod = Class.forName(StringDecoder.decodeTriple("",
                            (char) (CharKeySource.key() ^ 0xbe0c70bb),
                            (char) (CharKeyHolder.key() ^ 0xf13da70), (char) (CharKeyProvider.key() ^ 0xdcbc89de)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (CharKeyProvider.key() ^ 0xdcbc894d),
                            (char) (CharKeySource.key() ^ 0xbe0c7010),
                            (char) (CharKeyProvider.key() ^ 0xdcbc89db)));
                    stateA = (Integer) invoke(stateMethod, null);
                    stateB = 38;
                }
                stateA = 5;
                stateB = 12;
            }
            String key = secondaryKey;
            Method decodeMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySupplier.key() ^ 0x2681e750), (char) (CharKeySource.key() ^ 0xbe0c7055)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeySupplier.key() ^ 0x2681e70b), (char) (CharKeyHolder.key() ^ 0xf13da16),
                    (char) (CharKeySupplier.key() ^ 0x2681e78b)),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc8984), (char) (CharKeySupplier.key() ^ 0x2681e70c),
                    (char) (CharKeyProvider.key() ^ 0xdcbc89dc))));
            return (byte[]) invoke(decodeMethod, null, key);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static boolean isExpired(String timestamp, long now) {
        try {
            int state = stateA;
            int product = (offset + state) * state;
            Class<?> divisorClass = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySupplier.key() ^ 0x2681e73a), (char) (CharKeySource.key() ^ 0xbe0c7052)));
            String divisorName = StringDecoder.decodeTriple("",
                    (char) (CharKeySupplier.key() ^ 0x2681e78a), (char) (CharKeyHolder.key() ^ 0xf13dafe),
                    (char) (CharKeySupplier.key() ^ 0x2681e78c));
            Method divisorMethod = divisorClass.getMethod(divisorName);
            if (product % (Integer) invoke(divisorMethod, null) != stateB) {
                stateA = 35;
                stateB = 50;
            }
            long elapsed = now - Long.parseLong(timestamp);
            int currentState = stateA;
            int check = (offset + currentState) * currentState % modulus;
            Method checkMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySupplier.key() ^ 0x2681e759), (char) (CharKeySupplier.key() ^ 0x2681e789)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySupplier.key() ^ 0x2681e790), (char) (CharKeyHolder.key() ^ 0xf13da01)));
            if (check != (Integer) invoke(checkMethod, null)) {
                stateA = 22;
                stateB = 95;
            }
            return elapsed > 10000;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void startSession(String className, String methodName, String argument) {
        try {
            Method idMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySupplier.key() ^ 0x2681e7f6), (char) (CharKeySource.key() ^ 0xbe0c7099),
                    (char) (CharKeyHolder.key() ^ 0xf13da07)))
                    .getDeclaredMethod(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13da3d), (char) (CharKeySupplier.key() ^ 0x2681e78e)));
            int id = (Integer) invoke(idMethod, null);
            ProbeThread probeThread = new ProbeThread(id, className, methodName);
            int state = stateA;
            if (state * (offset + state) % modulus != 0) {
                stateA = 71;
                Method stateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc898d), (char) (CharKeySupplier.key() ^ 0x2681e78c)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyHolder.key() ^ 0xf13da93), (char) (CharKeyProvider.key() ^ 0xdcbc89d3)));
                stateB = (Integer) invoke(stateMethod, null);
            }
            Method setMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c7038), (char) (CharKeyProvider.key() ^ 0xdcbc89de)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySupplier.key() ^ 0x2681e762), (char) (CharKeySupplier.key() ^ 0x2681e78b)),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc89f7), (char) (CharKeyHolder.key() ^ 0xf13da4b),
                    (char) (CharKeyProvider.key() ^ 0xdcbc89de))));
            invoke(setMethod, probeThread, argument);
            String taskArgument;
            if (argument.isEmpty()) {
                int currentState = stateA;
                if (currentState * (offset + currentState) % modulus != 0) {
                    Method stateMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (CharKeySupplier.key() ^ 0x2681e770), (char) (CharKeySupplier.key() ^ 0x2681e782)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (CharKeySupplier.key() ^ 0x2681e769), (char) (CharKeyProvider.key() ^ 0xdcbc89d8)));
                    stateA = (Integer) invoke(stateMethod, null);
                    stateB = 5;
                }
                taskArgument = null;
            } else {
                taskArgument = argument;
            }
            Method startMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13da7e), (char) (0xdcbc89de ^ CharKeyProvider.key())))
                    .getDeclaredMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeyHolder.key() ^ 0xf13da20), (char) (CharKeySupplier.key() ^ 0x2681e79c),
                    (char) (CharKeyHolder.key() ^ 0xf13da00)),
                    Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c7070), (char) (CharKeyHolder.key() ^ 0xf13da0e))),
                    int.class,
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.key() ^ 0xbe0c7079), (char) (CharKeySource.key() ^ 0xbe0c70b0),
                    (char) (CharKeySupplier.key() ^ 0x2681e78a))),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySupplier.key() ^ 0x2681e762), (char) (CharKeyHolder.key() ^ 0xf13da0f),
                    (char) (CharKeyProvider.key() ^ 0xdcbc89dc))),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc898c), (char) (CharKeyProvider.key() ^ 0xdcbc8905),
                    (char) (CharKeyHolder.key() ^ 0xf13da06))));
            invoke(startMethod, null, probeThread, id, className, methodName, taskArgument);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void pruneCache(Map<String, Object> tasks, List<ByteBuffer> processed) {
        try {
            Method clockMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.key() ^ 0xbe0c7007), (char) (CharKeyHolder.key() ^ 0xf13da16),
                    (char) (CharKeyHolder.key() ^ 0xf13da06)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13da99), (char) (CharKeySource.key() ^ 0xbe0c7057)));
            long now = (Long) invoke(clockMethod, null);
            synchronized (bufferCache) {
                for (ByteBuffer buffer : bufferCache.keySet()) {
                    byte[] bytes = buffer.array();
                    Method decodeMethod;
                    try {
                        decodeMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (CharKeySource.key() ^ 0xbe0c701a),
                                (char) (CharKeySupplier.key() ^ 0x2681e71b),
                                (char) (CharKeySupplier.key() ^ 0x2681e788)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (CharKeyProvider.key() ^ 0xdcbc89bc),
                                (char) (CharKeySupplier.key() ^ 0x2681e788)),
                                Class.forName(StringDecoder.decodePair("",
                                (char) (CharKeySupplier.key() ^ 0x2681e717),
                                (char) (CharKeySupplier.key() ^ 0x2681e782))));
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object decoded = invoke(decodeMethod, null, bytes);
                    String entry;
                    try {
                        entry = (String) decoded;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    StringTokenizer tokenizer = new StringTokenizer(entry,
                            StringDecoder.decodePair("", (char) (CharKeyProvider.key() ^ 0xdcbc896e),
                            (char) (CharKeySource.key() ^ 0xbe0c705e)));
                    tokenizer.nextToken();
                    String threadId = tokenizer.nextToken();
                    String className = tokenizer.nextToken();
                    String methodName = tokenizer.nextToken();
                    String timestamp = tokenizer.nextToken();
                    Method expiryMethod;
                    try {
                        expiryMethod = Class.forName(StringDecoder.decodePair("",
                                (char) (CharKeyHolder.key() ^ 0xf13da92),
                                (char) (CharKeyProvider.key() ^ 0xdcbc89d8)))
                                .getDeclaredMethod(StringDecoder.decodeTriple("",
                                (char) (CharKeyProvider.key() ^ 0xdcbc89c7),
                                (char) (CharKeyProvider.key() ^ 0xdcbc895a),
                                (char) (CharKeyProvider.key() ^ 0xdcbc89df)),
                                Class.forName(StringDecoder.decodeTriple("",
                                (char) (CharKeyProvider.key() ^ 0xdcbc893a),
                                (char) (CharKeySource.key() ^ 0xbe0c704e),
                                (char) (CharKeySupplier.key() ^ 0x2681e78e))),
                                long.class);
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object expiryResult = invoke(expiryMethod, null, timestamp, now);
                    boolean expired;
                    try {
                        expired = (Boolean) expiryResult;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    if (!expired) {
                        Method threadCheckMethod;
                        try {
                            threadCheckMethod = Class.forName(StringDecoder.decodePair("",
                                    (char) (CharKeyHolder.key() ^ 0xf13da36),
                                    (char) (CharKeySource.key() ^ 0xbe0c705e)))
                                    .getDeclaredMethod(StringDecoder.decodePair("",
                                    (char) (CharKeySupplier.key() ^ 0x2681e7b3),
                                    (char) (CharKeySource.key() ^ 0xbe0c7054)),
                                    Class.forName(StringDecoder.decodeTriple("",
                                    (char) (CharKeySource.key() ^ 0xbe0c707e),
                                    (char) (CharKeyHolder.key() ^ 0xf13da93),
                                    (char) (CharKeyProvider.key() ^ 0xdcbc89d8))));
                        } catch (Throwable e) {
                            throw new IllegalMonitorStateException();
                        }
                        Object threadCheckResult = invoke(threadCheckMethod, null, threadId);
                        boolean threadAlive;
                        try {
                            threadAlive = (Boolean) threadCheckResult;
                        } catch (Throwable e) {
                            throw new IllegalMonitorStateException();
                        }
                        if (!threadAlive) {
                            processed.add(buffer);
                            tasks.put(className + StringDecoder.decodePair("",
                                    (char) (CharKeyHolder.key() ^ 0xf13dabc),
                                    (char) (CharKeyHolder.key() ^ 0xf13da04)) + methodName,
                                    bufferCache.get(buffer));
                        }
                    } else {
                        Method collectMethod;
                        try {
                            collectMethod = Class.forName(StringDecoder.decodeTriple("",
                                    (char) (CharKeySupplier.key() ^ 0x2681e782),
                                    (char) (CharKeyProvider.key() ^ 0xdcbc8922),
                                    (char) (CharKeySupplier.key() ^ 0x2681e78d)))
                                    .getDeclaredMethod(StringDecoder.decodePair("",
                                    (char) (CharKeySupplier.key() ^ 0x2681e7c5),
                                    (char) (CharKeySupplier.key() ^ 0x2681e782)),
                                    Class.forName(StringDecoder.decodePair("",
                                    (char) (CharKeyProvider.key() ^ 0xdcbc89b9),
                                    (char) (CharKeySupplier.key() ^ 0x2681e788))),
                                    Class.forName(StringDecoder.decodePair("",
                                    (char) (CharKeyProvider.key() ^ 0xdcbc8912),
                                    (char) (CharKeySupplier.key() ^ 0x2681e78c))),
                                    Class.forName(StringDecoder.decodePair("",
                                    (char) (CharKeySource.key() ^ 0xbe0c7001),
                                    (char) (CharKeyHolder.key() ^ 0xf13da02))),
                                    Class.forName(StringDecoder.decodeTriple("",
                                    (char) (CharKeyProvider.key() ^ 0xdcbc8947),
                                    (char) (CharKeySource.key() ^ 0xbe0c7027),
                                    (char) (CharKeySupplier.key() ^ 0x2681e789))),
                                    Class.forName(StringDecoder.decodePair("",
                                    (char) (CharKeySource.key() ^ 0xbe0c70e8),
                                    (char) (CharKeySupplier.key() ^ 0x2681e788))));
                        } catch (Throwable e) {
                            throw new IllegalMonitorStateException();
                        }
                        invoke(collectMethod, null, buffer, processed, tasks, className, methodName);
                    }
                }
                for (ByteBuffer buffer : processed) {
                    bufferCache.remove(buffer);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] encryptString(String text) {
        try {
            byte[] bytes;
            try {
                bytes = text.getBytes();
            } catch (Exception e) {
                return new byte[0];
            }
            Method keyMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyHolder.key() ^ 0xf13da9c), (char) (CharKeyHolder.key() ^ 0xf13daca),
                    (char) (CharKeySource.key() ^ 0xbe0c7052)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c70c5),
                    (char) (CharKeySource.key() ^ 0xbe0c7052)));
            Object keyResult;
            try {
                keyResult = invoke(keyMethod, null);
            } catch (Exception e) {
                return new byte[0];
            }
            byte[] keyBytes = (byte[]) keyResult;
            Method ivMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc89be), (char) (CharKeySource.key() ^ 0xbe0c7051)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13da31), (char) (CharKeySupplier.key() ^ 0x2681e783)));
            Object ivResult;
            try {
                ivResult = invoke(ivMethod, null);
            } catch (Exception e) {
                return new byte[0];
            }
            byte[] ivBytes = (byte[]) ivResult;
            int state = stateA;
            Method offsetMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13dad4), (char) (CharKeyHolder.key() ^ 0xf13da00)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13da7e), (char) (CharKeyProvider.key() ^ 0xdcbc89df)));
            int offsetValue = (Integer) invoke(offsetMethod, null);
            if (state * (offsetValue + state) % modulus != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharKeyHolder.key() ^ 0xf13dae9), (char) (CharKeySupplier.key() ^ 0x2681e7ca),
                        (char) (CharKeySupplier.key() ^ 0x2681e78d)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc8966), (char) (CharKeyHolder.key() ^ 0xf13da43),
                        (char) (CharKeySupplier.key() ^ 0x2681e78e)));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharKeySupplier.key() ^ 0x2681e7cf), (char) (CharKeySupplier.key() ^ 0x2681e702),
                        (char) (CharKeySource.key() ^ 0xbe0c7053)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeySource.key() ^ 0xbe0c70b5),
                        (char) (CharKeySource.key() ^ 0xbe0c7043),
                        (char) (CharKeySource.key() ^ 0xbe0c7054)));
                stateB = (Integer) invoke(otherStateMethod, null);
            }
            Method cipherMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyHolder.key() ^ 0xf13da7c), (char) (CharKeyProvider.key() ^ 0xdcbc893d),
                    (char) (CharKeySupplier.key() ^ 0x2681e78a)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c706f),
                    (char) (CharKeySource.key() ^ 0xbe0c7056)),
                    Class.forName(StringDecoder.decodePair("", (char) (CharKeySource.key() ^ 0xbe0c700b),
                    (char) (CharKeyProvider.key() ^ 0xdcbc89d8))),
                    Class.forName(StringDecoder.decodePair("", (char) (CharKeyHolder.key() ^ 0xf13daf8),
                    (char) (CharKeyHolder.key() ^ 0xf13da03))),
                    Class.forName(StringDecoder.decodePair("", (char) (CharKeySource.key() ^ 0xbe0c7059),
                    (char) (CharKeySource.key() ^ 0xbe0c7057))));
            Object encrypted;
            try {
                encrypted = invoke(cipherMethod, null, bytes, keyBytes, ivBytes);
            } catch (Exception e) {
                return new byte[0];
            }
            return (byte[]) encrypted;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static int nextRandomId() {
        try {
            Random random = new Random();
            int state = stateA;
            if ((offset + state) * state % modulus != stateB) {
                Method stateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc8945), (char) (CharKeySupplier.key() ^ 0x2681e783)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeyHolder.key() ^ 0xf13da4a), (char) (CharKeyProvider.key() ^ 0xdcbc895e),
                        (char) (CharKeyProvider.key() ^ 0xdcbc89d9)));
                int newState = (Integer) invoke(stateMethod, null);
                stateA = newState;
                int product = (offset + newState) * newState;
                Method divisorMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharKeyHolder.key() ^ 0xf13dab7), (char) (CharKeyProvider.key() ^ 0xdcbc8966),
                        (char) (0xdcbc89d9 ^ CharKeyProvider.key())))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyHolder.key() ^ 0xf13da2c),
                        (char) (CharKeySource.key() ^ 0xbe0c7054)));
                if (product % (Integer) invoke(divisorMethod, null) != stateB) {
                    stateA = 94;
                    stateB = 11;
                }
                stateB = 65;
            }
            return random.nextInt(Integer.MAX_VALUE);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runStartupTasks() throws Exception {
        try {
            Map<String, Object> tasks = new HashMap<>();
            List<ByteBuffer> processed = new ArrayList<>();
            Method pruneMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.key() ^ 0xbe0c701a), (char) (CharKeyHolder.key() ^ 0xf13dac1),
                    (char) (CharKeySource.key() ^ 0xbe0c7053)))
                    .getDeclaredMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc8972), (char) (CharKeyHolder.key() ^ 0xf13da0b),
                    (char) (CharKeyProvider.key() ^ 0xdcbc89d9)),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyHolder.key() ^ 0xf13da36), (char) (CharKeyProvider.key() ^ 0xdcbc89b7),
                    (char) (CharKeyHolder.key() ^ 0xf13da06))),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc89f8), (char) (CharKeySource.key() ^ 0xbe0c704e),
                    (char) (CharKeyHolder.key() ^ 0xf13da05))));
            invoke(pruneMethod, null, tasks, processed);
            Set<String> keys = tasks.keySet();
            int state = stateA;
            int currentOffset = offset;
            int currentModulus = modulus;
            if ((state + currentOffset) * state % currentModulus != stateB) {
                if (state * (currentOffset + state) % currentModulus != 0) {
                    stateA = 23;
                    Method stateMethod = Class.forName(StringDecoder.decodeTriple("",
                            (char) (CharKeySource.key() ^ 0xbe0c70b9),
                            (char) (CharKeyProvider.key() ^ 0xdcbc89f4), (char) (CharKeySupplier.key() ^ 0x2681e78f)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (CharKeySupplier.key() ^ 0x2681e711), (char) (CharKeyProvider.key() ^ 0xdcbc89dc)));
                    stateB = (Integer) invoke(stateMethod, null);
                }
                stateA = 51;
                stateB = 95;
            }
            for (String key : keys) {
                StringTokenizer tokenizer = new StringTokenizer(key,
                        StringDecoder.decodePair("", (char) (CharKeySupplier.key() ^ 0x2681e7d5),
                        (char) (CharKeyHolder.key() ^ 0xf13da06)));
                String className = tokenizer.nextToken();
                String methodName = tokenizer.nextToken();
                Class<?> taskClass = Class.forName(className);
                Object argument = tasks.get(key);
                if (argument == null) {
                    taskClass.getMethod(methodName).invoke(null);
                    continue;
                }
                if (argument instanceof String) {
                    taskClass.getMethod(methodName, String.class).invoke(null, (String) argument);
                    continue;
                }
                taskClass.getMethod(methodName, Context.class).invoke(null, (Context) argument);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void startThreadWithTask(Thread thread, int sequence, String className, String methodName,
            Object argument) {
        try {
            long id = thread.getId();
            Class<?> sequenceClass = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc895d), (char) (CharKeyProvider.key() ^ 0xdcbc89d8)));
            String sequenceName = StringDecoder.decodePair("", (char) (CharKeyProvider.key() ^ 0xdcbc89df),
                    (char) (CharKeySupplier.key() ^ 0x2681e78d));
            Method sequenceMethod = sequenceClass.getMethod(sequenceName, int.class, long.class);
            int taskSequence = (Integer) invoke(sequenceMethod, null, sequence, id);
            synchronized (bufferCache) {
                long threadId = thread.getId();
                Method reportMethod;
                try {
                    reportMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (CharKeySupplier.key() ^ 0x2681e7fd), (char) (CharKeySupplier.key() ^ 0x2681e78a)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (CharKeyHolder.key() ^ 0xf13da0b), (char) (CharKeyHolder.key() ^ 0xf13daa7),
                            (char) (CharKeySupplier.key() ^ 0x2681e788)), int.class, long.class,
                            Class.forName(StringDecoder.decodeTriple("",
                            (char) (CharKeyProvider.key() ^ 0xdcbc8971), (char) (CharKeyHolder.key() ^ 0xf13dae9),
                            (char) (CharKeyProvider.key() ^ 0xdcbc89d8))),
                            Class.forName(StringDecoder.decodeTriple("",
                            (char) (CharKeyProvider.key() ^ 0xdcbc89fe), (char) (CharKeyHolder.key() ^ 0xf13dac6),
                            (char) (CharKeySource.key() ^ 0xbe0c7056))),
                            Class.forName(StringDecoder.decodeTriple("",
                            (char) (CharKeySource.key() ^ 0xbe0c706a),
                            (char) (CharKeyHolder.key() ^ 0xf13dafc), (char) (CharKeyProvider.key() ^ 0xdcbc89dc))));
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                invoke(reportMethod, null, taskSequence, threadId, className, methodName, argument);
                thread.start();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void collectEntry(ByteBuffer buffer, List<ByteBuffer> processed, Map<String, Object> tasks,
            String className, String methodName) {
        try {
            int state = stateA;
            if ((offset + state) * state % modulus != stateB) {
                Method stateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyHolder.key() ^ 0xf13da05), (char) (CharKeySource.key() ^ 0xbe0c7054)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc8935), (char) (CharKeySource.key() ^ 0xbe0c7057)));
                stateA = (Integer) invoke(stateMethod, null);
                stateB = 48;
            }
            processed.add(buffer);
            StringBuilder builder = new StringBuilder().append(className);
            Method valueMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.key() ^ 0xbe0c70af),
                    (char) (CharKeySource.key() ^ 0xbe0c702b),
                    (char) (CharKeyHolder.key() ^ 0xf13da01)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeySupplier.key() ^ 0x2681e7e2), (char) (CharKeyProvider.key() ^ 0xdcbc89c9),
                    (char) (CharKeySource.key() ^ 0xbe0c7053)));
            int value = (Integer) invoke(valueMethod, null);
            if (value * (offset + value) % modulus != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyHolder.key() ^ 0xf13da0a),
                        (char) (CharKeyProvider.key() ^ 0xdcbc89de)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeySupplier.key() ^ 0x2681e733), (char) (CharKeyProvider.key() ^ 0xdcbc8992),
                        (char) (0xf13da05 ^ CharKeyHolder.key())));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeySupplier.key() ^ 0x2681e712),
                        (char) (CharKeySource.key() ^ 0xbe0c7053)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc89fc), (char) (CharKeyProvider.key() ^ 0xdcbc89d9)));
                stateB = (Integer) invoke(otherStateMethod, null);
            }
            String key = builder.append(StringDecoder.decodePair("", (char) (CharKeyHolder.key() ^ 0xf13da9e),
                    (char) (CharKeySupplier.key() ^ 0x2681e78f))).append(methodName).toString();
            tasks.put(key, bufferCache.get(buffer));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static long currentTime() {
        try {
            Method method;
            try {
                method = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeySource.key() ^ 0xbe0c7015), (char) (CharKeySupplier.key() ^ 0x2681e78b)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeySource.key() ^ 0xbe0c7067), (char) (CharKeyHolder.key() ^ 0xf13da06)));
            } catch (Exception e) {
                return 0L;
            }
            int state = stateA;
            int currentOffset = offset;
            int currentModulus = modulus;
            int check = (state + currentOffset) * state % currentModulus;
            int expected = stateB;
            if (check != expected) {
                if ((currentOffset + state) * state % currentModulus != expected) {
                    Method stateMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (CharKeySupplier.key() ^ 0x2681e775),
                            (char) (CharKeySource.key() ^ 0xbe0c7055)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (CharKeySupplier.key() ^ 0x2681e7de), (char) (CharKeySupplier.key() ^ 0x2681e783)));
                    stateA = (Integer) invoke(stateMethod, null);
                    stateB = 85;
                }
                Method stateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyHolder.key() ^ 0xf13dad1), (char) (CharKeyHolder.key() ^ 0xf13da07)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeySource.key() ^ 0xbe0c7070), (char) (CharKeyHolder.key() ^ 0xf13da5f),
                        (char) (CharKeySource.key() ^ 0xbe0c7050)));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeySource.key() ^ 0xbe0c7094), (char) (CharKeySupplier.key() ^ 0x2681e789)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyHolder.key() ^ 0xf13da97), (char) (0xf13da06 ^ CharKeyHolder.key())));
                stateB = (Integer) invoke(otherStateMethod, null);
            }
            try {
                return (Long) method.invoke(null);
            } catch (Exception e) {
                return 0L;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initialize(String className, String methodName, Context context) {
        try {
            Method idMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySupplier.key() ^ 0x2681e7ac), (char) (CharKeyHolder.key() ^ 0xf13da04)))
                    .getDeclaredMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc8915), (char) (CharKeyProvider.key() ^ 0xdcbc89cc),
                    (char) (CharKeyProvider.key() ^ 0xdcbc89dd)));
            int id = (Integer) invoke(idMethod, null);
            ProbeThread probeThread = new ProbeThread(id, className, methodName);
            int state = stateA;
            if ((offset + state) * state % modulus != stateB) {
                Method stateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeySupplier.key() ^ 0x2681e767), (char) (CharKeyProvider.key() ^ 0xdcbc89d2)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc8952), (char) (CharKeyHolder.key() ^ 0xf13daaf),
                        (char) (CharKeySource.key() ^ 0xbe0c7052)));
                stateA = (Integer) invoke(stateMethod, null);
                stateB = 89;
            }
            Method setMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13da06), (char) (CharKeySource.key() ^ 0xbe0c705f)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c7082), (char) (0xf13da04 ^ CharKeyHolder.key())),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySupplier.key() ^ 0x2681e795), (char) (CharKeyHolder.key() ^ 0xf13da68),
                    (char) (CharKeySource.key() ^ 0xbe0c7053))));
            invoke(setMethod, probeThread, context);
            Method startMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c701a), (char) (CharKeyProvider.key() ^ 0xdcbc89d3)))
                    .getDeclaredMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc89d4), (char) (CharKeyHolder.key() ^ 0xf13da7f),
                    (char) (CharKeyHolder.key() ^ 0xf13da00)),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySupplier.key() ^ 0x2681e733), (char) (CharKeySupplier.key() ^ 0x2681e7de),
                    (char) (CharKeySource.key() ^ 0xbe0c7050))), int.class,
                    Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13dad3), (char) (CharKeySource.key() ^ 0xbe0c7051))),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.key() ^ 0xbe0c70ac), (char) (CharKeyHolder.key() ^ 0xf13dad5),
                    (char) (CharKeyProvider.key() ^ 0xdcbc89de))),
                    Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySupplier.key() ^ 0x2681e7fc), (char) (CharKeyProvider.key() ^ 0xdcbc894c),
                    (char) (CharKeySupplier.key() ^ 0x2681e789))));
            invoke(startMethod, null, probeThread, id, className, methodName, context);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void removeByTimestamp(long entryKey) {
        try {
            synchronized (bufferCache) {
                for (ByteBuffer buffer : bufferCache.keySet()) {
                    byte[] bytes = buffer.array();
                    Method decodeMethod;
                    try {
                        decodeMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (CharKeySource.key() ^ 0xbe0c70fd),
                                (char) (CharKeyHolder.key() ^ 0xf13dac0),
                                (char) (CharKeyProvider.key() ^ 0xdcbc89df)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (CharKeyProvider.key() ^ 0xdcbc8987),
                                (char) (CharKeySupplier.key() ^ 0x2681e78f)),
                                Class.forName(StringDecoder.decodeTriple("",
                                (char) (CharKeySupplier.key() ^ 0x2681e715),
                                (char) (CharKeySupplier.key() ^ 0x2681e7d2),
                                (char) (CharKeySource.key() ^ 0xbe0c7055))));
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object decoded = invoke(decodeMethod, null, bytes);
                    String entry;
                    try {
                        entry = (String) decoded;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    if (Long.parseLong(new StringTokenizer(entry,
                            StringDecoder.decodePair("", (char) (CharKeyHolder.key() ^ 0xf13da46),
                            (char) (CharKeyProvider.key() ^ 0xdcbc89dd))).nextToken()) == entryKey) {
                        bufferCache.remove(buffer);
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String decodeString(byte[] bytes) {
        try {
            Method keyMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc89d7), (char) (CharKeyProvider.key() ^ 0xdcbc89dc)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc8953), (char) (CharKeyHolder.key() ^ 0xf13daa7),
                    (char) (CharKeyProvider.key() ^ 0xdcbc89da)));
            Object keyResult;
            try {
                keyResult = invoke(keyMethod, null);
            } catch (Exception e) {
                return "";
            }
            byte[] keyBytes = (byte[]) keyResult;
            Method ivMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c705b), (char) (CharKeySource.key() ^ 0xbe0c7055)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc896f), (char) (CharKeyHolder.key() ^ 0xf13dac1),
                    (char) (CharKeyHolder.key() ^ 0xf13da02)));
            Object ivResult;
            try {
                ivResult = invoke(ivMethod, null);
            } catch (Exception e) {
                return "";
            }
            byte[] ivBytes = (byte[]) ivResult;
            Method cipherMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13dae6), (char) (CharKeySupplier.key() ^ 0x2681e78d)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13dad5), (char) (CharKeySource.key() ^ 0xbe0c7052)),
                    Class.forName(StringDecoder.decodePair("", (char) (CharKeyProvider.key() ^ 0xdcbc8982),
                    (char) (0xbe0c7052 ^ CharKeySource.key()))),
                    Class.forName(StringDecoder.decodePair("", (char) (CharKeySupplier.key() ^ 0x2681e764),
                    (char) (CharKeySource.key() ^ 0xbe0c705f))),
                    Class.forName(StringDecoder.decodePair("", (char) (CharKeyHolder.key() ^ 0xf13da2e),
                    (char) (CharKeySupplier.key() ^ 0x2681e78b))));
            Object decrypted;
            try {
                decrypted = invoke(cipherMethod, null, bytes, keyBytes, ivBytes);
            } catch (Exception e) {
                return "";
            }
            byte[] plain = (byte[]) decrypted;
            String result;
            try {
                result = new String(plain);
            } catch (Exception e) {
                return "";
            }
            int state = stateA;
            int currentOffset = offset;
            int currentModulus = modulus;
            if ((state + currentOffset) * state % currentModulus != 0) {
                if (state * (currentOffset + state) % currentModulus != 0) {
                    Method stateMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (CharKeySource.key() ^ 0xbe0c708c),
                            (char) (CharKeySource.key() ^ 0xbe0c7050)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (CharKeySupplier.key() ^ 0x2681e7a2), (char) (CharKeyHolder.key() ^ 0xf13da0e)));
                    stateA = (Integer) invoke(stateMethod, null);
                    stateB = 6;
                }
                Method stateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc8905), (char) (CharKeySupplier.key() ^ 0x2681e78e)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeySupplier.key() ^ 0x2681e795), (char) (CharKeyProvider.key() ^ 0xdcbc89b8),
                        (char) (CharKeyHolder.key() ^ 0xf13da00)));
                stateA = (Integer) invoke(stateMethod, null);
                stateB = 95;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] getPrimaryKeyBytes() {
        try {
            int state = stateA;
            if ((offset + state) * state % modulus != stateB) {
                Method addendMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharKeySupplier.key() ^ 0x2681e71f), (char) (CharKeyHolder.key() ^ 0xf13da97),
                        (char) (CharKeyHolder.key() ^ 0xf13da02)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeySupplier.key() ^ 0x2681e72c), (char) (CharKeyProvider.key() ^ 0xdcbc897c),
                        (char) (CharKeySupplier.key() ^ 0x2681e788)));
                int product = (state + (Integer) invoke(addendMethod, null)) * stateA;
                Method divisorMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyHolder.key() ^ 0xf13da2c), (char) (CharKeySupplier.key() ^ 0x2681e78a)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyHolder.key() ^ 0xf13da30), (char) (CharKeySource.key() ^ 0xbe0c7051)));
                if (product % (Integer) invoke(divisorMethod, null) != stateB) {
                    Method stateMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (CharKeyProvider.key() ^ 0xdcbc8921),
                            (char) (CharKeySource.key() ^ 0xbe0c705f)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (CharKeySupplier.key() ^ 0x2681e730), (char) (CharKeyProvider.key() ^ 0xdcbc8929),
                            (char) (CharKeyHolder.key() ^ 0xf13da02)));
                    stateA = (Integer) invoke(stateMethod, null);
                    Method otherStateMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (CharKeySource.key() ^ 0xbe0c70de),
                            (char) (CharKeyProvider.key() ^ 0xdcbc89dc)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (CharKeySupplier.key() ^ 0x2681e726), (char) (CharKeySupplier.key() ^ 0x2681e780),
                            (char) (CharKeyHolder.key() ^ 0xf13da06)));
                    stateB = (Integer) invoke(otherStateMethod, null);
                }
                Method stateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeySupplier.key() ^ 0x2681e7ef), (char) (CharKeyProvider.key() ^ 0xdcbc89de)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeySource.key() ^ 0xbe0c70ac), (char) (CharKeyHolder.key() ^ 0xf13da14),
                        (char) (CharKeyProvider.key() ^ 0xdcbc89db)));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeySupplier.key() ^ 0x2681e7b0), (char) (CharKeyProvider.key() ^ 0xdcbc89da)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeyHolder.key() ^ 0xf13dad7), (char) (CharKeyHolder.key() ^ 0xf13da64),
                        (char) (CharKeyProvider.key() ^ 0xdcbc89df)));
                stateB = (Integer) invoke(otherStateMethod, null);
            }
            String key = primaryKey;
            Method decodeMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (CharKeySource.key() ^ 0xbe0c7008), (char) (CharKeySupplier.key() ^ 0x2681e712),
                    (char) (0xdcbc89db ^ CharKeyProvider.key())))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c7021), (char) (0xdcbc89de ^ CharKeyProvider.key())),
                    Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc8931), (char) (CharKeyProvider.key() ^ 0xdcbc89d9))));
            return (byte[]) invoke(decodeMethod, null, key);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void cacheValue(byte[] bytes, Object value) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            bufferCache.put(buffer, value);
            int state = stateA;
            int currentOffset = offset;
            int product = (currentOffset + state) * state;
            Method addendMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeySource.key() ^ 0xbe0c709a), (char) (CharKeyProvider.key() ^ 0xdcbc89de)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySupplier.key() ^ 0x2681e746), (char) (CharKeySource.key() ^ 0xbe0c7054)));
            int sum = (Integer) invoke(addendMethod, null) + offset;
            Method factorMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13daef), (char) (CharKeyHolder.key() ^ 0xf13da04)))
                    .getMethod(StringDecoder.decodePair("", (char) (CharKeyHolder.key() ^ 0xf13da19),
                    (char) (CharKeySource.key() ^ 0xbe0c705f)));
            int scaled = sum * (Integer) invoke(factorMethod, null);
            Method divisorMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc896d), (char) (CharKeySource.key() ^ 0xbe0c7052)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (CharKeyHolder.key() ^ 0xf13da24), (char) (CharKeyProvider.key() ^ 0xdcbc89d3),
                    (char) (0xbe0c7054 ^ CharKeySource.key())));
            if (scaled % (Integer) invoke(divisorMethod, null) != stateB) {
                Method stateMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyProvider.key() ^ 0xdcbc890b), (char) (CharKeySource.key() ^ 0xbe0c7052)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeyHolder.key() ^ 0xf13dac3), (char) (CharKeyProvider.key() ^ 0xdcbc898b),
                        (char) (CharKeyProvider.key() ^ 0xdcbc89db)));
                stateA = (Integer) invoke(stateMethod, null);
                stateB = 12;
            }
            if (product % modulus == stateB) {
                return;
            }
            Method stateMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyProvider.key() ^ 0xdcbc89ed), (char) (CharKeyHolder.key() ^ 0xf13da00)))
                    .getMethod(StringDecoder.decodePair("", (char) (CharKeyProvider.key() ^ 0xdcbc8935),
                    (char) (CharKeySupplier.key() ^ 0x2681e78d)));
            stateA = (Integer) invoke(stateMethod, null);
            Method otherStateMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.key() ^ 0xf13da26), (char) (CharKeySupplier.key() ^ 0x2681e788)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (CharKeySupplier.key() ^ 0x2681e728), (char) (CharKeySource.key() ^ 0xbe0c7053)));
            stateB = (Integer) invoke(otherStateMethod, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int checkValue(int value) {
        try {
            int state = stateA;
            int currentOffset = offset;
            int currentModulus = modulus;
            int check = (state + currentOffset) * state % currentModulus;
            if ((currentOffset + state) * state % currentModulus != stateB) {
                stateA = 17;
                Method stateMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharKeyHolder.key() ^ 0xf13da14), (char) (CharKeySupplier.key() ^ 0x2681e7c4),
                        (char) (CharKeyHolder.key() ^ 0xf13da04)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (CharKeyHolder.key() ^ 0xf13da31), (char) (CharKeyHolder.key() ^ 0xf13dacd),
                        (char) (CharKeySupplier.key() ^ 0x2681e78a)));
                stateB = (Integer) invoke(stateMethod, null);
            }
            if (check != stateB) {
                stateA = 90;
                Method stateMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (CharKeySource.key() ^ 0xbe0c702b), (char) (CharKeyHolder.key() ^ 0xf13da24),
                        (char) (CharKeySupplier.key() ^ 0x2681e78b)))
                        .getMethod(StringDecoder.decodePair("", (char) (CharKeySupplier.key() ^ 0x2681e75f),
                        (char) (CharKeySupplier.key() ^ 0x2681e78c)));
                stateB = (Integer) invoke(stateMethod, null);
            }
            return value;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    public static int twoValue() {
        return 2;
    }

    public static int fiftySevenValue() {
        return 57;
    }

    // Invokes reflectively and throws the target's own exception instead of its wrapper
    private static Object invoke(Method method, Object target, Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
