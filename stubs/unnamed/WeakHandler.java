// Stands in for AppCompat's AlertController.ButtonHandler: runs button clicks and dismissals on the main looper.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Treats any other what code as a button click, while AppCompat handles only its three button
 * codes.
 */
public final class WeakHandler extends Handler {
    public static final int MSG_DISMISS_DIALOG = 1;
    public WeakReference<DialogInterface> dialogRef;

    public WeakHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_DISMISS_DIALOG) {
            ((DialogInterface) msg.obj).dismiss();
        } else {
            ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
        }
    }
}
