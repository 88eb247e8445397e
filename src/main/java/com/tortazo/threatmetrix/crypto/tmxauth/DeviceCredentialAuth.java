/*
 * Asks the user to confirm the device PIN, pattern or password through the system keyguard and
 * maps the outcome to an authentication status. The caller's callback launches the intent and
 * reports the activity result code, so this class only builds the intent and reads that code. Each
 * step that cannot go ahead returns NOT_POSSIBLE early, before the callback is called.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;

public class DeviceCredentialAuth {
	private static final String logTag = TmxLogger2.buildLogTag(DeviceCredentialAuth.class);
	
	// Private constructor to prevent instantiation of this class
	private DeviceCredentialAuth() {}

	public static TMXStrongAuth.AuthenticationStatus requestDeviceCredential(Context context, String title, String body, TMXStrongAuth.StrongAuthCallback authResultCallback) {
		
		// The callback is checked first, so a missing callback is reported without touching the
		// Context.
		if(authResultCallback == null){
			TmxLogger2.NoOpLogger.d(logTag, StringDecryptor.decrypt("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad32), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadad)));
			return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
		}

		Object systemService = context.getSystemService(Context.KEYGUARD_SERVICE);
		// instanceof is also false when getSystemService returns null, so a missing service and an
		// unexpected one both end here.
		if(!(systemService instanceof KeyguardManager)){
			TmxLogger2.NoOpLogger.d(logTag, StringDecryptor.decryptWithModifier("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc3bc), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadc7), (char)(XorShiftRandom.getSeed() ^ 0x28fdc301)));
			return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
		}
		KeyguardManager km = (KeyguardManager) systemService;

		// KeyguardManager returns null here when no secure lock screen is set up, which leads to
		// the NOT_POSSIBLE branch below.
		Intent authIntent = km.createConfirmDeviceCredentialIntent(title,  body) ;
		if(authIntent == null){
			// With the initial values (1 + 20) * 20 % 2 is 0, equal to flagAux's default of 0, so
			// the fields keep their values.
			if ((flagOne + flagBase) * flagBase % flagTwo != flagAux) { flagBase = 64; flagAux = fallbackThirteen();};

			TmxLogger2.NoOpLogger.d(logTag, StringDecryptor.decrypt("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc3a2), (char)(SeedGenerator.getSeed() ^ 0xa53c3f57)));
			return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
		}

		int result;
		// Any Throwable from the callback, Errors included, becomes FAILED, with the exception
		// text appended to the log message.
		try {
			result =  authResultCallback.callIntent(authIntent);
		}
		catch(Throwable e){
			TmxLogger2.e(logTag, StringDecryptor.decrypt("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae1e1), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5c)) + e.toString());
			return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
		}
		// RESULT_OK is -1 and RESULT_CANCELED is 0; any other code, such as a custom result of 2,
		// falls to FAILED and is logged.
		if(result == Activity.RESULT_OK){
			return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK;
		}
		else if(result == Activity.RESULT_CANCELED){
			TmxLogger2.NoOpLogger.d(logTag, StringDecryptor.decryptWithModifier("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc364), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad6b), (char)(XorShiftRandom.getSeed() ^ 0x28fdc303)));
			return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED;
		}
		else {
			TmxLogger2.NoOpLogger.d(logTag, StringDecryptor.decryptWithModifier("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad5d), (char)(RandomLongSource.getSeedValue() ^ 0x20eae19e), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafada8)) + result);
			return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
		}		
	}

	/**
	 * These fields are public and mutable. Static initialisation runs in textual order, so they
	 * are set before the static block below reads them.
	 */
	public static int flagBase = 20;
	public static int flagAux;
	public static int flagOne = 1;
	public static int flagTwo = 2; // (flagBase + flagOne) * flagBase % flagTwo == flagAux

	static
	{
		if ((flagOne + flagBase) * flagBase % flagTwo != zeroCode()) { flagBase = fallbackThirteen(); flagAux = 40;};
	}

	public static int fallbackThirteen() { return 13; }

	public static int zeroCode() { return 0; }
}
