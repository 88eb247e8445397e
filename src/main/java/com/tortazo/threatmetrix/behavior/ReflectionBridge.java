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
                Method stateMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89bc), (char) (CharKeyB.seededValue() ^ 0xdcbc8976),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7054)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc8967),
                        (char) (CharKeyD.getKey() ^ 0xbe0c705e)));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc894f),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7053)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e734),
                        (char) (RandomSource.nextInt() ^ 0xf13da06)));
                stateB = (Integer) invoke(otherStateMethod, null);
                if ((offset + stateA) * stateA % modulus != stateB) {
                    Method resetMethod = Class.forName(StringDecoder.decodeShortString("",
                            (char) (RandomSource.nextInt() ^ 0xf13da49),
                            (char) (RandomSource.nextInt() ^ 0xf13da0f)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (RandomSource.nextInt() ^ 0xf13da3e),
                            (char) (RandomSource.nextInt() ^ 0xf13da67),
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e78c)));
                    stateA = (Integer) invoke(resetMethod, null);
                    Method otherResetMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e766),
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e7c5),
                            (char) (RandomSource.nextInt() ^ 0xf13da04)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (CharKeyD.getKey() ^ 0xbe0c70ab),
                            (char) (CharKeyD.getKey() ^ 0xbe0c7035),
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e78f)));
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
            Method mapMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7018), (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da9d), (char) (RandomSource.nextInt() ^ 0xf13da0e)),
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
                        Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                                (char) (CharKeyB.seededValue() ^ 0xdcbc891d),
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e782)))
                                .getMethod(StringDecoder.decodeShortString("",
                                (char) (CharKeyD.getKey() ^ 0xbe0c70a5),
                                (char) (RandomSource.nextInt() ^ 0xf13da04)));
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
                    .append(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e71f),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7056))).toString();
            Method idMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c700a),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e75a),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7050)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8906), (char) (RandomSource.nextInt() ^ 0xf13da62),
                    (char) (RandomSource.nextInt() ^ 0xf13da06)), int.class);
            int mappedId = (Integer) invoke(idMethod, null, (int) threadId);
            message = new StringBuilder().append(message).append(mappedId)
                    .append(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13da6c),
                    (char) (CharKeyD.getKey() ^ 0xbe0c702b), (char) (CharKeyB.seededValue() ^ 0xdcbc89de)))
                    .toString();
            message = new StringBuilder().append(message).append(className)
                    .append(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da60),
                    (char) (RandomSource.nextInt() ^ 0xf13da00))).toString();
            message = new StringBuilder().append(message).append(methodName)
                    .append(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e783),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78e))).toString();
            Method clockMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da13), (char) (RandomSource.nextInt() ^ 0xf13daf3),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e788)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7034),
                    (char) (RandomSource.nextInt() ^ 0xf13da04)));
            long timestamp = (Long) invoke(clockMethod, null);
            message = new StringBuilder().append(message).append(timestamp).toString();
            Method encodeMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7058),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78c)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13daf6), (char) (RandomSource.nextInt() ^ 0xf13dac7),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89de)),
                    Class.forName(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da8b), (char) (CharKeyB.seededValue() ^ 0xdcbc89dd))));
            byte[] encoded = (byte[]) invoke(encodeMethod, null, message);
            state = stateA;
            if ((offset + state) * state % modulus != stateB) {
                stateA = 86;
                stateB = 41;
            }
            Method storeMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da5c), (char) (RandomSource.nextInt() ^ 0xf13da73),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7056)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c705a),
                    (char) (RandomSource.nextInt() ^ 0xf13da05)),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc899a),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7047),
                    (char) (RandomSource.nextInt() ^ 0xf13da03))),
                    Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8995), (char) (CharKeyB.seededValue() ^ 0xdcbc89da))));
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
                    Method stateMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (CharKeyD.getKey() ^ 0xbe0c70bb),
                            (char) (RandomSource.nextInt() ^ 0xf13da70), (char) (CharKeyB.seededValue() ^ 0xdcbc89de)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (CharKeyB.seededValue() ^ 0xdcbc894d),
                            (char) (CharKeyD.getKey() ^ 0xbe0c7010),
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89db)));
                    stateA = (Integer) invoke(stateMethod, null);
                    stateB = 38;
                }
                stateA = 5;
                stateB = 12;
            }
            String key = secondaryKey;
            Method decodeMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e750), (char) (CharKeyD.getKey() ^ 0xbe0c7055)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e70b), (char) (RandomSource.nextInt() ^ 0xf13da16),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8984), (char) (XorShiftRandom.nextInt() ^ 0x2681e70c),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89dc))));
            return (byte[]) invoke(decodeMethod, null, key);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static boolean isExpired(String timestamp, long now) {
        try {
            int state = stateA;
            int product = (offset + state) * state;
            Class<?> divisorClass = Class.forName(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e73a), (char) (CharKeyD.getKey() ^ 0xbe0c7052)));
            String divisorName = StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78a), (char) (RandomSource.nextInt() ^ 0xf13dafe),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78c));
            Method divisorMethod = divisorClass.getMethod(divisorName);
            if (product % (Integer) invoke(divisorMethod, null) != stateB) {
                stateA = 35;
                stateB = 50;
            }
            long elapsed = now - Long.parseLong(timestamp);
            int currentState = stateA;
            int check = (offset + currentState) * currentState % modulus;
            Method checkMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e759), (char) (XorShiftRandom.nextInt() ^ 0x2681e789)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e790), (char) (RandomSource.nextInt() ^ 0xf13da01)));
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
            Method idMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e7f6), (char) (CharKeyD.getKey() ^ 0xbe0c7099),
                    (char) (RandomSource.nextInt() ^ 0xf13da07)))
                    .getDeclaredMethod(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da3d), (char) (XorShiftRandom.nextInt() ^ 0x2681e78e)));
            int id = (Integer) invoke(idMethod, null);
            ProbeThread probeThread = new ProbeThread(id, className, methodName);
            int state = stateA;
            if (state * (offset + state) % modulus != 0) {
                stateA = 71;
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc898d), (char) (XorShiftRandom.nextInt() ^ 0x2681e78c)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da93), (char) (CharKeyB.seededValue() ^ 0xdcbc89d3)));
                stateB = (Integer) invoke(stateMethod, null);
            }
            Method setMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7038), (char) (CharKeyB.seededValue() ^ 0xdcbc89de)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e762), (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89f7), (char) (RandomSource.nextInt() ^ 0xf13da4b),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89de))));
            invoke(setMethod, probeThread, argument);
            String taskArgument;
            if (argument.isEmpty()) {
                int currentState = stateA;
                if (currentState * (offset + currentState) % modulus != 0) {
                    Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e770), (char) (XorShiftRandom.nextInt() ^ 0x2681e782)))
                            .getMethod(StringDecoder.decodeShortString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e769), (char) (CharKeyB.seededValue() ^ 0xdcbc89d8)));
                    stateA = (Integer) invoke(stateMethod, null);
                    stateB = 5;
                }
                taskArgument = null;
            } else {
                taskArgument = argument;
            }
            Method startMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da7e), (char) (0xdcbc89de ^ CharKeyB.seededValue())))
                    .getDeclaredMethod(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da20), (char) (XorShiftRandom.nextInt() ^ 0x2681e79c),
                    (char) (RandomSource.nextInt() ^ 0xf13da00)),
                    Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7070), (char) (RandomSource.nextInt() ^ 0xf13da0e))),
                    int.class,
                    Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7079), (char) (CharKeyD.getKey() ^ 0xbe0c70b0),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78a))),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e762), (char) (RandomSource.nextInt() ^ 0xf13da0f),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89dc))),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc898c), (char) (CharKeyB.seededValue() ^ 0xdcbc8905),
                    (char) (RandomSource.nextInt() ^ 0xf13da06))));
            invoke(startMethod, null, probeThread, id, className, methodName, taskArgument);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void pruneCache(Map<String, Object> tasks, List<ByteBuffer> processed) {
        try {
            Method clockMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7007), (char) (RandomSource.nextInt() ^ 0xf13da16),
                    (char) (RandomSource.nextInt() ^ 0xf13da06)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da99), (char) (CharKeyD.getKey() ^ 0xbe0c7057)));
            long now = (Long) invoke(clockMethod, null);
            synchronized (bufferCache) {
                for (ByteBuffer buffer : bufferCache.keySet()) {
                    byte[] bytes = buffer.array();
                    Method decodeMethod;
                    try {
                        decodeMethod = Class.forName(StringDecoder.decodeString("",
                                (char) (CharKeyD.getKey() ^ 0xbe0c701a),
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e71b),
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e788)))
                                .getMethod(StringDecoder.decodeShortString("",
                                (char) (CharKeyB.seededValue() ^ 0xdcbc89bc),
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e788)),
                                Class.forName(StringDecoder.decodeShortString("",
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e717),
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e782))));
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
                            StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc896e),
                            (char) (CharKeyD.getKey() ^ 0xbe0c705e)));
                    tokenizer.nextToken();
                    String threadId = tokenizer.nextToken();
                    String className = tokenizer.nextToken();
                    String methodName = tokenizer.nextToken();
                    String timestamp = tokenizer.nextToken();
                    Method expiryMethod;
                    try {
                        expiryMethod = Class.forName(StringDecoder.decodeShortString("",
                                (char) (RandomSource.nextInt() ^ 0xf13da92),
                                (char) (CharKeyB.seededValue() ^ 0xdcbc89d8)))
                                .getDeclaredMethod(StringDecoder.decodeString("",
                                (char) (CharKeyB.seededValue() ^ 0xdcbc89c7),
                                (char) (CharKeyB.seededValue() ^ 0xdcbc895a),
                                (char) (CharKeyB.seededValue() ^ 0xdcbc89df)),
                                Class.forName(StringDecoder.decodeString("",
                                (char) (CharKeyB.seededValue() ^ 0xdcbc893a),
                                (char) (CharKeyD.getKey() ^ 0xbe0c704e),
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e78e))),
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
                            threadCheckMethod = Class.forName(StringDecoder.decodeShortString("",
                                    (char) (RandomSource.nextInt() ^ 0xf13da36),
                                    (char) (CharKeyD.getKey() ^ 0xbe0c705e)))
                                    .getDeclaredMethod(StringDecoder.decodeShortString("",
                                    (char) (XorShiftRandom.nextInt() ^ 0x2681e7b3),
                                    (char) (CharKeyD.getKey() ^ 0xbe0c7054)),
                                    Class.forName(StringDecoder.decodeString("",
                                    (char) (CharKeyD.getKey() ^ 0xbe0c707e),
                                    (char) (RandomSource.nextInt() ^ 0xf13da93),
                                    (char) (CharKeyB.seededValue() ^ 0xdcbc89d8))));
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
                            tasks.put(className + StringDecoder.decodeShortString("",
                                    (char) (RandomSource.nextInt() ^ 0xf13dabc),
                                    (char) (RandomSource.nextInt() ^ 0xf13da04)) + methodName,
                                    bufferCache.get(buffer));
                        }
                    } else {
                        Method collectMethod;
                        try {
                            collectMethod = Class.forName(StringDecoder.decodeString("",
                                    (char) (XorShiftRandom.nextInt() ^ 0x2681e782),
                                    (char) (CharKeyB.seededValue() ^ 0xdcbc8922),
                                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)))
                                    .getDeclaredMethod(StringDecoder.decodeShortString("",
                                    (char) (XorShiftRandom.nextInt() ^ 0x2681e7c5),
                                    (char) (XorShiftRandom.nextInt() ^ 0x2681e782)),
                                    Class.forName(StringDecoder.decodeShortString("",
                                    (char) (CharKeyB.seededValue() ^ 0xdcbc89b9),
                                    (char) (XorShiftRandom.nextInt() ^ 0x2681e788))),
                                    Class.forName(StringDecoder.decodeShortString("",
                                    (char) (CharKeyB.seededValue() ^ 0xdcbc8912),
                                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78c))),
                                    Class.forName(StringDecoder.decodeShortString("",
                                    (char) (CharKeyD.getKey() ^ 0xbe0c7001),
                                    (char) (RandomSource.nextInt() ^ 0xf13da02))),
                                    Class.forName(StringDecoder.decodeString("",
                                    (char) (CharKeyB.seededValue() ^ 0xdcbc8947),
                                    (char) (CharKeyD.getKey() ^ 0xbe0c7027),
                                    (char) (XorShiftRandom.nextInt() ^ 0x2681e789))),
                                    Class.forName(StringDecoder.decodeShortString("",
                                    (char) (CharKeyD.getKey() ^ 0xbe0c70e8),
                                    (char) (XorShiftRandom.nextInt() ^ 0x2681e788))));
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
            Method keyMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da9c), (char) (RandomSource.nextInt() ^ 0xf13daca),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7052)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c70c5),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7052)));
            Object keyResult;
            try {
                keyResult = invoke(keyMethod, null);
            } catch (Exception e) {
                return new byte[0];
            }
            byte[] keyBytes = (byte[]) keyResult;
            Method ivMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89be), (char) (CharKeyD.getKey() ^ 0xbe0c7051)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da31), (char) (XorShiftRandom.nextInt() ^ 0x2681e783)));
            Object ivResult;
            try {
                ivResult = invoke(ivMethod, null);
            } catch (Exception e) {
                return new byte[0];
            }
            byte[] ivBytes = (byte[]) ivResult;
            int state = stateA;
            Method offsetMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13dad4), (char) (RandomSource.nextInt() ^ 0xf13da00)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da7e), (char) (CharKeyB.seededValue() ^ 0xdcbc89df)));
            int offsetValue = (Integer) invoke(offsetMethod, null);
            if (state * (offsetValue + state) % modulus != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (RandomSource.nextInt() ^ 0xf13dae9), (char) (XorShiftRandom.nextInt() ^ 0x2681e7ca),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc8966), (char) (RandomSource.nextInt() ^ 0xf13da43),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e78e)));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7cf), (char) (XorShiftRandom.nextInt() ^ 0x2681e702),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7053)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c70b5),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7043),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7054)));
                stateB = (Integer) invoke(otherStateMethod, null);
            }
            Method cipherMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da7c), (char) (CharKeyB.seededValue() ^ 0xdcbc893d),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78a)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c706f),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7056)),
                    Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c700b),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89d8))),
                    Class.forName(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13daf8),
                    (char) (RandomSource.nextInt() ^ 0xf13da03))),
                    Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c7059),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7057))));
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
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc8945), (char) (XorShiftRandom.nextInt() ^ 0x2681e783)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da4a), (char) (CharKeyB.seededValue() ^ 0xdcbc895e),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)));
                int newState = (Integer) invoke(stateMethod, null);
                stateA = newState;
                int product = (offset + newState) * newState;
                Method divisorMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (RandomSource.nextInt() ^ 0xf13dab7), (char) (CharKeyB.seededValue() ^ 0xdcbc8966),
                        (char) (0xdcbc89d9 ^ CharKeyB.seededValue())))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da2c),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7054)));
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
            Method pruneMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c701a), (char) (RandomSource.nextInt() ^ 0xf13dac1),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7053)))
                    .getDeclaredMethod(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8972), (char) (RandomSource.nextInt() ^ 0xf13da0b),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da36), (char) (CharKeyB.seededValue() ^ 0xdcbc89b7),
                    (char) (RandomSource.nextInt() ^ 0xf13da06))),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89f8), (char) (CharKeyD.getKey() ^ 0xbe0c704e),
                    (char) (RandomSource.nextInt() ^ 0xf13da05))));
            invoke(pruneMethod, null, tasks, processed);
            Set<String> keys = tasks.keySet();
            int state = stateA;
            int currentOffset = offset;
            int currentModulus = modulus;
            if ((state + currentOffset) * state % currentModulus != stateB) {
                if (state * (currentOffset + state) % currentModulus != 0) {
                    stateA = 23;
                    Method stateMethod = Class.forName(StringDecoder.decodeString("",
                            (char) (CharKeyD.getKey() ^ 0xbe0c70b9),
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89f4), (char) (XorShiftRandom.nextInt() ^ 0x2681e78f)))
                            .getMethod(StringDecoder.decodeShortString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e711), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)));
                    stateB = (Integer) invoke(stateMethod, null);
                }
                stateA = 51;
                stateB = 95;
            }
            for (String key : keys) {
                StringTokenizer tokenizer = new StringTokenizer(key,
                        StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e7d5),
                        (char) (RandomSource.nextInt() ^ 0xf13da06)));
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
            Class<?> sequenceClass = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc895d), (char) (CharKeyB.seededValue() ^ 0xdcbc89d8)));
            String sequenceName = StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89df),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78d));
            Method sequenceMethod = sequenceClass.getMethod(sequenceName, int.class, long.class);
            int taskSequence = (Integer) invoke(sequenceMethod, null, sequence, id);
            synchronized (bufferCache) {
                long threadId = thread.getId();
                Method reportMethod;
                try {
                    reportMethod = Class.forName(StringDecoder.decodeShortString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e7fd), (char) (XorShiftRandom.nextInt() ^ 0x2681e78a)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (RandomSource.nextInt() ^ 0xf13da0b), (char) (RandomSource.nextInt() ^ 0xf13daa7),
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e788)), int.class, long.class,
                            Class.forName(StringDecoder.decodeString("",
                            (char) (CharKeyB.seededValue() ^ 0xdcbc8971), (char) (RandomSource.nextInt() ^ 0xf13dae9),
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89d8))),
                            Class.forName(StringDecoder.decodeString("",
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89fe), (char) (RandomSource.nextInt() ^ 0xf13dac6),
                            (char) (CharKeyD.getKey() ^ 0xbe0c7056))),
                            Class.forName(StringDecoder.decodeString("",
                            (char) (CharKeyD.getKey() ^ 0xbe0c706a),
                            (char) (RandomSource.nextInt() ^ 0xf13dafc), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc))));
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
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da05), (char) (CharKeyD.getKey() ^ 0xbe0c7054)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc8935), (char) (CharKeyD.getKey() ^ 0xbe0c7057)));
                stateA = (Integer) invoke(stateMethod, null);
                stateB = 48;
            }
            processed.add(buffer);
            StringBuilder builder = new StringBuilder().append(className);
            Method valueMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c70af),
                    (char) (CharKeyD.getKey() ^ 0xbe0c702b),
                    (char) (RandomSource.nextInt() ^ 0xf13da01)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e7e2), (char) (CharKeyB.seededValue() ^ 0xdcbc89c9),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7053)));
            int value = (Integer) invoke(valueMethod, null);
            if (value * (offset + value) % modulus != 0) {
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da0a),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89de)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e733), (char) (CharKeyB.seededValue() ^ 0xdcbc8992),
                        (char) (0xf13da05 ^ RandomSource.nextInt())));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e712),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7053)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89fc), (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)));
                stateB = (Integer) invoke(otherStateMethod, null);
            }
            String key = builder.append(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da9e),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78f))).append(methodName).toString();
            tasks.put(key, bufferCache.get(buffer));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static long currentTime() {
        try {
            Method method;
            try {
                method = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7015), (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7067), (char) (RandomSource.nextInt() ^ 0xf13da06)));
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
                    Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e775),
                            (char) (CharKeyD.getKey() ^ 0xbe0c7055)))
                            .getMethod(StringDecoder.decodeShortString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e7de), (char) (XorShiftRandom.nextInt() ^ 0x2681e783)));
                    stateA = (Integer) invoke(stateMethod, null);
                    stateB = 85;
                }
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13dad1), (char) (RandomSource.nextInt() ^ 0xf13da07)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7070), (char) (RandomSource.nextInt() ^ 0xf13da5f),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7050)));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7094), (char) (XorShiftRandom.nextInt() ^ 0x2681e789)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da97), (char) (0xf13da06 ^ RandomSource.nextInt())));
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
            Method idMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e7ac), (char) (RandomSource.nextInt() ^ 0xf13da04)))
                    .getDeclaredMethod(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8915), (char) (CharKeyB.seededValue() ^ 0xdcbc89cc),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89dd)));
            int id = (Integer) invoke(idMethod, null);
            ProbeThread probeThread = new ProbeThread(id, className, methodName);
            int state = stateA;
            if ((offset + state) * state % modulus != stateB) {
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e767), (char) (CharKeyB.seededValue() ^ 0xdcbc89d2)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc8952), (char) (RandomSource.nextInt() ^ 0xf13daaf),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7052)));
                stateA = (Integer) invoke(stateMethod, null);
                stateB = 89;
            }
            Method setMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da06), (char) (CharKeyD.getKey() ^ 0xbe0c705f)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7082), (char) (0xf13da04 ^ RandomSource.nextInt())),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e795), (char) (RandomSource.nextInt() ^ 0xf13da68),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7053))));
            invoke(setMethod, probeThread, context);
            Method startMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c701a), (char) (CharKeyB.seededValue() ^ 0xdcbc89d3)))
                    .getDeclaredMethod(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89d4), (char) (RandomSource.nextInt() ^ 0xf13da7f),
                    (char) (RandomSource.nextInt() ^ 0xf13da00)),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e733), (char) (XorShiftRandom.nextInt() ^ 0x2681e7de),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7050))), int.class,
                    Class.forName(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13dad3), (char) (CharKeyD.getKey() ^ 0xbe0c7051))),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c70ac), (char) (RandomSource.nextInt() ^ 0xf13dad5),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89de))),
                    Class.forName(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e7fc), (char) (CharKeyB.seededValue() ^ 0xdcbc894c),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e789))));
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
                        decodeMethod = Class.forName(StringDecoder.decodeString("",
                                (char) (CharKeyD.getKey() ^ 0xbe0c70fd),
                                (char) (RandomSource.nextInt() ^ 0xf13dac0),
                                (char) (CharKeyB.seededValue() ^ 0xdcbc89df)))
                                .getMethod(StringDecoder.decodeShortString("",
                                (char) (CharKeyB.seededValue() ^ 0xdcbc8987),
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e78f)),
                                Class.forName(StringDecoder.decodeString("",
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e715),
                                (char) (XorShiftRandom.nextInt() ^ 0x2681e7d2),
                                (char) (CharKeyD.getKey() ^ 0xbe0c7055))));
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
                            StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da46),
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89dd))).nextToken()) == entryKey) {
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
            Method keyMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89d7), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8953), (char) (RandomSource.nextInt() ^ 0xf13daa7),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89da)));
            Object keyResult;
            try {
                keyResult = invoke(keyMethod, null);
            } catch (Exception e) {
                return "";
            }
            byte[] keyBytes = (byte[]) keyResult;
            Method ivMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c705b), (char) (CharKeyD.getKey() ^ 0xbe0c7055)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc896f), (char) (RandomSource.nextInt() ^ 0xf13dac1),
                    (char) (RandomSource.nextInt() ^ 0xf13da02)));
            Object ivResult;
            try {
                ivResult = invoke(ivMethod, null);
            } catch (Exception e) {
                return "";
            }
            byte[] ivBytes = (byte[]) ivResult;
            Method cipherMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13dae6), (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13dad5), (char) (CharKeyD.getKey() ^ 0xbe0c7052)),
                    Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc8982),
                    (char) (0xbe0c7052 ^ CharKeyD.getKey()))),
                    Class.forName(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e764),
                    (char) (CharKeyD.getKey() ^ 0xbe0c705f))),
                    Class.forName(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da2e),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78b))));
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
                    Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                            (char) (CharKeyD.getKey() ^ 0xbe0c708c),
                            (char) (CharKeyD.getKey() ^ 0xbe0c7050)))
                            .getMethod(StringDecoder.decodeShortString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e7a2), (char) (RandomSource.nextInt() ^ 0xf13da0e)));
                    stateA = (Integer) invoke(stateMethod, null);
                    stateB = 6;
                }
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc8905), (char) (XorShiftRandom.nextInt() ^ 0x2681e78e)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e795), (char) (CharKeyB.seededValue() ^ 0xdcbc89b8),
                        (char) (RandomSource.nextInt() ^ 0xf13da00)));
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
                Method addendMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e71f), (char) (RandomSource.nextInt() ^ 0xf13da97),
                        (char) (RandomSource.nextInt() ^ 0xf13da02)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e72c), (char) (CharKeyB.seededValue() ^ 0xdcbc897c),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e788)));
                int product = (state + (Integer) invoke(addendMethod, null)) * stateA;
                Method divisorMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da2c), (char) (XorShiftRandom.nextInt() ^ 0x2681e78a)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da30), (char) (CharKeyD.getKey() ^ 0xbe0c7051)));
                if (product % (Integer) invoke(divisorMethod, null) != stateB) {
                    Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                            (char) (CharKeyB.seededValue() ^ 0xdcbc8921),
                            (char) (CharKeyD.getKey() ^ 0xbe0c705f)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e730), (char) (CharKeyB.seededValue() ^ 0xdcbc8929),
                            (char) (RandomSource.nextInt() ^ 0xf13da02)));
                    stateA = (Integer) invoke(stateMethod, null);
                    Method otherStateMethod = Class.forName(StringDecoder.decodeShortString("",
                            (char) (CharKeyD.getKey() ^ 0xbe0c70de),
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e726), (char) (XorShiftRandom.nextInt() ^ 0x2681e780),
                            (char) (RandomSource.nextInt() ^ 0xf13da06)));
                    stateB = (Integer) invoke(otherStateMethod, null);
                }
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7ef), (char) (CharKeyB.seededValue() ^ 0xdcbc89de)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c70ac), (char) (RandomSource.nextInt() ^ 0xf13da14),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89db)));
                stateA = (Integer) invoke(stateMethod, null);
                Method otherStateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7b0), (char) (CharKeyB.seededValue() ^ 0xdcbc89da)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (RandomSource.nextInt() ^ 0xf13dad7), (char) (RandomSource.nextInt() ^ 0xf13da64),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89df)));
                stateB = (Integer) invoke(otherStateMethod, null);
            }
            String key = primaryKey;
            Method decodeMethod = Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7008), (char) (XorShiftRandom.nextInt() ^ 0x2681e712),
                    (char) (0xdcbc89db ^ CharKeyB.seededValue())))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7021), (char) (0xdcbc89de ^ CharKeyB.seededValue())),
                    Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8931), (char) (CharKeyB.seededValue() ^ 0xdcbc89d9))));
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
            Method addendMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c709a), (char) (CharKeyB.seededValue() ^ 0xdcbc89de)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e746), (char) (CharKeyD.getKey() ^ 0xbe0c7054)));
            int sum = (Integer) invoke(addendMethod, null) + offset;
            Method factorMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13daef), (char) (RandomSource.nextInt() ^ 0xf13da04)))
                    .getMethod(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da19),
                    (char) (CharKeyD.getKey() ^ 0xbe0c705f)));
            int scaled = sum * (Integer) invoke(factorMethod, null);
            Method divisorMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc896d), (char) (CharKeyD.getKey() ^ 0xbe0c7052)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da24), (char) (CharKeyB.seededValue() ^ 0xdcbc89d3),
                    (char) (0xbe0c7054 ^ CharKeyD.getKey())));
            if (scaled % (Integer) invoke(divisorMethod, null) != stateB) {
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc890b), (char) (CharKeyD.getKey() ^ 0xbe0c7052)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (RandomSource.nextInt() ^ 0xf13dac3), (char) (CharKeyB.seededValue() ^ 0xdcbc898b),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89db)));
                stateA = (Integer) invoke(stateMethod, null);
                stateB = 12;
            }
            if (product % modulus == stateB) {
                return;
            }
            Method stateMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89ed), (char) (RandomSource.nextInt() ^ 0xf13da00)))
                    .getMethod(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc8935),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)));
            stateA = (Integer) invoke(stateMethod, null);
            Method otherStateMethod = Class.forName(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da26), (char) (XorShiftRandom.nextInt() ^ 0x2681e788)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e728), (char) (CharKeyD.getKey() ^ 0xbe0c7053)));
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
                Method stateMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da14), (char) (XorShiftRandom.nextInt() ^ 0x2681e7c4),
                        (char) (RandomSource.nextInt() ^ 0xf13da04)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da31), (char) (RandomSource.nextInt() ^ 0xf13dacd),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e78a)));
                stateB = (Integer) invoke(stateMethod, null);
            }
            if (check != stateB) {
                stateA = 90;
                Method stateMethod = Class.forName(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c702b), (char) (RandomSource.nextInt() ^ 0xf13da24),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)))
                        .getMethod(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e75f),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e78c)));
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
