package com.landalio.rl.android;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.landalio.capture.DataCollector;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.rl.StringDecoder;
import com.landalio.capture.XorShiftSeed;

public class DrawView extends View {
    public static int probeFactor = 29;
    public static int probeOffset = 1;
    public static int probeModulus = 2;

    public static int oneConstant(){return 1;}
    public static int twoConstant(){return 2;}
    public static int sixConstant(){return 6;}

    private final View delegate;
    private static final String decodedLabel = StringDecoder.decodeWithKeys("",(char) (SplitMix64.currentSeed()^0xd7fcec2),(char)(RotatingSeed.seed()^0xc3769707),(char)(XorConstantsB.nextInt()^0xcbaf29a6));;

    static {
        if(((probeFactor+oneConstant())*probeFactor)%twoConstant() != 0){
            probeFactor =sixConstant();
            probeOffset =sixConstant();
        }
    }
    
    public DrawView(Context context, View delegate) {
        super(context);
        this.delegate = delegate;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Decoded value is discarded
        StringDecoder.decodeWithKeys("",(char) (RotatingSeed.seed()^0xc376979a),(char)(XorConstantsB.nextInt()^0xcbaf2967),(char)(SplitMix64.currentSeed()^0xd7fcefb));
        boolean handled = false;
        LogBridge.d(StringDecoder.decodeString("",(char) (XorShiftSeed.seed()^0x695972ae),(char)(XorShiftSeed.seed()^0x6959722d)),StringDecoder.decodeString("",(char) (XorShiftSeed.seed()^0x695972a1),(char)(RotatingSeed.seed()^0xc376970a)) + event);
        if (delegate != null) {
            handled = delegate.dispatchTouchEvent(event);
        } else {
            int action = event.getAction();
            LogBridge.d(StringDecoder.decodeString("",(char) (XorConstantsB.nextInt()^0xcbaf2910),(char)(XorShiftSeed.seed()^0x69597225)),StringDecoder.decodeWithKeys("",(char) (XorConstantsB.nextInt()^0xcbaf2994),(char)(XorShiftSeed.seed()^0x695972ba),(char)(RotatingSeed.seed()^0xc376970c)) + action);
            if (action == 4) {
                float pressure = event.getPressure();
                LogBridge.d(StringDecoder.decodeString("",(char) (XorConstantsB.nextInt()^0xcbaf298d),(char)(XorShiftSeed.seed()^0x69597225)), StringDecoder.decodeWithKeys("",(char) (XorConstantsB.nextInt()^0xcbaf29a3),(char)(XorShiftSeed.seed()^0x6959729e),(char)(XorShiftSeed.seed()^0x6959722b)) + event.getEventTime() + StringDecoder.decodeString("",(char) (SplitMix64.currentSeed()^0xd7fcecd),(char)(XorConstantsB.nextInt()^0xcbaf29a1)) + pressure);
                LogBridge.d(StringDecoder.decodeWithKeys("",(char) (SplitMix64.currentSeed()^0xd7fce0c),(char)(XorConstantsB.nextInt()^0xcbaf29b3),(char)(XorShiftSeed.seed()^0x6959722b)), StringDecoder.decodeString("",(char) (XorConstantsB.nextInt()^0xcbaf2911),(char)(SplitMix64.currentSeed()^0xd7fcef2)) + pressure);
                DataCollector.setLastDown(getContext(), SystemClock.uptimeMillis(), pressure);
            }
        }
        return !handled ? super.onTouchEvent(event) : handled;
    }
}
