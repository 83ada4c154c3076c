// Stands in for androidx.sqlite's SupportSQLiteConnection: a connection over an open database.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class StoreSession implements Session {
    public final SQLiteDatabase database;

    public StoreSession(Object database) {
        this.database = (SQLiteDatabase) database;
    }
}
