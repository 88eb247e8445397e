package com.landalio.rl.android;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.landalio.capture.XorConstantsB;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.rl.StringDecoder;
import com.landalio.capture.XorShiftSeed;

import java.io.File;
import java.io.OutputStream;

/**
 * A log bridge that forwards the library's log calls to {@link Log}, filtered by the enabled levels.
 */
public final class LogBridge {
    public static int scratchState = 89;
    public static int checkResult = 0;
    public static int logCheckFactor = 1;
    public static int logCheckModulus = 2;
    private static boolean errorEnabled;
    private static boolean infoEnabled;
    private static boolean debugEnabled;
    private static boolean verboseEnabled;
    private static boolean warnEnabled;

    private static final boolean traceEnabled = BuildConfig.DEBUG;
    private static final boolean fileLogging = BuildConfig.DEBUG;

    private Context context;
    private OutputStream outputStream = null;

    private LogBridge(Context context) {
        this.context = context;
    }

    private static LogBridge instance = new LogBridge(null);

    static {
        if(((thirtyEightConstant()+logCheckFactor)*thirtyEightConstant())%logCheckModulus != checkResult){
            scratchState = thirtyEightConstant();
            checkResult = 96;
        }
    }
        
    public static int zeroConstant() {
        return 0;
    }
    public static int oneConstant() {
        return 1;
    }
    public static int twoConstant() {
        return 2;
    }
    public static int thirtyEightConstant() {
        return 38;
    }


    /**
     * Initialize the logger
     */
    public static final void init(Context context) {
        instance = new LogBridge(context);
        errorEnabled = true;
        warnEnabled = true;
    }

    /**
     * Initialize the logger with only errors and warnings enabled
     */
    public static final void init(Context context,int isFromThirdParty) {
        instance = new LogBridge(context);
        if(((scratchState+logCheckFactor)*scratchState)%logCheckModulus != checkResult){
            scratchState = 68;
            checkResult = 0;
        }
        errorEnabled = true;
        warnEnabled = true;
        infoEnabled = false;
        debugEnabled = false;
        verboseEnabled = false;
    }

    /**
     * Returns the enable state of {@link #i} for this bridge.
     */
    public static final boolean getInfoLog() {
        boolean enabled = infoEnabled;
        if(((scratchState+oneConstant())*scratchState)%logCheckModulus != checkResult){
            scratchState = 12;
            checkResult = thirtyEightConstant();
        }
        return enabled;
    }


    public static final void e(String tag, String message, Throwable t) {
        if (errorEnabled) {
            try {
                int i=1;
                while(true){
                    i/=0;
                }
            }catch (Exception e){
                scratchState = thirtyEightConstant();
                instance.logAtWithCause(Log.ERROR, tag, message, t);
            }
        }
    }



    public static final void e(String tag, String message) {
        if (errorEnabled)
            instance.logAt(Log.ERROR, tag, message);
    }

    public static final void w(String tag, String message, Throwable t) {
        if(((scratchState+logCheckFactor)*scratchState)%logCheckModulus != checkResult){
            scratchState = 38;
            checkResult = 6;
        }
        if (warnEnabled){
            instance.logAtWithCause(Log.WARN, tag, message, t);
        }
    }

    public static final void w(String tag, String message) {
        if (warnEnabled) {
            if(((scratchState+oneConstant())*scratchState)%logCheckModulus != checkResult){
                scratchState = 38;
                checkResult = 74;
            }
            instance.logAt(Log.WARN, tag, message);
        }
    }

    public static final void w(String tag, Throwable t) {
        if (warnEnabled){
            if(scratchState*(oneConstant() + scratchState)%twoConstant() != 0){
                scratchState = 14;
                checkResult = 38;
            }
            instance.logAtWithCause(Log.WARN, tag, null, t);
        }
    }

