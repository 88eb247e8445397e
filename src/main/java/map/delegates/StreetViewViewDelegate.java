/*
 * Bridges an IStreetViewPanoramaViewDelegate to the LifecycleDelegate contract and turns every
 * RemoteException into an unchecked RuntimeRemoteException. onCreate must run before streetView is
 * set. It passes state through a scratch bundle, lets the remote side create, copies the state
 * back, then unwraps the remote view and makes it the container's only child.
 * getStreetViewPanoramaAsync wraps the caller's callback in a StreetViewReadyAdapter before
 * passing it on.
 */
package map.delegates;

import mapsinternal.BundleCopier;
import maps.internal.IStreetViewPanoramaViewDelegate;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import model.RuntimeRemoteException;
import util.Preconditions;
import dynamic.LifecycleDelegate;
import dynamic.ObjectWrapper;

/**
 * Lifecycle delegate that forwards calls to a remote street view delegate and
 * places the remote view into the given container when it is created.
 */
public final class StreetViewViewDelegate implements
    LifecycleDelegate {

  public final IStreetViewPanoramaViewDelegate delegate;
  public final ViewGroup container;
  /**
   * Null until onCreate has run; afterwards it holds the unwrapped view obtained from the remote
   * delegate.
   */
  public View streetView;

  public StreetViewViewDelegate(ViewGroup container, IStreetViewPanoramaViewDelegate delegate) {
    // checkNotNull makes both arguments mandatory at construction, so the other methods use them
    // without null checks.
    this.delegate = Preconditions.checkNotNull(delegate);
    this.container = Preconditions.checkNotNull(container);
  }

  /**
   * The state is passed through a fresh bundle and copied back afterwards.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    try {
      Bundle tmp = new Bundle();
      BundleCopier.copyBundle(outState, tmp);
      delegate.onSaveInstanceState(tmp);
      // The remote call only sees tmp; this second copy is what carries its writes back into
      // outState.
      BundleCopier.copyBundle(tmp, outState);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public final void getStreetViewPanoramaAsync(OnStreetViewReadyCallback callback) {
    try {
      // The remote side expects its own callback type, so the plain OnStreetViewReadyCallback is
      // wrapped in a StreetViewReadyAdapter.
      delegate.getStreetViewPanoramaAsync(new StreetViewReadyAdapter(this, callback));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }


  @Override
  public final void onCreate(Bundle extra) {
    try {
      Bundle tmp = new Bundle();
      BundleCopier.copyBundle(extra, tmp);
      delegate.onCreate(tmp);
      BundleCopier.copyBundle(tmp, extra);
      // The view only exists after the remote onCreate, so it is fetched here and not in the
      // constructor.
      streetView = (View) ObjectWrapper.unwrap(delegate.getView());
      // Clearing the container first means a repeated onCreate leaves a single street view in it,
      // not several.
      container.removeAllViews();
      container.addView(streetView);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public void onResume() {
    try {
      delegate.onResume();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public void onStart() {
    try {
      delegate.onStart();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public void onStop() {
    try {
      delegate.onStop();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public void onDestroy() {
    try {
      delegate.onDestroy();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
