// Stands in for AppCompat's merged click listeners; kind 1 is an alert dialog's button listener.
package unnamed;

import android.os.Message;
import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final AlertDialogController controller;

    public ClickDispatcher(int kind, AlertDialogController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    // Sends a copy of the clicked button's message, then dismisses the dialog.
    @Override
    public void onClick(View view) {
        AlertDialogController c = controller;
        Message message = null;
        if (view == c.positiveButton && c.positiveButtonMessage != null) {
            message = Message.obtain(c.positiveButtonMessage);
        } else if (view == c.negativeButton && c.negativeButtonMessage != null) {
            message = Message.obtain(c.negativeButtonMessage);
        } else if (view == c.neutralButton && c.neutralButtonMessage != null) {
            message = Message.obtain(c.neutralButtonMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        c.handlerRef.obtainMessage(WeakHandler.MSG_DISMISS_DIALOG, c.dialog).sendToTarget();
    }
}
