/*
 * Cleanup step that releases the dialog host's owner through DialogUtils, then dismisses the
 * dialog, skipping the dismiss when the dialog is no longer showing.
 */
package app.api.calls;

import android.app.Dialog;

public final class DismissDialogCallback extends CleanupCallback {
    public final DialogHost host;
    public final Dialog dialog;

    public DismissDialogCallback(DialogHost host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onCleanup() {
        DialogUtils.release(this.host.owner);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
