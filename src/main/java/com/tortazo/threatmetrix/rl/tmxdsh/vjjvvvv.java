package com.tortazo.threatmetrix.rl.tmxdsh;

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
            Method baseMethod = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc028816f), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e1))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf287), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5da)));
            int baseValue;
            try {
                baseValue = (Integer) baseMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            int product = (startValue + baseValue) * c0063c006300630063c;
            Method extraMethod = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf2fc), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288103))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc02881d1), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc028810f)));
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
            Method setupMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288136), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc02881bb), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29c))).getMethod(vvvjjvj.c0063c00630063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288138), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5af), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288107)));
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
            Method stateMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vjjjvvj.xxxx007800780078() ^ 0xec247218), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc02881cf), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5db))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf2f6), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e0)));
            try {
                c0063c006300630063c = (Integer) stateMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            Method remainderMethod = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vjjjvvj.xxxx007800780078() ^ 0xec24723b), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29a))).getMethod(vvvjjvj.c0063c00630063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf2b2), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc028814e), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288102)));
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

        Method stateMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e526), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e582), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29a))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf26a), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5d5)));
        try {
            c0063c006300630063c = (Integer) stateMethod.invoke(null);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        Method remainderMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf250), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf23f), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e2))).getMethod(vvvjjvj.c0063c00630063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc02881b0), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288115), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288102)));
        try {
            cc0063006300630063c = (Integer) remainderMethod.invoke(null);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
    }

    private static void u0075uuu00750075() throws Throwable {
        int valueC = c0063c006300630063c;
        if (valueC * (valueC + c00630063006300630063c) % cccccc0063 != 0) {
            Method stateMethod = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc028816f), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29e))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288186), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5db)));
            try {
                c0063c006300630063c = (Integer) stateMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            cc0063006300630063c = 20;
        }
    }

    public static void uu0075uu00750075() throws Throwable {
        Method initMethod = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vjjjvvj.xxxx007800780078() ^ 0xec247276), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e1))).getMethod(vvvjjvj.c0063c00630063cc("", (char) (vjjjvvj.xxxx007800780078() ^ 0xec247208), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288101), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288106)));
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
                    Method stateMethod = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vjjjvvj.xxxx007800780078() ^ 0xec247271), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf298))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf213), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5d5)));
                    try {
                        c0063c006300630063c = (Integer) stateMethod.invoke(null);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                    cc0063006300630063c = 73;
                    if (c0063c006300630063c * (c00630063006300630063c + c0063c006300630063c) % cccccc0063 != 0) {
                        Method nextStateMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf206), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e52d), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29c))).getMethod(vvvjjvj.c0063c00630063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288148), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf2d7), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5db)));
                        try {
                            c0063c006300630063c = (Integer) nextStateMethod.invoke(null);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        Method remainderMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf2fa), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc02881b5), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5da))).getMethod(vvvjjvj.c0063c00630063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc02881e2), (char) (vjjjvvj.xxxx007800780078() ^ 0xec24721d), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29f)));
                        try {
                            cc0063006300630063c = (Integer) remainderMethod.invoke(null);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                    }
                }

                Class<?> targetClass = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288147), (char) (0x17bdf298 ^ vvjjvvj.x0078x0078x00780078())));
                Method targetMethod = targetClass.getMethod(vvvjjvj.c0063c00630063cc("", (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e56d), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf2ae), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29a)), Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vjjjvvj.xxxx007800780078() ^ 0xec247218), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29e))), Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf282), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc028810e))), Class.forName(vvvjjvj.c00630063c0063cc("", (char) (0xc0288101 ^ vjvjvvj.xx0078xx00780078()), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc028810f))));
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
                Method fallbackMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf219), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472d8), (char) (0xec2472e1 ^ vjjjvvj.xxxx007800780078()))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf267), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e3)));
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
        Method handlerMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288165), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf272), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5df))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5fd), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e6)), Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc02881c3), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc02881dc), (char) (0x73d7e5df ^ vvvvjvj.x00780078x007800780078()))));
        try {
            handlerMethod.invoke(null, failure);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
    }

    public static void uuu0075u00750075() throws Throwable {
        Method flagMethod = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472f9), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e0))).getMethod(vvvjjvj.c0063c00630063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc028815c), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf2cd), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5d8)));
        boolean resultFlag;
        try {
            resultFlag = (Boolean) flagMethod.invoke(null);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        int valueE = c0063c006300630063c;
        if ((valueE + c00630063006300630063c) * valueE % cccccc0063 != cc0063006300630063c) {
            Method stateMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vjjjvvj.xxxx007800780078() ^ 0xec247284), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5bc), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288107))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf211), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e3)));
            try {
                c0063c006300630063c = (Integer) stateMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            Method remainderMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288161), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288138), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288100))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e52d), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472eb)));
            try {
                cc0063006300630063c = (Integer) remainderMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        }

        if (resultFlag) {
            Method declaredMethod = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5a0), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29c))).getDeclaredMethod(vvvjjvj.c00630063c0063cc("", (char) (0xec2472f9 ^ vjjjvvj.xxxx007800780078()), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5d8)));
            try {
                declaredMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        } else {
            int valueF = c0063c006300630063c;
            Method extraMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf26f), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e523), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288100))).getMethod(vvvjjvj.c00630063c0063cc("", (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e535), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc028810f)));
            int extraVal;
            try {
                extraVal = (Integer) extraMethod.invoke(null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            if (valueF * (extraVal + valueF) % cccccc0063 != 0) {
                c0063c006300630063c = 36;
                Method remainderMethod = Class.forName(vvvjjvj.c00630063c0063cc("", (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e544), (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e4))).getMethod(vvvjjvj.c0063c00630063cc("", (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e582), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf2fb), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5da)));
                Integer computed;
                try {
                    computed = (Integer) remainderMethod.invoke(null);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                cc0063006300630063c = computed.intValue();
            }

            Method declaredMethod = Class.forName(vvvjjvj.c0063c00630063cc("", (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e51f), (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5ad), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288101))).getDeclaredMethod(vvvjjvj.c00630063c0063cc("", (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf28b), (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288100)));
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
