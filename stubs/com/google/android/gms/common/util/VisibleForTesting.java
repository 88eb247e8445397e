// Stand-in for Play services' VisibleForTesting annotation (com.google.android.gms.common.util).
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
