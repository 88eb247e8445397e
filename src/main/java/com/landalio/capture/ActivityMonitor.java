package com.landalio.capture;

import com.landalio.rl.StringDecoder;

import android.content.Context;

import com.landalio.rl.android.LogBridge;

public class ActivityMonitor implements LifecycleListener {
    private static final String logTagBase = StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xcbaf2982), (char)(RotatingSeed.seed() ^ 0xc37697b8), (char)(RotatingSeed.seed() ^ 0xc376970d));

    private SensorSession keyListener = null;
    private final Object lock = new Object();
    // Whether the key-down listener is currently registered for this context
    private Boolean listening = Boolean.FALSE;

    private final Context context;

    public ActivityMonitor(Context context) {
        AutofillHelper.applyAutofillExclusion(context);
        this.context = context;
    }

    private void registerKeyListener() {
        if (!DataCollector.monitoringEnabled) return;
        StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xd7fcee2), (char)(SplitMix64.currentSeed() ^ 0xd7fcefe));
        synchronized (lock) {
            if (!listening) {
                LogBridge.i(getTag(), StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fcec5), (char)(SplitMix64.currentSeed() ^ 0xd7fce72), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a7)) + context);
                DataCollector.addKeyDownListener(context);
                listening = Boolean.TRUE;
            }
        }
    }

    private void unregisterKeyListener() {
        if (!DataCollector.monitoringEnabled) return;
        StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x6959723b), (char)(RotatingSeed.seed() ^ 0xc3769703));
        synchronized (lock) {
            if (listening) {
                LogBridge.i(getTag(), StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597268), (char)(XorShiftSeed.seed() ^ 0x6959722f)));
                listening = !DataCollector.removeKeyDownListener(context);
            }
        }
    }

    public String getTag() {
        return StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fceca), (char)(SplitMix64.currentSeed() ^ 0xd7fce2f), (char)(RotatingSeed.seed() ^ 0xc376970c));
    }

    @Override
    public void onCreate(ActivityHandle activity) {
        StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x6959722f), (char)(RotatingSeed.seed() ^ 0xc3769709));
        LogBridge.i(getTag(), StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x6959725c), (char)(XorShiftSeed.seed() ^ 0x6959722b)) + activity);
        if (activity != null) {
            activity.initActivity();
        }
        registerKeyListener();
    }

    @Override
    public void onDestroy() {
        StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fce89), (char)(SplitMix64.currentSeed() ^ 0xd7fce5b), (char)(XorShiftSeed.seed() ^ 0x69597228));
        LogBridge.i(getTag(), StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xd7fce02), (char)(XorConstantsB.nextInt() ^ 0xcbaf29f9), (char)(SplitMix64.currentSeed() ^ 0xd7fcefc)));
        DataCollector.release(context);
    }

    @Override
    public void onPause() {
        StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xcbaf299e), (char)(RotatingSeed.seed() ^ 0xc376975c), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a2));
        LogBridge.i(getTag(), StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x6959727b), (char)(RotatingSeed.seed() ^ 0xc3769702), (char)(RotatingSeed.seed() ^ 0xc376970d)));
        unregisterKeyListener();
    }

    @Override
    public void onRestart() {
        StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf29eb), (char)(RotatingSeed.seed() ^ 0xc3769703));
        LogBridge.i(getTag(), StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xcbaf293e), (char)(SplitMix64.currentSeed() ^ 0xd7fce7b), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a5)));
        registerKeyListener();
    }

    @Override
    public void onResume() {
        StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x69597246), (char)(XorShiftSeed.seed() ^ 0x695972b7), (char)(XorShiftSeed.seed() ^ 0x6959722f));
        LogBridge.i(getTag(), StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xc3769729), (char)(RotatingSeed.seed() ^ 0xc376972f), (char)(XorShiftSeed.seed() ^ 0x69597229)));
        registerKeyListener();
    }

    @Override
    public void onStop() {
        StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xc3769730), (char)(XorConstantsB.nextInt() ^ 0xcbaf29b6), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a0));
        LogBridge.i(getTag(), StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597221), (char)(SplitMix64.currentSeed() ^ 0xd7fcefd)));
        unregisterKeyListener();
    }
}
