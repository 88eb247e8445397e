package maps.internal;

import android.os.IInterface;

public interface IUiSettingsDelegate extends IInterface
{
}
