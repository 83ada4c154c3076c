// Stands in for androidx.sqlite's SupportSQLiteOpenHelper.Callback: the schema version and what creating or
// upgrading the database does.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class DbCallback {
    public final int version;

    public DbCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
