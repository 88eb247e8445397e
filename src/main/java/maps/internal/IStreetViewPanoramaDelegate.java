/*
 * Binder interface that declares no methods of its own, only those of IInterface.
 */
package maps.internal;

import android.os.IInterface;

public interface IStreetViewPanoramaDelegate extends IInterface
{
}
