package maps.internal;

import android.os.IInterface;

public interface IOnCameraIdleListener extends IInterface
{
}
