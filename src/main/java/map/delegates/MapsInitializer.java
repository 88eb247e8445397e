package map.delegates;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import common.ServiceNotAvailableException;
import mapsinternal.CreatorProvider;

/** Makes sure the maps module is loaded before a map is created; returns a ConnectionResult code. */
public final class MapsInitializer {

  private static boolean initialized;

  private MapsInitializer() {
  }

  public static synchronized int initialize(Context context) {
    if (initialized) {
      return ConnectionResult.SUCCESS;
    }
    try {
      CreatorProvider.getCreator(context, null);
    } catch (ServiceNotAvailableException e) {
      return e.errorCode;
    }
    initialized = true;
    return ConnectionResult.SUCCESS;
  }
}
