package app.api.calls;

import android.app.Activity;
import android.app.Dialog;

/** Shows dialogs for an activity; the callback it returns dismisses the dialog and releases it. */
public final class DialogHost {
    public final Activity owner;

    public DialogHost(Activity owner) {
        this.owner = owner;
    }

    public final CleanupCallback show(Dialog dialog) {
        DialogUtils.hold(owner, dialog);
        dialog.show();
        return new DismissDialogCallback(this, dialog);
    }
}
