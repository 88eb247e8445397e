package com.landalio.capture;

import com.landalio.rl.StringDecoder;

import android.widget.EditText;

public class CaretTracker
extends CaretBaseListener {
    public static int guardSeed = 75;
    public static int guardOffset = 1;
    public static int guardDivisor = 2;
    private boolean fieldTypeMatches;
    private boolean caretSupported;
    private int repeatCount = 0;

    public CaretTracker(String fieldType, String fieldName, EditText editText) {
        super(fieldName);
        this.TAG = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce1f), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa));
        this.mEditText = editText;
        this.fieldTypeMatches = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29fc), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)).equals(fieldType);
        this.caretSupported = this.canUseCaretPos(editText);
    }

    @Override
    public final String getDTag() {
        return this.TAG;
    }

    @Override
    public void addKeyEvent(int action, int keyCode, long timestamp, int caretPos, double value, KeySample firstSample, KeySample secondSample) {
        try {
            if (this.mEditText == null) {
                return;
            }
            if (!this.fieldTypeMatches) {
                super.addKeyEvent(action, keyCode, timestamp, caretPos, value, firstSample, secondSample);
                return;
            }
            // Printable keys are reported as a negative one-based position instead of the key code.
            int position = (caretPos >= 0 && this.caretSupported ? caretPos + 1 : this.repeatCount + 1) * -1;
            super.addKeyEvent(action, keyCode < 32 ? keyCode : position, timestamp, caretPos, value, firstSample, secondSample);
            if (action == 1) {
                if (keyCode == 8) {
                    if (guardSeed * (guardOffset + guardSeed) % guardDivisor != 0) {
                        guardSeed = constantFortyThree();
                        guardOffset = constantFortyThree();
                    }
                    --this.repeatCount;
                    return;
                }
                ++this.repeatCount;
            }
        }
        finally {}
    }

    public void removeEditTextRef() {
        if (guardSeed * (guardOffset + guardSeed) % guardDivisor != 0) {
            guardSeed = 98;
            guardOffset = 54;
        }
        try {
            this.mEditText = null;
            return;
        }
        finally {}
    }

    @Override
    public void clear() {
        try {
            super.clear();
            this.repeatCount = 0;
            return;
        }
        finally {}
    }

    public void changeFieldType(String fieldType) {
        this.clear();
        if (this.mEditText == null) {
            return;
        }
        int key = XorShiftSeed.seed() ^ 0x6959727a;
        if (guardSeed * (constantOne() + guardSeed) % guardDivisor != 0) {
            guardSeed = constantFortyThree();
            guardDivisor = constantFortyThree();
        }
        this.fieldTypeMatches = StringDecoder.decodeString("", (char) key, (char) (SplitMix64.currentSeed() ^ 0xd7fceff)).equals(fieldType);
        this.caretSupported = this.canUseCaretPos(this.mEditText);
    }

    public static int constantFortyThree() {
        return 43;
    }

    public static int constantOne() {
        return 1;
    }
}
