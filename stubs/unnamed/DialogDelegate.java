// Stands in for AppCompat's AppCompatDialog (not served): the platform Dialog acts as its own delegate.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class DialogDelegate extends Dialog {
    public DialogDelegate(Context context) {
        super(context);
    }

    public DialogDelegate getDelegate() {
        return this;
    }
}
