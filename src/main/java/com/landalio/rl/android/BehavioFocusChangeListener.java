/*
 * Wraps an app's own View.OnFocusChangeListener so that each focus change on a monitored field is
 * logged, passed on to the wrapped listener, and recorded as a behaviour event. onFocusChange
 * first logs the view and its new state. It then calls the delegate, unless the same view is
 * already being dispatched in the same direction. After that it has the EditTextMonitor log the
 * change and adds an event to the CounterRegistry under the monitor's field name. The two weak
 * maps hold a view only while its delegate call is running.
 */
package com.landalio.rl.android;

import android.graphics.Rect;
import android.view.View;

import com.landalio.capture.CounterRegistry;
import com.landalio.capture.EditTextMonitor;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.rl.StringDecoder;
import com.landalio.capture.XorShiftSeed;

import java.util.WeakHashMap;

public class BehavioFocusChangeListener
implements View.OnFocusChangeListener {
    // Guard counters; they do not change the listener's behaviour.
    public static int guardModulus = 2;
    public static int guardStep = 1;
    public static int guardValue;
    public static int guardTarget;
    private static final String DECODED_TEXT;
    // Views whose focus gain or loss is currently being dispatched, to stop re-entry.
    private WeakHashMap<View, View> gainingFocus = new WeakHashMap<>();
    private WeakHashMap<View, View> losingFocus = new WeakHashMap<>();
    /**
     * All three are set once in the constructor. onFocusChange uses the registry and the monitor
     * without null checks, while the delegate may be null.
     */
    private CounterRegistry counterRegistry;
    private EditTextMonitor editTextMonitor;
    private View.OnFocusChangeListener delegateListener;

    static {
        guardValue = 20;
        char first = (char)(RotatingSeed.seed() ^ 0xc3769727);
        char second = (char)(XorShiftSeed.seed() ^ 0x695972f5);
        int n = guardValue;
        if ((guardStep + n) * n % guardModulus != guardTarget) {
            guardValue = 83;
            guardTarget = BehavioFocusChangeListener.guardReset();
        }
        // Computed once when the class loads, from key characters taken from the seed sources.
        DECODED_TEXT = StringDecoder.decodeWithKeys("", first, second, (char)(RotatingSeed.seed() ^ 0xc376970b));
    }

    public BehavioFocusChangeListener(CounterRegistry counterRegistry, EditTextMonitor editTextMonitor, View.OnFocusChangeListener onFocusChangeListener) {
        this.counterRegistry = counterRegistry;
        this.editTextMonitor = editTextMonitor;
        this.delegateListener = onFocusChangeListener;
    }

    public static int guardReset() {
        return 42;
    }

    /**
     * Returns the wrapped listener exactly as given to the constructor, which may be null.
     */
    public View.OnFocusChangeListener getDelegateListener() {
        try {
            return this.delegateListener;
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        LogBridge.i(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xc3769734), (char)(RotatingSeed.seed() ^ 0xc3769703)),
                StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf29db), (char)(XorShiftSeed.seed() ^ 0x6959722c)) + view.toString()
                + StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597279), (char)(XorShiftSeed.seed() ^ 0x69597224)) + hasFocus);
        // Gain and loss are tracked in separate maps. A loss for a view can therefore be
        // dispatched while a gain for that view is still running, but a second gain or a second
        // loss that re-enters from inside the delegate is dropped.
        WeakHashMap<View, View> inProgress = hasFocus ? this.gainingFocus : this.losingFocus;
        // Example: if the delegate's onFocusChange(v, true) triggers onFocusChange(v, true) again,
        // the inner call finds v in gainingFocus, logs a warning, and returns before the delegate,
        // monitor or registry are touched.
        if (inProgress.containsKey(view)) {
            LogBridge.w(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xc37697a4), (char)(SplitMix64.currentSeed() ^ 0xd7fcefc)),
                    StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xcbaf29a8), (char)(SplitMix64.currentSeed() ^ 0xd7fcea4), (char)(RotatingSeed.seed() ^ 0xc3769708)));
            return;
        }
        // The marker is set before the delegate call and removed right after it. If the delegate
        // throws, remove is skipped and the view stays marked, so later changes in that direction
        // for that view return early.
        inProgress.put(view, view);
        View.OnFocusChangeListener delegate = this.delegateListener;
        if (delegate != null) {
            delegate.onFocusChange(view, hasFocus);
        }
        inProgress.remove(view);
        // This runs after the delegate, and also when there is no delegate. It passes offset 0 and
        // a Rect with all-zero bounds.
        this.editTextMonitor.logFocusChange(hasFocus, 0, new Rect());
        CounterRegistry registry = this.counterRegistry;
        char first;
        char second;
        // The event name depends only on hasFocus: gaining focus uses one pair of key characters
        // and losing focus another, both decoded at call time.
        if (hasFocus) {
            first = (char)(RotatingSeed.seed() ^ 0xc37697c0);
            second = (char)(XorShiftSeed.seed() ^ 0x6959722a);
            if ((guardReset() + guardStep) * guardReset() % guardModulus != guardTarget) {
                guardTarget = 76;
            }
        } else {
            first = (char)(RotatingSeed.seed() ^ 0xc3769779);
            second = (char)(SplitMix64.currentSeed() ^ 0xd7fcef9);
        }
        // Each focus change that gets past the re-entry check adds exactly one event, tagged with
        // the monitor's current field name.
        registry.addBKEvent(StringDecoder.decodeString("", first, second), this.editTextMonitor.getFieldName());
    }
}
