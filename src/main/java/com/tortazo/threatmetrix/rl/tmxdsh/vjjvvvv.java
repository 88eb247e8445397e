package com.tortazo.threatmetrix.rl.tmxdsh;

import com.tortazo.threatmetrix.rl.reflect.StringDecoder;
import com.tortazo.threatmetrix.rl.reflect.CharKeyIndex;
import com.tortazo.threatmetrix.rl.reflect.SplitMixRandom;
import com.tortazo.threatmetrix.rl.reflect.StateMixer;
import com.tortazo.threatmetrix.rl.reflect.XorShiftRandom;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class vjjvvvv {

    public static int c0063c006300630063c = 54;
    public static int cc0063006300630063c;
    public static int c00630063006300630063c = 1;
    public static int cccccc0063 = 2;
    private static String nnn006E006E006En;
    private static String n006En006E006E006En;
    private static boolean nn006E006E006E006En;

    static {
        // static initializer
        try {
            int startValue = c0063c006300630063c;
            Method baseMethod = Class.forName(StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc028816f), (char) (CharKeyIndex.nextInt() ^ 0xec2472e1))).getMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf287), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5da)));
            int baseValue;
            try {
                baseValue = (Integer) baseMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            int product = (startValue + baseValue) * c0063c006300630063c;
            Method extraMethod = Class.forName(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf2fc), (char) (StateMixer.computeSeed() ^ 0xc0288103))).getMethod(StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc02881d1), (char) (StateMixer.computeSeed() ^ 0xc028810f)));
            int extra;
            try {
                extra = (Integer) extraMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            if (product % extra != cc0063006300630063c) {
                c0063c006300630063c = 66;
                cc0063006300630063c = 94;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void u0075007500750075u0075() {
        return;
    }

    private static void u0075u0075u00750075() throws Throwable {
        try {
            Method setupMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc0288136), (char) (StateMixer.computeSeed() ^ 0xc02881bb), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29c))).getMethod(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc0288138), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5af), (char) (StateMixer.computeSeed() ^ 0xc0288107)));
            try {
                setupMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        } catch (Exception e) {
            throw e;
        }
        int valueA = c0063c006300630063c;
        if ((valueA + c00630063006300630063c) * valueA % cccccc0063 != cc0063006300630063c) {
            Method stateMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (CharKeyIndex.nextInt() ^ 0xec247218), (char) (StateMixer.computeSeed() ^ 0xc02881cf), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db))).getMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf2f6), (char) (CharKeyIndex.nextInt() ^ 0xec2472e0)));
            try {
                c0063c006300630063c = (Integer) stateMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            Method remainderMethod = Class.forName(StringDecoder.decode("", (char) (CharKeyIndex.nextInt() ^ 0xec24723b), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29a))).getMethod(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf2b2), (char) (StateMixer.computeSeed() ^ 0xc028814e), (char) (StateMixer.computeSeed() ^ 0xc0288102)));
            try {
                cc0063006300630063c = (Integer) remainderMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        }
    }

    private static void uuuuu00750075() {
        return;
    }

    private static void u00750075uu00750075() throws Throwable {
        int valueB = c0063c006300630063c;
        if (valueB * (valueB + c00630063006300630063c) % cccccc0063 == 0) {
            return;
        }

        Method stateMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e526), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e582), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29a))).getMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf26a), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d5)));
        try {
            c0063c006300630063c = (Integer) stateMethod.invoke(null);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        Method remainderMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf250), (char) (SplitMixRandom.nextInt() ^ 0x17bdf23f), (char) (CharKeyIndex.nextInt() ^ 0xec2472e2))).getMethod(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc02881b0), (char) (StateMixer.computeSeed() ^ 0xc0288115), (char) (StateMixer.computeSeed() ^ 0xc0288102)));
        try {
            cc0063006300630063c = (Integer) remainderMethod.invoke(null);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
    }

    private static void u0075uuu00750075() throws Throwable {
        int valueC = c0063c006300630063c;
        if (valueC * (valueC + c00630063006300630063c) % cccccc0063 != 0) {
            Method stateMethod = Class.forName(StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc028816f), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29e))).getMethod(StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc0288186), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db)));
            try {
                c0063c006300630063c = (Integer) stateMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            cc0063006300630063c = 20;
        }
    }

    public static void uu0075uu00750075() throws Throwable {
        Method initMethod = Class.forName(StringDecoder.decode("", (char) (CharKeyIndex.nextInt() ^ 0xec247276), (char) (CharKeyIndex.nextInt() ^ 0xec2472e1))).getMethod(StringDecoder.decodeKeyed("", (char) (CharKeyIndex.nextInt() ^ 0xec247208), (char) (StateMixer.computeSeed() ^ 0xc0288101), (char) (StateMixer.computeSeed() ^ 0xc0288106)));
        Exception failure;
        // An exception from a guarded call ends up in the error handler below
        handled:
        {
            boolean ready;
            try {
                try {
                    initMethod.invoke(null);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                ready = nn006E006E006E006En;
            } catch (Exception ex) {
                failure = ex;
                break handled;
            }
            if (ready) {
                int valueD = c0063c006300630063c;
                if ((valueD + c00630063006300630063c) * valueD % cccccc0063 != cc0063006300630063c) {
                    Method stateMethod = Class.forName(StringDecoder.decode("", (char) (CharKeyIndex.nextInt() ^ 0xec247271), (char) (SplitMixRandom.nextInt() ^ 0x17bdf298))).getMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf213), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d5)));
                    try {
                        c0063c006300630063c = (Integer) stateMethod.invoke(null);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                    cc0063006300630063c = 73;
                    if (c0063c006300630063c * (c00630063006300630063c + c0063c006300630063c) % cccccc0063 != 0) {
                        Method nextStateMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf206), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e52d), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29c))).getMethod(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc0288148), (char) (SplitMixRandom.nextInt() ^ 0x17bdf2d7), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db)));
                        try {
                            c0063c006300630063c = (Integer) nextStateMethod.invoke(null);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        Method remainderMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf2fa), (char) (StateMixer.computeSeed() ^ 0xc02881b5), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5da))).getMethod(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc02881e2), (char) (CharKeyIndex.nextInt() ^ 0xec24721d), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29f)));
                        try {
                            cc0063006300630063c = (Integer) remainderMethod.invoke(null);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                    }
                }

                Class<?> targetClass = Class.forName(StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc0288147), (char) (0x17bdf298 ^ SplitMixRandom.nextInt())));
                Method targetMethod = targetClass.getMethod(StringDecoder.decodeKeyed("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e56d), (char) (SplitMixRandom.nextInt() ^ 0x17bdf2ae), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29a)), Class.forName(StringDecoder.decode("", (char) (CharKeyIndex.nextInt() ^ 0xec247218), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29e))), Class.forName(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf282), (char) (StateMixer.computeSeed() ^ 0xc028810e))), Class.forName(StringDecoder.decode("", (char) (0xc0288101 ^ StateMixer.computeSeed()), (char) (StateMixer.computeSeed() ^ 0xc028810f))));
                try {
                    try {
                        targetMethod.invoke(null, nnn006E006E006En, n006En006E006E006En, null);
                        return;
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                } catch (Exception ex) {
                    failure = ex;
                }
            } else {
                Method fallbackMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf219), (char) (CharKeyIndex.nextInt() ^ 0xec2472d8), (char) (0xec2472e1 ^ CharKeyIndex.nextInt()))).getMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf267), (char) (CharKeyIndex.nextInt() ^ 0xec2472e3)));
                try {
                    try {
                        fallbackMethod.invoke(null);
                        return;
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                } catch (Exception ex) {
                    failure = ex;
                }
            }
        }
        Method handlerMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc0288165), (char) (SplitMixRandom.nextInt() ^ 0x17bdf272), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5df))).getMethod(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5fd), (char) (CharKeyIndex.nextInt() ^ 0xec2472e6)), Class.forName(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc02881c3), (char) (StateMixer.computeSeed() ^ 0xc02881dc), (char) (0x73d7e5df ^ XorShiftRandom.nextRandom()))));
        try {
            handlerMethod.invoke(null, failure);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
    }

    public static void uuu0075u00750075() throws Throwable {
        Method flagMethod = Class.forName(StringDecoder.decode("", (char) (CharKeyIndex.nextInt() ^ 0xec2472f9), (char) (CharKeyIndex.nextInt() ^ 0xec2472e0))).getMethod(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc028815c), (char) (SplitMixRandom.nextInt() ^ 0x17bdf2cd), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d8)));
        boolean resultFlag;
        try {
            resultFlag = (Boolean) flagMethod.invoke(null);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        int valueE = c0063c006300630063c;
        if ((valueE + c00630063006300630063c) * valueE % cccccc0063 != cc0063006300630063c) {
            Method stateMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (CharKeyIndex.nextInt() ^ 0xec247284), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5bc), (char) (StateMixer.computeSeed() ^ 0xc0288107))).getMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf211), (char) (CharKeyIndex.nextInt() ^ 0xec2472e3)));
            try {
                c0063c006300630063c = (Integer) stateMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            Method remainderMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc0288161), (char) (StateMixer.computeSeed() ^ 0xc0288138), (char) (StateMixer.computeSeed() ^ 0xc0288100))).getMethod(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e52d), (char) (CharKeyIndex.nextInt() ^ 0xec2472eb)));
            try {
                cc0063006300630063c = (Integer) remainderMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        }

        if (resultFlag) {
            Method declaredMethod = Class.forName(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5a0), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29c))).getDeclaredMethod(StringDecoder.decode("", (char) (0xec2472f9 ^ CharKeyIndex.nextInt()), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d8)));
            try {
                declaredMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        } else {
            int valueF = c0063c006300630063c;
            Method extraMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf26f), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e523), (char) (StateMixer.computeSeed() ^ 0xc0288100))).getMethod(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e535), (char) (StateMixer.computeSeed() ^ 0xc028810f)));
            int extraVal;
            try {
                extraVal = (Integer) extraMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            if (valueF * (extraVal + valueF) % cccccc0063 != 0) {
                c0063c006300630063c = 36;
                Method remainderMethod = Class.forName(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e544), (char) (CharKeyIndex.nextInt() ^ 0xec2472e4))).getMethod(StringDecoder.decodeKeyed("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e582), (char) (SplitMixRandom.nextInt() ^ 0x17bdf2fb), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5da)));
                Integer computed;
                try {
                    computed = (Integer) remainderMethod.invoke(null);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                cc0063006300630063c = computed.intValue();
            }

            Method declaredMethod = Class.forName(StringDecoder.decodeKeyed("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e51f), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5ad), (char) (StateMixer.computeSeed() ^ 0xc0288101))).getDeclaredMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf28b), (char) (StateMixer.computeSeed() ^ 0xc0288100)));
            try {
                declaredMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        }
    }

    public static int c00630063ccc0063() {
        return 2;
    }

    public static int c0063cccc0063() {
        return 17;
    }

    public static int cc0063ccc0063() {
        return 1;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
