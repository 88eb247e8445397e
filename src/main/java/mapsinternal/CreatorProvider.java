package mapsinternal;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import common.ServiceNotAvailableException;
import util.Preconditions;

/** Loads the maps module's creator once, from the given class loader or the app's own. */
public final class CreatorProvider {
    /** The class under which the Play services maps module provides its creator. */
    public static final String MODULE_CREATOR = "com.google.android.gms.maps.internal.CreatorImpl";
    private static ICreator creator;

    private CreatorProvider() {
    }

    public static synchronized ICreator getCreator(Context context, ClassLoader moduleLoader) throws ServiceNotAvailableException {
        Preconditions.checkNotNull(context);
        if (creator == null) {
            try {
                ClassLoader loader = moduleLoader != null ? moduleLoader : context.getClassLoader();
                creator = (ICreator) Class.forName(MODULE_CREATOR, true, loader).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new ServiceNotAvailableException(ConnectionResult.SERVICE_MISSING);
            }
        }
        return creator;
    }
}
