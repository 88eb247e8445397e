package model;

import android.os.RemoteException;

/** A RemoteException from the maps module, unchecked. */
public final class RuntimeRemoteException extends RuntimeException {

    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
