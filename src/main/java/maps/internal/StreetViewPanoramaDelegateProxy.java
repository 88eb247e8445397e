/*
 * Binder proxy for IStreetViewPanoramaDelegate holding only its descriptor, since that interface
 * declares no methods; StreetViewPanoramaReadyCallbackStub builds one for binders with no matching
 * local object.
 */
package maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class StreetViewPanoramaDelegateProxy extends zza
        implements IStreetViewPanoramaDelegate
{

    public StreetViewPanoramaDelegateProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}
