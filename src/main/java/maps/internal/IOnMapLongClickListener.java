package maps.internal;

import android.os.IInterface;

public interface IOnMapLongClickListener extends IInterface
{
}
