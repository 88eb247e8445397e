// Stand-in for Play services FIDO2 Algorithm (com.google.android.gms.fido.fido2.api.common): a COSE
// algorithm identifier.
package com.google.android.gms.fido.fido2.api.common;

public interface Algorithm {
    int getAlgoValue();
}
