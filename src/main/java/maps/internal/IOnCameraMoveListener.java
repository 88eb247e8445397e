package maps.internal;

import android.os.IInterface;

public interface IOnCameraMoveListener extends IInterface
{
}
