package com.tortazo.threatmetrix.rl.tmxbehaviosecmodule;

import com.tortazo.threatmetrix.behavior.CharKeyB;
import com.tortazo.threatmetrix.behavior.CharKeyD;
import com.tortazo.threatmetrix.behavior.RandomSource;
import com.tortazo.threatmetrix.behavior.StringDecoder;
import com.tortazo.threatmetrix.behavior.XorShiftRandom;

public final class BuildConfig {
	// Counters touched by the check in the static initializer; they do not change the decoded values.
	public static int state = 65;
	public static int modulus = 2;
	public static int checkValue;

	public static int constantOne() {
		return 1;
	}

	public static int constantFiftyOne() {
		return 51;
	}

	public static final String BUILD_TYPE;
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME;
	public static final int BUILD_ID = 8;
	public static final String FULL_VERSION_NAME;
	public static final String THIRDPARTY_CUSTOMER;
	public static final String VERSION_NAME;

	static {

		LIBRARY_PACKAGE_NAME = StringDecoder.decodeString("",
				(char) (CharKeyD.getKey() ^ 0xbe0c7099), (char) (RandomSource.nextInt() ^ 0xf13dacb),
				(char) (CharKeyB.seededValue() ^ 0xdcbc89dd));

		BUILD_TYPE = StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13dada),
				(char) (CharKeyB.seededValue() ^ 0xdcbc89dc));

		char base2 = (char) (XorShiftRandom.nextInt() ^ 0x2681e7c6);

		int secondSeed = XorShiftRandom.nextInt();

		if ((state + constantOne()) * state % modulus != checkValue) {
			state = 41;
			checkValue = constantFiftyOne();
		}

		FULL_VERSION_NAME = StringDecoder.decodeShortString("", base2, (char) (secondSeed ^ 0x2681e78c));

		THIRDPARTY_CUSTOMER = StringDecoder.decodeShortString("",
				(char) (CharKeyB.seededValue() ^ 0xdcbc897c), (char) (CharKeyB.seededValue() ^ 0xdcbc89da));

		VERSION_NAME = StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da4c),
				(char) (RandomSource.nextInt() ^ 0xf13da06));

	}
}
