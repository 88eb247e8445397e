package com.tortazo.threatmetrix.rl.tmxprofiling;

/** Network details a caller may hand to a profile run; the collectors read the device's own instead. */
public class NetworkInfo {
}
