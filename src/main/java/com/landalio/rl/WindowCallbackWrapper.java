package com.landalio.rl;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.landalio.rl.android.EditTextHandler;
import com.landalio.rl.android.LogBridge;
import com.landalio.capture.ActiveTargetCallback;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.XorShiftSeed;

public class WindowCallbackWrapper implements Window.Callback {
    // State for the integrity-check arithmetic that the guard blocks below update.
    public static int guardValue = 47;
    public static int guardModulus = 2;
    public static int guardRemainder;
    public static int guardIncrement = 1;
    private static final String TAG = StringDecoder.decodeString("",
            (char) (SplitMix64.currentSeed() ^ 0xd7fcec2), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc));
    private static final String LOG_PREFIX = StringDecoder.decodeString("",
            (char) (XorShiftSeed.seed() ^ 0x695972bb), (char) (SplitMix64.currentSeed() ^ 0xd7fcef2));

    public boolean ownsRootView;
    private Window.Callback delegate = null;
    private EditTextHandler editTextHandler = null;
    private ActiveTargetCallback touchHandler = null;
    private ViewGroup rootView;
    private String viewName;

    public WindowCallbackWrapper(Window.Callback delegate, EditTextHandler editHandler, ActiveTargetCallback touchHandler, ViewGroup rootView, String viewName) {
        this.ownsRootView = true;
        this.delegate = delegate;
        this.editTextHandler = editHandler;
        this.touchHandler = touchHandler;
        this.rootView = rootView;
        if (touchHandler != null) {
            touchHandler.attach(rootView);
        }
        this.viewName = viewName;
    }

    public WindowCallbackWrapper(Window.Callback delegate, EditTextHandler editHandler, ActiveTargetCallback touchHandler, String viewName) {
        this.ownsRootView = false;
        this.delegate = delegate;
        this.editTextHandler = editHandler;
        this.touchHandler = touchHandler;
        this.viewName = viewName;
    }

    public static int guardIncrementValue() {
        return 1;
    }

    public static int guardResetValue() {
        return 43;
    }

    public static int guardRemainderValue() {
        return 0;
    }

    public static int guardModulusValue() {
        return 2;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (delegate != null) {
            return delegate.dispatchGenericMotionEvent(event);
        }
        int id = XorConstantsB.nextInt();
        int state = guardValue;
        if (state * (guardIncrement + state) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardRemainder = 25;
        }
        LogBridge.w(StringDecoder.decodeString("", (char) (id ^ 0xcbaf29cd), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3)),
                StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697c9), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3)));
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (delegate != null) {
            return delegate.dispatchKeyEvent(event);
        }
        String prefix = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959722e), (char) (XorConstantsB.nextInt() ^ 0xcbaf295a), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6));
        int action = XorConstantsB.nextInt() ^ 0xcbaf29e1;
        int state = guardValue;
        if (state * (guardIncrement + state) % guardModulus != 0) {
            guardValue = 73;
            guardIncrement = 25;
        }
        LogBridge.w(prefix, StringDecoder.decodeWithKeys("", (char) action, (char) (XorShiftSeed.seed() ^ 0x695972c3), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc)));
        return true;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (delegate != null) {
            return delegate.dispatchKeyShortcutEvent(event);
        }
        char first = (char) (SplitMix64.currentSeed() ^ 0xd7fce38);
        char second = (char) (RotatingSeed.seed() ^ 0xc3769702);
        int state = guardValue;
        if ((guardIncrement + state) * state % guardModulus != guardRemainder) {
            guardValue = 16;
            guardRemainder = guardResetValue();
        }
        LogBridge.w(StringDecoder.decodeString("", first, second),
                StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597269), (char) (SplitMix64.currentSeed() ^ 0xd7fcef2)));
        return true;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(event);
        }
        String tag = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce55), (char) (RotatingSeed.seed() ^ 0xc37697e0), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd));
        String msg = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf292a), (char) (SplitMix64.currentSeed() ^ 0xd7fceb2), (char) (XorShiftSeed.seed() ^ 0x6959722f));
        int state = guardValue;
        if ((guardIncrement + state) * state % guardModulus != guardRemainder) {
            guardValue = 21;
            guardRemainder = guardResetValue();
        }
        LogBridge.w(tag, msg);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchHandler != null) {
            try {
                touchHandler.handleTouch(event);
            } catch (Throwable e) {
                int state = guardValue;
                if ((guardIncrement + state) * state % guardModulus != guardRemainder) {
                    guardValue = guardResetValue();
                    guardRemainder = guardResetValue();
                }
                LogBridge.e(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fced3), (char) (SplitMix64.currentSeed() ^ 0xd7fcecd), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc)),
                        StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697c4), (char) (XorShiftSeed.seed() ^ 0x6959722c)) + viewName
                                + StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697bb), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8)),
                        e);
            }
        }
        if (delegate != null) {
            return delegate.dispatchTouchEvent(event);
        } else {
            LogBridge.w(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597276), (char) (XorShiftSeed.seed() ^ 0x69597224)),
                    StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2940), (char) (XorShiftSeed.seed() ^ 0x6959722d)));
        }
        return true;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        if (delegate != null) {
            return delegate.dispatchTrackballEvent(event);
        }
        int state = guardValue;
        if ((guardIncrement + state) * state % guardModulus != guardRemainder) {
            guardValue = guardResetValue();
            guardRemainder = guardResetValue();
        }
        String tag = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597200), (char) (RotatingSeed.seed() ^ 0xc3769702));
        char first = (char) (RotatingSeed.seed() ^ 0xc3769744);
        LogBridge.w(tag, StringDecoder.decodeWithKeys("", first, (char) (XorConstantsB.nextInt() ^ 0xcbaf29df), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)));
        return true;
    }

    public Window.Callback getWindowCallback() {
        int state = guardValue;
        if (state * (guardIncrement + state) % guardModulus != 0) {
            guardValue = 18;
            guardRemainder = guardResetValue();
        }
        return delegate;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (delegate != null) {
            delegate.onActionModeFinished(mode);
        } else {
            String tag = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf292c), (char) (XorShiftSeed.seed() ^ 0x6959722f));
            String msg = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597272), (char) (RotatingSeed.seed() ^ 0xc3769743), (char) (RotatingSeed.seed() ^ 0xc376970e));
            LogBridge.w(tag, msg);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (delegate != null) {
            delegate.onActionModeStarted(mode);
        } else {
            String tag = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959728c), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4), (char) (RotatingSeed.seed() ^ 0xc376970f));
            String msg = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697f2), (char) (RotatingSeed.seed() ^ 0xc3769702));
            LogBridge.w(tag, msg);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (delegate != null) {
            delegate.onAttachedToWindow();
        } else {
            String tag = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea2), (char) (XorShiftSeed.seed() ^ 0x69597280), (char) (RotatingSeed.seed() ^ 0xc3769709));
            String msg = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2914), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3));
            LogBridge.w(tag, msg);
        }
    }

    @Override
    public void onContentChanged() {
        if (delegate != null) {
            delegate.onContentChanged();
            // Deliberate division by zero; the catch blocks update the guard state.
            int divisor = 4;
            try {
                while (true) {
                    divisor /= 0;
                }
            } catch (Exception e) {
                guardValue = 17;
                try {
                    while (true) {
                        divisor /= 0;
                    }
                } catch (Exception e1) {
                    guardValue = guardResetValue();
                }
            }
        } else {
            String tag = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597219), (char) (XorShiftSeed.seed() ^ 0x6959722b));
            String msg = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcea4), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9));
            LogBridge.w(tag, msg);
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (delegate != null) {
            return delegate.onCreatePanelMenu(featureId, menu);
        }
        String tag = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972ea), (char) (RotatingSeed.seed() ^ 0xc376976d), (char) (XorShiftSeed.seed() ^ 0x6959722b));
        char first = (char) (XorConstantsB.nextInt() ^ 0xcbaf2928);
        int seed = XorConstantsB.nextInt();
        int state = guardValue;
        if ((guardIncrement + state) * state % guardModulus != guardRemainder) {
            guardValue = guardResetValue();
            guardRemainder = guardResetValue();
        }
        LogBridge.w(tag, StringDecoder.decodeWithKeys("", first, (char) (seed ^ 0xcbaf29cd), (char) (XorShiftSeed.seed() ^ 0x6959722d)));
        return true;
    }

    @Override
    public View onCreatePanelView(int featureId) {
        int state = guardValue;
        if (state * (guardIncrement + state) % guardModulus != 0) {
            guardValue = 49;
            guardRemainder = 91;
        }
        if (delegate != null) {
            return delegate.onCreatePanelView(featureId);
        } else {
            String tag = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376972c), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2));
            String msg = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769787), (char) (RotatingSeed.seed() ^ 0xc376974c), (char) (XorShiftSeed.seed() ^ 0x69597228));
            LogBridge.w(tag, msg);
        }
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        if (ownsRootView && touchHandler != null) {
            try {
                touchHandler.detach();
            } catch (Throwable e) {
                String tag = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959723d), (char) (SplitMix64.currentSeed() ^ 0xd7fceff));
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972b9), (char) (XorConstantsB.nextInt() ^ 0xcbaf296f), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7)))
                        .append(viewName);
                if ((guardValue + guardIncrementValue()) * guardValue % guardModulus != guardRemainder) {
                    guardValue = 49;
                    guardRemainder = guardResetValue();
                }
                LogBridge.e(tag, builder.append(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769748), (char) (0xd7fceff ^ SplitMix64.currentSeed()))).toString(), e);
            }
        }
        if (delegate != null) {
            delegate.onDetachedFromWindow();
        } else {
            String tag = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597245), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe));
            String msg = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697ae), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9));
            LogBridge.w(tag, msg);
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        int state = guardValue;
        if (state * (guardIncrement + state) % guardModulus != 0) {
            guardValue = 61;
            guardRemainder = guardResetValue();
        }
        if (delegate != null) {
            return delegate.onMenuItemSelected(featureId, item);
        } else {
            String tag = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf295b), (char) (XorShiftSeed.seed() ^ 0x6959724a), (char) (XorShiftSeed.seed() ^ 0x6959722f));
            String msg = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697ff), (char) (SplitMix64.currentSeed() ^ 0xd7fce1b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1));
            LogBridge.w(tag, msg);
        }
        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (delegate != null) {
            return delegate.onMenuOpened(featureId, menu);
        }
        String tag = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769714), (char) (SplitMix64.currentSeed() ^ 0xd7fce6d), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4));
        char first = (char) (RotatingSeed.seed() ^ 0xc37697da);
        int state = guardValue;
        if (state * (guardIncrement + state) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardRemainder = guardResetValue();
        }
        LogBridge.w(tag, StringDecoder.decodeWithKeys("", first, (char) (XorConstantsB.nextInt() ^ 0xcbaf29d2), (char) (RotatingSeed.seed() ^ 0xc376970e)));
        return true;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (delegate != null) {
            delegate.onPanelClosed(featureId, menu);
        } else {
            String tag = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769764), (char) (SplitMix64.currentSeed() ^ 0xd7fce44), (char) (RotatingSeed.seed() ^ 0xc376970b));
            char first = (char) (RotatingSeed.seed() ^ 0xc376979d);
            int seed = SplitMix64.currentSeed();
            int state = guardValue;
            if (state * (guardIncrementValue() + state) % guardModulus != 0) {
                guardValue = guardResetValue();
                guardRemainder = guardResetValue();
            }
            LogBridge.w(tag, StringDecoder.decodeString("", first, (char) (seed ^ 0xd7fcefa)));
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (delegate != null) {
            return delegate.onPreparePanel(featureId, view, menu);
        }
        String tag = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce17), (char) (RotatingSeed.seed() ^ 0xc3769709));
        char first = (char) (XorConstantsB.nextInt() ^ 0xcbaf29ea);
        int second = RotatingSeed.seed() ^ 0xc37697a2;
        if ((guardResetValue() + guardIncrement) * guardResetValue() % guardModulus != guardRemainder) {
            guardValue = 65;
            guardRemainder = guardResetValue();
        }
        LogBridge.w(tag, StringDecoder.decodeWithKeys("", first, (char) second, (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4)));
        return true;
    }

    @Override
    public boolean onSearchRequested() {
        if (delegate != null) {
            return delegate.onSearchRequested();
        } else {
            String tag = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce5c), (char) (RotatingSeed.seed() ^ 0xc376970c));
            String msg = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce68), (char) (RotatingSeed.seed() ^ 0xc376970d));
            LogBridge.w(tag, msg);
        }
        return true;
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        if (delegate != null) {
            return delegate.onSearchRequested(event);
        } else {
            String tag = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3));
            String msg = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2941), (char) (SplitMix64.currentSeed() ^ 0xd7fceff));
            LogBridge.w(tag, msg);
        }
        return true;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (delegate != null) {
            delegate.onWindowAttributesChanged(attrs);
        } else {
            char first = (char) (RotatingSeed.seed() ^ 0xc3769795);
            String tag = StringDecoder.decodeString("", first, (char) (SplitMix64.currentSeed() ^ 0xd7fcefe));
            int msgFirst = RotatingSeed.seed() ^ 0xc37697b6;
            int state = guardValue;
            if ((guardIncrement + state) * state % guardModulus != guardRemainder) {
                guardValue = guardResetValue();
                guardRemainder = 2;
            }
            char msgSecond = (char) (XorConstantsB.nextInt() ^ 0xcbaf2962);
            int seed = XorShiftSeed.seed();
            LogBridge.w(tag, StringDecoder.decodeWithKeys("", (char) msgFirst, msgSecond, (char) (seed ^ 0x6959722e)));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        String messagePart = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2953), (char) (XorShiftSeed.seed() ^ 0x6959722e));
        String tag = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce30), (char) (XorShiftSeed.seed() ^ 0x6959722d));
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769759), (char) (XorShiftSeed.seed() ^ 0x69597201), (char) (XorShiftSeed.seed() ^ 0x69597228)));
        int state = guardValue;
        if ((guardIncrement + state) * state % guardModulus != guardRemainder) {
            guardValue = 96;
            guardRemainder = 49;
        }
        LogBridge.v(tag, builder.append(viewName)
                .append(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2958), (char) (XorShiftSeed.seed() ^ 0x69597225))).append(messagePart)
                .append(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcef1), (char) (XorShiftSeed.seed() ^ 0x6959729c), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5))).append(hasFocus)
                .append(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376978a), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6))).toString());
        if (ownsRootView && hasFocus) {
            try {
                if (touchHandler != null) {
                    touchHandler.attach(rootView);
                }
            } catch (Throwable e) {
                String attachTag = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fceaf), (char) (XorShiftSeed.seed() ^ 0x6959729e), (char) (0x6959722e ^ XorShiftSeed.seed()));
                String attachMsg = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376976f), (char) (SplitMix64.currentSeed() ^ 0xd7fce72), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)) + viewName
                        + StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959726e), (char) (XorShiftSeed.seed() ^ 0x6959722c)) + messagePart
                        + StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597244), (char) (SplitMix64.currentSeed() ^ 0xd7fce03), (char) (RotatingSeed.seed() ^ 0xc3769708)) + hasFocus
                        + StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ba), (char) (SplitMix64.currentSeed() ^ 0xd7fcea4), (char) (0x6959722d ^ XorShiftSeed.seed()));
                LogBridge.e(attachTag, attachMsg, e);
            }
        }

        if (editTextHandler != null) {
            try {
                editTextHandler.onWindowFocusChanged(hasFocus);
            } catch (Throwable e) {
                String attachTag = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce27), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6));
                String attachMsg = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce29), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)) + viewName
                        + StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce04), (char) (XorConstantsB.nextInt() ^ 0xcbaf29e5), (char) (XorShiftSeed.seed() ^ 0x69597229)) + messagePart
                        + StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce89), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7)) + hasFocus
                        + StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce81), (char) (RotatingSeed.seed() ^ 0xc376970e));
                LogBridge.e(attachTag, attachMsg, e);
            }
        }
        if (delegate != null) {
            delegate.onWindowFocusChanged(hasFocus);
        } else {
            String tag2 = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769760), (char) (XorShiftSeed.seed() ^ 0x695972e0), (char) (XorShiftSeed.seed() ^ 0x6959722a));
            String msg2 = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597291), (char) (XorShiftSeed.seed() ^ 0x69597228));
            LogBridge.w(tag2, msg2);
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (delegate != null) {
            return delegate.onWindowStartingActionMode(callback);
        } else {
            String tag = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972d4), (char) (XorShiftSeed.seed() ^ 0x69597228));
            String msg = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376979f), (char) (SplitMix64.currentSeed() ^ 0xd7fceff));
            LogBridge.w(tag, msg);
        }
        return null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int mode) {
        if (delegate != null) {
            return delegate.onWindowStartingActionMode(callback, mode);
        }
        int seed = RotatingSeed.seed();
        int state = guardValue;
        if (state * (guardIncrement + state) % guardModulus != 0) {
            guardValue = guardResetValue();
            guardRemainder = 69;
        }
        LogBridge.w(StringDecoder.decodeString("", (char) (seed ^ 0xc3769751), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)),
                StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597250), (char) (SplitMix64.currentSeed() ^ 0xd7fceff)));
        return null;
    }
}
