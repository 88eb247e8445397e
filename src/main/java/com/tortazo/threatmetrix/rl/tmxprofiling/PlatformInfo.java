package com.tortazo.threatmetrix.rl.tmxprofiling;

/** Platform details a caller may hand to a profile run; the collectors read the device's own instead. */
public class PlatformInfo {
}
