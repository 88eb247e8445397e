package com.landalio.capture;

/**
 * Holds the callback type that receives a yes/no result.
 */
public class ResultCallbackHolder {

    public interface Callback {
        void onResult(boolean result);
    }
}
