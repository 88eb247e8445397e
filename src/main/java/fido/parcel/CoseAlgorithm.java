/*
 * Enumerates algorithms as constants that each hold a fixed negative integer, which getAlgoValue
 * returns to meet the Algorithm interface.
 */
package fido.parcel;

import com.google.android.gms.fido.fido2.api.common.Algorithm;

public enum CoseAlgorithm
    implements Algorithm
{

    RS256(-257),
    RS384(-258),
    RS512(-259),
    @Deprecated LEGACY_RS1(-262),
    PS256(-37),
    PS384(-38),
    PS512(-39),
    RS1(-65535);

    @Override
    public int getAlgoValue()
    {
        return algoValue;
    }

    private final int algoValue;

    private CoseAlgorithm(int i)
    {
        algoValue = i;
    }
}
