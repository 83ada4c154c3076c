// Stands in for AppCompat's AlertController.RecycleListView (AppCompat is not served), under the name the caller imports.
package androidx.appcompat.app;

import android.content.Context;
import android.widget.ListView;

public class AlertController$RecycleListView extends ListView {
    public AlertController$RecycleListView(Context context) {
        super(context);
    }
}
