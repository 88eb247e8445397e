package map.delegates;

import mapsinternal.CreatorProvider;
import maps.internal.IMapViewDelegate;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;

import common.ServiceNotAvailableException;
import model.RuntimeRemoteException;
import dynamic.DelegateHost;
import dynamic.ObjectWrapper;
import dynamic.OnDelegateCreatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a {@link MapViewDelegate} once a listener is set and queues map
 * callbacks that are requested before the delegate exists.
 */
public final class MapFragmentDelegate extends DelegateHost {

  public final ViewGroup container;
  public final Context context;
  public final GoogleMapOptions options;
  public OnDelegateCreatedListener listener;
  /**
   * Holds callbacks that arrive before the delegate exists. They are forwarded and cleared once it
   * is created.
   */
  public final List pending = new ArrayList();

  public MapFragmentDelegate(ViewGroup viewGroup, Context context, GoogleMapOptions options) {
    this.container = viewGroup;
    this.context = context;
    this.options = options;
  }

  @Override
  public void setListener(OnDelegateCreatedListener listener) {
    // Setting the listener starts creation. Until a listener is set, createDelegate returns early.
    this.listener = listener;
    createDelegate();
  }

  /**
   * Passes the callback on at once if the delegate exists, otherwise keeps it
   * until the delegate is created.
   */
  public final void getMapAsync(OnMapReadyCallback callback) {
    if (getDelegate() != null) {
      ((MapViewDelegate) getDelegate()).getMapAsync(callback);
    } else {
      this.pending.add(callback);
    }
  }

  public final void createDelegate() {
    if (this.listener == null) {
      return;
    }
    // A delegate is created at most once, even if this method runs again.
    if (getDelegate() == null) {
      try {
        MapsInitializer.initialize(this.context);
        final IMapViewDelegate delegate = CreatorProvider.getCreator(this.context, null)
            .newMapViewDelegate(ObjectWrapper.wrap(this.context), this.options);

        // When no delegate comes back, the queued callbacks stay pending so a later call can try
        // again.
        if (delegate == null) {
          return;
        }

        // The loop below reads the new delegate back through getDelegate(). It relies on the
        // listener having stored it here.
        this.listener.onDelegateCreated(new MapViewDelegate(container, delegate));
        for (final OnMapReadyCallback callback : (List<OnMapReadyCallback>) pending) {
          ((MapViewDelegate) getDelegate()).getMapAsync(callback);
        }
        // Runs only after every queued callback has been forwarded. A RemoteException partway
        // through leaves the queue intact.
        this.pending.clear();
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      } catch (ServiceNotAvailableException e) {
        /* The delegate stays uncreated when the service is unavailable */
      }
    }
  }

}
