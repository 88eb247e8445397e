package maps.internal;

import android.os.IInterface;

public interface IOnCameraMoveStartedListener extends IInterface
{
}
