package com.tortazo.threatmetrix.rl.tmxprofiling;

/** The mobile network operator: its name, its MCC+MNC code and its country. */
public class CarrierInfo {
    public final String name;
    public final String code;
    public final String countryIso;

    public CarrierInfo(String name, String code, String countryIso) {
        this.name = name;
        this.code = code;
        this.countryIso = countryIso;
    }

    @Override
    public String toString() {
        return name + "," + code + "," + countryIso;
    }
}
