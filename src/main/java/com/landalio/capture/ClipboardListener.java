/*
 * Callback contract with one no-argument hook each for copy, cut and paste.
 */
package com.landalio.capture;

public interface ClipboardListener {
    void onCopy();
    void onCut();
    void onPaste();
}
