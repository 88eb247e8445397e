package maps.internal;

import android.os.IInterface;

public interface IOnMapClickListener extends IInterface
{
}
