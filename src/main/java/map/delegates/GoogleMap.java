package map.delegates;

import android.os.RemoteException;

import maps.internal.IGoogleMapDelegate;

import model.ItemWrapper;
import model.MarkerWrapper;
import model.PolylineWrapper;
import model.RuntimeRemoteException;
import util.Preconditions;

/** The map, over the maps module's delegate; its listeners hear the module's events through the adapters. */
public final class GoogleMap {

  public final IGoogleMapDelegate delegate;

  public GoogleMap(IGoogleMapDelegate delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  public interface OnMarkerEventListener {
    void onMarkerClick(MarkerWrapper marker);

    void onMarkerDragStart(MarkerWrapper marker);

    void onMarkerDragEnd(MarkerWrapper marker);
  }

  public interface OnOverlayClickListener {
    void onOverlayClick(MarkerWrapper marker);
  }

  public interface OnPolylineEventListener {
    void onPolylineEvent(PolylineWrapper polyline);
  }

  public interface OnItemEventListener {
    void onItemEvent(ItemWrapper item);
  }

  public interface OnMapLoadedCallback {
    void onMapLoaded();
  }

  public final void setOnMarkerEventListener(OnMarkerEventListener listener) {
    try {
      MarkerEventAdapter adapter = listener == null ? null : new MarkerEventAdapter(this, listener);
      delegate.setOnMarkerClickListener(adapter);
      delegate.setOnMarkerDragListener(adapter);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public final void setOnOverlayClickListener(OnOverlayClickListener listener) {
    try {
      delegate.setOnInfoWindowClickListener(listener == null ? null : new OverlayEventAdapter(this, listener));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    try {
      delegate.setOnMapLoadedCallback(callback == null ? null : new MapLoadedAdapter(this, callback));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
