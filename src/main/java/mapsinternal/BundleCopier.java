package mapsinternal;

import android.os.Bundle;

/** Copies the state passed between the host and the maps module. */
public final class BundleCopier {

    private BundleCopier() {
    }

    public static void copyBundle(Bundle from, Bundle to) {
        if (from != null && to != null) {
            to.putAll(from);
        }
    }
}
