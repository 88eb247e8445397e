/*
 * Creates the street view delegate lazily and hands it to a listener. setListener stores the
 * listener and attempts creation, which goes ahead only when a listener is set and no delegate
 * exists yet. getStreetViewPanoramaAsync either forwards at once or queues the callback in
 * pending. Once creation succeeds, the queued callbacks are forwarded in insertion order and the
 * list is emptied. When the service is unavailable, the exception is swallowed and creation can be
 * attempted again by calling createDelegate or setListener later.
 */
package map.delegates;

import mapsinternal.CreatorProvider;
import maps.internal.IStreetViewPanoramaViewDelegate;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import common.ServiceNotAvailableException;
import model.RuntimeRemoteException;
import dynamic.DelegateHost;
import dynamic.ObjectWrapper;
import dynamic.OnDelegateCreatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a {@link StreetViewViewDelegate} once a listener is set.
 */
public final class StreetViewFragmentDelegate extends DelegateHost {

  public final ViewGroup container;
  public final Context context;
  public final StreetViewPanoramaOptions options;
  public OnDelegateCreatedListener listener;
  /**
   * Raw list of OnStreetViewReadyCallback objects, filled only while getDelegate() returns null.
   */
  public final List pending = new ArrayList();

  public StreetViewFragmentDelegate(ViewGroup viewGroup, Context context,
      StreetViewPanoramaOptions options) {
    this.container = viewGroup;
    this.context = context;
    this.options = options;
  }

  @Override
  public void setListener(OnDelegateCreatedListener listener) {
    this.listener = listener;
    createDelegate();
  }

  /**
   * Passes the callback on at once if the delegate exists, otherwise keeps it
   * until the delegate is created.
   */
  public final void getStreetViewPanoramaAsync(OnStreetViewReadyCallback callback) {
    if (getDelegate() != null) {
      ((StreetViewViewDelegate) getDelegate()).getStreetViewPanoramaAsync(callback);
    } else {
      this.pending.add(callback);
    }
  }

  public final void createDelegate() {
    // Without a listener nobody would receive the delegate, so creation waits until setListener
    // supplies one.
    if (this.listener == null) {
      return;
    }
    // Prevents a second remote delegate from being created when createDelegate runs again.
    if (getDelegate() == null) {
      try {
        MapsInitializer.initialize(this.context);
        final IStreetViewPanoramaViewDelegate delegate = CreatorProvider.getCreator(this.context, null)
            .newStreetViewViewDelegate(ObjectWrapper.wrap(this.context), this.options);
        // The listener has to make the new delegate available through getDelegate() here, because
        // the loop below reads it for each queued callback.
        this.listener.onDelegateCreated(new StreetViewViewDelegate(container, delegate));
        for (final OnStreetViewReadyCallback callback : (List<OnStreetViewReadyCallback>) pending) {
          ((StreetViewViewDelegate) getDelegate()).getStreetViewPanoramaAsync(callback);
        }
        // The list is cleared only after every callback has been forwarded; a RemoteException part
        // way through the loop leaves it intact.
        this.pending.clear();
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      } catch (ServiceNotAvailableException e) {
        /* The delegate stays uncreated when the service is unavailable */
      }
    }
  }
}
