package maps.internal;

import android.os.IInterface;

public interface IOnMyLocationButtonClickListener extends IInterface
{
}
