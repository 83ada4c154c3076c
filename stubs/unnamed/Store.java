// Stands in for androidx.sqlite's SupportSQLiteOpenHelper as its driver uses it: open gives the writable database.
package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

public final class Store {
    public final SQLiteOpenHelper helper;

    public Store(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public Object open() {
        return helper.getWritableDatabase();
    }
}
