package maps.internal;

import android.os.IInterface;

public interface IOnCameraChangeListener extends IInterface
{
}
