/*
 * Provides a no-op method that takes a Throwable and discards it.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

public class ExceptionSink {
   public static void ignoreThrowable(Throwable ignoredThrowable){}
}
