/*
 * Makes the autofill framework ignore an activity's window and every view under it. The entry
 * point unwraps ContextWrapper layers to reach the host Activity, reads its Window and sets the
 * decor view's autofill importance. It logs each step through LogBridge, with tags and messages
 * that StringDecoder builds at run time. A separate helper returns a ViewGroup for a View and
 * creates a FrameLayout when the view is not one. The guard blocks change only the static guard
 * fields.
 */
package com.landalio.capture;

import com.landalio.rl.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Excludes an activity's window from autofill.
 */
public class AutofillHelper {
    // State for the opaque guard checks below.
    public static int guardModulus = 2;
    public static int guardIncrement;
    public static int guardSeed;
    public static int guardResidue;
    /**
     * Decoded once in the static initializer from three characters whose keys come from
     * XorConstantsB and SplitMix64.
     */
    private static final String tag;

    static {
        guardSeed = 49;
        guardIncrement = 1;
        char first = (char) (XorConstantsB.nextInt() ^ 0xcbaf2952);
        int mask = SplitMix64.currentSeed();
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != guardResidue) {
            guardSeed = constantTwentyNine();
            guardResidue = constantTwentyNine();
        }
        tag = StringDecoder.decodeWithKeys("", first, (char) (mask ^ 0xd7fcea5),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6));
    }

    /**
     * The class is used only through its static methods.
     */
    private AutofillHelper() {
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwentyNine() {
        return 29;
    }

    // Find the host Activity from Context, unwrapping ContextWrappers.
    public static Activity findActivity(Context context) {
        // A null context gives null. So does a chain that ends in a Context that is neither an
        // Activity nor a wrapper; no exception is thrown.
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return ((Activity) context);
        }
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != constantZero()) {
            guardSeed = 4;
            guardIncrement = constantTwentyNine();
        }
        if (context instanceof ContextWrapper) {
            // Recurses one wrapper at a time, so an Activity wrapped several layers deep is still
            // found.
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    public static ViewGroup findOrCreateViewGroup(View view, Context context) {
        if (view instanceof ViewGroup) {
            return (ViewGroup) view;
        } else {
            List<View> visitedViews = new ArrayList<>();
            // The queue only ever holds the given view, so the loop checks it once. A view that is
            // not a ViewGroup, including null, falls through to the FrameLayout below.
            LinkedList<View> viewQueue = new LinkedList<>();
            viewQueue.add(view);
            while (!viewQueue.isEmpty()) {
                View childView = viewQueue.remove();
                visitedViews.add(childView);

                if (childView instanceof ViewGroup) {
                    return (ViewGroup) childView;
                }
            }
        }
        String logTag = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf295f),
                (char) (XorShiftSeed.seed() ^ 0x695972e0), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe));
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != guardResidue) {
            guardSeed = constantTwentyNine();
            guardResidue = 87;
        }
        LogBridge.i(logTag, StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea8),
                (char) (XorShiftSeed.seed() ^ 0x695972c9), (char) (SplitMix64.currentSeed() ^ 0xd7fceff)));
        // The new FrameLayout has no parent; the caller has to attach it.
        return new FrameLayout(context);
    }

    public static final void applyAutofillExclusion(Context context0) {
        // Message prefix that embeds the context's string form; the debug and warning logs below
        // reuse it.
        String excludeAutofillField = StringDecoder.decodeWithKeys("",
                                             (char) (SplitMix64.currentSeed() ^ 0xd7fcef3),
                                             (char) (XorShiftSeed.seed() ^ 0x69597297),
                                             (char) (SplitMix64.currentSeed() ^ 0xd7fcefb))
                                     + context0
                                     + StringDecoder.decodeString("",
                                         (char) (XorShiftSeed.seed() ^ 0x695972d1),
                                         (char) (SplitMix64.currentSeed() ^ 0xd7fcef2));
        Activity activity;
        // A ClassCastException while resolving the activity is logged as a warning and ends the
        // method, leaving autofill settings unchanged.
        try {
            activity = findActivity(context0);
            LogBridge.d(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769711),
                                (char) (SplitMix64.currentSeed() ^ 0xd7fcebf), (char) (XorShiftSeed.seed() ^ 0x6959722b)),
                            excludeAutofillField
                            + StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce30),
                                (char) (RotatingSeed.seed() ^ 0xc37697eb), (char) (RotatingSeed.seed() ^ 0xc376970d))
                            + activity);
        } catch (ClassCastException ex) {
            LogBridge.w(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959723d),
                                (char) (SplitMix64.currentSeed() ^ 0xd7fce18), (char) (RotatingSeed.seed() ^ 0xc376970c)),
                            excludeAutofillField, ex);
            return;
        }

        Window window = null;
        // When no Activity is found, the method returns without logging or changing anything.
        if (activity != null) {
            int seed = guardSeed;
            if (seed * (guardIncrement + seed) % guardModulus != 0) {
                guardSeed = constantTwentyNine();
                guardIncrement = 21;
            }
            try {
                window = activity.getWindow();
                LogBridge.d(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2933),
                                    (char) (XorShiftSeed.seed() ^ 0x69597254), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)),
                                excludeAutofillField
                                + StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fceb8),
                                    (char) (XorConstantsB.nextInt() ^ 0xcbaf2976), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd))
                                + window);
                if (window != null) {
                    // NO_EXCLUDE_DESCENDANTS makes autofill skip the decor view and all of its
                    // descendants, so no field in the window is offered for autofill. This
                    // constant needs API level 26 or later.
                    window.getDecorView().setImportantForAutofill(
                        View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                }
            } catch (ClassCastException ex) {
                // A failure here is logged with the same tag and message and only skips the
                // autofill change.
                LogBridge.w(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959723d),
                                    (char) (SplitMix64.currentSeed() ^ 0xd7fce18), (char) (RotatingSeed.seed() ^ 0xc376970c)),
                                excludeAutofillField, ex);
            }
        }
    }

}
