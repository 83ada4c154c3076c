// Stands in for androidx.tvprovider's BasePreviewProgram: a program row's column values.
package unnamed;

import android.content.ContentValues;

public class BaseProgram {
    public ContentValues a = new ContentValues();
}
