/*
 * Binder callback with two ways to deliver a snapshot, a Bitmap or an IObjectWrapper;
 * SnapshotReadyCallbackStub maps codes 1 and 2 to them.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

public interface ISnapshotReadyCallback extends IInterface
{

    void onSnapshotReady(Bitmap bitmap) throws RemoteException;

    void onSnapshotWrapped(IObjectWrapper isnapshotwrapped) throws RemoteException;
}