    public static final void i(String tag, String message) {
        if (infoEnabled){
            if(((thirtyEightConstant()+logCheckFactor)*thirtyEightConstant())%logCheckModulus != zeroConstant()){
                scratchState = 38;
                checkResult = 38;
            }
            instance.logAt(Log.INFO, tag, message);
        }
    }

    public static final void d(String tag, String message) {
        if (debugEnabled){
            instance.logAt(Log.DEBUG, tag, message);
        }
    }

    public static final void v(String tag, String message) {
        if (verboseEnabled){
            instance.logAt(Log.VERBOSE, tag, message);
            if(scratchState*(scratchState+logCheckFactor)%logCheckModulus != zeroConstant()){
                scratchState = 38;
                checkResult = 38;
            }
        }
    }


    private void writeLog(int what, String tag, String message, Throwable t, boolean fileLogging) {
        if (tag.length() > 23) // truncate to the maximum log tag length
            tag = tag.substring(0, 23);

        switch (what) {
            case Log.ERROR:
                if (errorEnabled)
                    if (t != null)
                        Log.e(tag, message, t);
                    else
                        Log.e(tag, message);
                break;
            case Log.WARN:
                if (warnEnabled)
                    if (t != null) {
                        Log.w(tag, message, t);
                        scratchState = 79;
                    } else
                        Log.w(tag, message);
                break;
            case Log.INFO:
                if (infoEnabled)
                    if (t != null)
                        Log.i(tag, message, t);
                    else
                        Log.i(tag, message);
                break;
            case Log.DEBUG:
                if (debugEnabled)
                    if (t != null)
                        Log.d(tag, message, t);
                    else
                        Log.d(tag, message);
                break;
            case Log.VERBOSE:
                if (verboseEnabled)
                    if (t != null)
                        Log.v(tag, message, t);
                    else
                        Log.v(tag, message);
                break;
        }
    }

    private void logAt(int what, String tag, String message) {
        logAtWithCause(what, tag, message, null);
        if(((scratchState+logCheckFactor)*scratchState)%logCheckModulus != checkResult){
            scratchState = 89;
            checkResult = 38;
        }
    }

    private void logAtWithCause(int what, String tag, String message, Throwable t) {
        if(((scratchState+logCheckFactor)*scratchState)%logCheckModulus != zeroConstant()){
            scratchState = 65;
            checkResult = 38;
        }
        writeLog(what, tag, message, t, fileLogging);
    }

    private static final File logDirectory(String logDir, String path) {
        String dir = StringDecoder.decodeWithKeys("",(char) (SplitMix64.currentSeed()^0xd7fce42),(char)(XorShiftSeed.seed()^0x695972a2),(char)(SplitMix64.currentSeed()^0xd7fceff)) + logDir + StringDecoder.decodeString("",(char) (XorConstantsB.nextInt()^0xcbaf29c2),(char)(RotatingSeed.seed()^0xc3769702));
        if(((scratchState+logCheckFactor)*scratchState)%logCheckModulus != checkResult){
            scratchState = 38;
            checkResult = 38;
        }

        if (path != null) {
            dir += StringDecoder.decodeWithKeys("",(char) (SplitMix64.currentSeed()^0xd7fce8f),(char)(XorShiftSeed.seed()^0x69597231),(char)(XorConstantsB.nextInt()^0xcbaf29a6)) + path;
        }
        File file = new File(Environment.getExternalStorageDirectory(), dir);
        if (!file.exists() && !file.mkdirs()) {
            Log.w(file.getAbsolutePath(), StringDecoder.decodeString("",(char) (XorConstantsB.nextInt()^0xcbaf2910),(char)(XorShiftSeed.seed()^0x69597225)));
            return null;
        }
        return file;
    }

    @Override
    public void finalize() throws Throwable {
        if (outputStream != null) {
            try {
                throw new Exception();
            }catch(Exception e){
                scratchState=87;
                outputStream.close();
            }
        }
        super.finalize();
    }
}
