package com.landalio.rl.android;

import com.landalio.capture.XorConstantsB;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.rl.StringDecoder;
import com.landalio.capture.XorShiftSeed;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decodeWithKeys("",(char) (RotatingSeed.seed()^0xc3769707),(char)(RotatingSeed.seed()^0xc37697a1),(char)(XorShiftSeed.seed()^0x6959722b));;
    public static final String BUILD_TYPE = StringDecoder.decodeString("",(char) (XorConstantsB.nextInt()^0xcbaf29cd),(char)(XorConstantsB.nextInt()^0xcbaf29a3));;
    public static final String FULL_VERSION_NAME = StringDecoder.decodeString("",(char) (RotatingSeed.seed()^0xc3769748),(char)(XorConstantsB.nextInt()^0xcbaf29a3));;

    public static final String THIRDPARTY_CUSTOMER = StringDecoder.decodeWithKeys("",(char) (XorConstantsB.nextInt()^0xcbaf296c),(char)(SplitMix64.currentSeed()^0xd7fce8a),(char)(XorShiftSeed.seed()^0x69597228));;
    public static final String VERSION_NAME = StringDecoder.decodeWithKeys("",(char) (RotatingSeed.seed()^0xc3769771),(char)(SplitMix64.currentSeed()^0xd7fce3f),(char)(XorShiftSeed.seed()^0x6959722a));;
    public static final boolean BUILT_AS_MODULE = true;
    public static final int BUILD_ID = 8;
    public static int checkFactor = 19;
    public static int checkOffset = 1;
    public static int checkModulus = 2;

    public static int zeroConstant(){return 0;}
    public static int sixtySixConstant(){return 66;}

static {
      if(((checkFactor+checkOffset)*checkFactor)%checkModulus != zeroConstant()){
       checkFactor=92;
       checkOffset=sixtySixConstant();
       }
      }}
