/*
 * Runs work away from the calling thread on a single-thread executor owned by each instance, then
 * hands the produced object back to the Android main thread through a Handler bound to the main
 * looper. start() runs arithmetic checks on shared static ints, partly fed by reflective calls,
 * and queues a BackgroundRunnable; that runnable gets a result object and the Handler through
 * reflection and posts a MainThreadRunnable carrying the result, which makes one more reflective
 * call on the task with it. The public static int fields are shared by every instance and are read
 * and rewritten from both the calling thread and the main thread.
 */
package com.tortazo.threatmetrix.rl.reflect;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 背景作業：以單一執行緒的 Executor 在背景執行工作，再透過主執行緒的 Handler 把後續工作送回主執行緒。
 * 所有呼叫都經由反射進行，反射拋出的例外會原樣往外拋。
 */

public abstract class BackgroundTask<T> {
    /**
     * One executor per instance, so runnables queued by the same task run one at a time, in
     * submission order, on that task's own worker thread.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper at construction, so an instance can be built on any thread and
     * still deliver its posts to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 由子類實作，回傳型別 T 的結果。
     */
    public abstract T compute() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /**
     * 接收一個型別 T 的值。
     */
    public void onResult(T result) {
        // 預設空實作，由子類覆寫
    }

    public static int getZero() {return 0;}

    public static int getSeedThirtyFive() {return 35;}

    /**
     * Static accessor taking a raw BackgroundTask, letting reflective code outside the instance
     * reach its private main-thread Handler.
     */
    public static Handler getMainHandler(BackgroundTask bgRef) {return bgRef.mainHandler;}

    public static int getTwo() {return 2;}

    public static int getOne() {return 1;}

    /**
     * Mutable globals read by the checks in start(); with thirdSeed 61 and firstSeed 1 the first
     * check computes (1 + 61) * 61 = 3782.
     */
    public static int firstSeed = 1, secondSeed = 2, thirdSeed = 61;
    public static int resultCheck;

    public void start() {
        try {
            int seedOne = thirdSeed, seedTwo = firstSeed;
            int sumSeeds = (seedTwo + seedOne) * seedOne;
            int remainderCheck;
            try {
                // The reflected int becomes the divisor in the check below; a zero result makes
                // the modulo throw ArithmeticException, which the outer catch rethrows to the
                // caller of start().
                remainderCheck = (int) Class.forName(StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc02881af), (char) (StateMixer.computeSeed() ^ 0xc0288104))).getMethod(StringDecoder.decode("", (char) (CharKeyIndex.nextInt() ^ 0xec24720d), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db))).invoke(null);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause lets exceptions from the invoked method reach the caller as
                // themselves, not wrapped in InvocationTargetException.
                throw e.getCause();
            }
            // 以靜態欄位做檢查，不成立時改寫靜態欄位
            if (sumSeeds % remainderCheck != resultCheck) {
                // Worked: with resultCheck still 0, this runs unless 3782 is an exact multiple of
                // the reflected value; once taken, thirdSeed stays 35 and resultCheck 72 for every
                // later call.
                thirdSeed = 35; resultCheck = 72;
            }
            Executor executorRef = executor;
            Runnable bgRunnable = new BackgroundRunnable(this);
            seedOne = thirdSeed; seedTwo = firstSeed; int seedThree = secondSeed;
            // Worked: with thirdSeed 61, firstSeed 1 and secondSeed 2 this is 61 * 62 = 3782,
            // remainder 0, so the block below is skipped; with thirdSeed 35 it is 35 * 36 = 1260,
            // again remainder 0.
            sumSeeds = seedOne * (seedOne + seedTwo); remainderCheck = sumSeeds % seedThree;
            if (remainderCheck != 0) {
                thirdSeed = 66;
                try {
                    firstSeed = (int) Class.forName(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf2be), (char) (CharKeyIndex.nextInt() ^ 0xec2472e5))).getMethod(StringDecoder.decode("", (char) (CharKeyIndex.nextInt() ^ 0xec247206), (char) (SplitMixRandom.nextInt() ^ 0x17bdf298))).invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Queuing comes last, so any exception from the checks above stops the background work
            // from being scheduled.
            executorRef.execute(bgRunnable);
        } catch (Throwable thrown) {
            // Passes every throwable, checked ones included, to the caller of start() without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // 讓受檢例外不經宣告直接拋出
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The generic return type lets callers write throw sneakyThrow(...) as a terminating
        // statement; the cast to E is erased at runtime, so the original throwable is thrown
        // unchanged.
        throw (E) thrown;
    }

    /**
     * Runs on the executor thread and does the background half of the hand-off, holding only the
     * task reference.
     */
    private static class BackgroundRunnable implements Runnable {
        public static int getRunNinetyFour(){ return 94;}
        public static int getRunTwo(){ return 2;}
        public static int getRunOne(){ return 1;}
        public static int runSeedOne = 1, runSeedFiftyTwo = 52, runSeedTwo = 2;

        private final BackgroundTask<?> task;

        BackgroundRunnable(BackgroundTask<?> task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                BackgroundTask<?> enclosingBgRef = task;
                Object result;
                try {
                    // No-argument reflective call on the task instance; whatever it returns is
                    // carried as an Object to the main thread.
                    result = Class.forName(StringDecoder.decodeKeyed("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf29f), (char) (StateMixer.computeSeed() ^ 0xc028812c), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29b))).getMethod(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc02881e3), (char) (SplitMixRandom.nextInt() ^ 0x17bdf235), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29d))).invoke(enclosingBgRef);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Generics are erased, so this unchecked cast does nothing at runtime; it only
                // lets the task be passed where BackgroundTask<Object> is expected.
                BackgroundTask<Object> uncheckedBgRef = (BackgroundTask<Object>) enclosingBgRef;
                Object handlerResult;
                try {
                    // Static call with the task as its single argument; its value must be a
                    // Handler or the cast below throws ClassCastException.
                    handlerResult = Class.forName(StringDecoder.decodeKeyed("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5f3), (char) (CharKeyIndex.nextInt() ^ 0xec2472c8), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d9))).getMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf21c), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d9)), Class.forName(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf298), (char) (0x17bdf29f ^ SplitMixRandom.nextInt())))).invoke(null, uncheckedBgRef);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Handler mainHandlerRef = (Handler) handlerResult;
                // The result crosses threads only through this post; the MainThreadRunnable keeps
                // it until the main looper runs it.
                mainHandlerRef.post(new MainThreadRunnable(uncheckedBgRef, result));
            } catch (Throwable thrown) {
                // start() has already returned by now, so a throwable here surfaces on the
                // executor thread, not to start()'s caller.
                throw sneakyThrow(thrown);
            }
        }
    }

    /**
     * Runs on the main thread with the task and the background result, which may be any object,
     * including null.
     */
    private static class MainThreadRunnable implements Runnable {
        public static int getPostSeventeen() {return 17;}
        public static int postSeedA, postSeedOne = 1, postSeedNineteen = 19, postSeedTwo = 2;
        public static int getPostOne() {return 1;}
        private final BackgroundTask<Object> bgRef;
        private final Object payload;

        public MainThreadRunnable(BackgroundTask<Object> bgRef, Object payload) {
            this.bgRef = bgRef;
            this.payload = payload;
        }

        @Override
        public void run() {
            try {
                // Worked: (1 + 19) * 19 = 380 and 380 % 2 = 0, matching postSeedA's initial 0, so
                // on first use the block below is skipped and only the final call runs.
                int sumPost = (postSeedOne + postSeedNineteen) * postSeedNineteen; int remainderPost = sumPost % postSeedTwo;
                // 以靜態欄位做檢查，不成立時改寫靜態欄位
                if (remainderPost != postSeedA) {
                    int propertyOne;
                    try {
                        propertyOne = (int) Class.forName(StringDecoder.decode("", (char) (CharKeyIndex.nextInt() ^ 0xec247266), (char) (StateMixer.computeSeed() ^ 0xc0288107))).getMethod(StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc02881ce), (char) (StateMixer.computeSeed() ^ 0xc028810e))).invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int propertyTwo;
                    try {
                        propertyTwo = (int) Class.forName(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e510), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dd))).getMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf28d), (char) (0x73d7e5dd ^ XorShiftRandom.nextRandom()))).invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int propertySum = propertyOne + propertyTwo;
                    int propertyThree;
                    try {
                        propertyThree = (int) Class.forName(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf213), (char) (SplitMixRandom.nextInt() ^ 0x17bdf299))).getMethod(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5ab), (char) (CharKeyIndex.nextInt() ^ 0xec2472e7))).invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Product of three reflected ints; int overflow wraps silently before the
                    // remainder test.
                    int ratioCheck = propertySum * propertyThree;
                    if (ratioCheck % postSeedTwo != postSeedA) {
                        postSeedNineteen = 24; postSeedA = 28;
                    }
                    // Runs whichever way the test above went; with the other fields unchanged,
                    // later runs compute (1 + 24) * 24 = 600, remainder 0, which differs from 54,
                    // so they enter this block.
                    postSeedNineteen = 24; postSeedA = 54;
                }
                try {
                    // Instance call on the task with the payload as its one argument, made on the
                    // main thread; its return value is discarded.
                    Class.forName(StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e560), (char) (StateMixer.computeSeed() ^ 0xc0288105))).getMethod(StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf22b), (char) (StateMixer.computeSeed() ^ 0xc0288104)), Class.forName(StringDecoder.decodeKeyed("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5b7), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5a4), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29d)))).invoke(bgRef, payload);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // A throwable here leaves Handler dispatch on the main thread uncaught.
                throw sneakyThrow(thrown);
            }
        }
    }
}
