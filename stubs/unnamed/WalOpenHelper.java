// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper: a SQLiteOpenHelper driven by the callback.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Forwards only create and upgrade, so a downgrade gets SQLiteOpenHelper's throwing default, which
 * androidx forwards to the callback.
 */
public final class WalOpenHelper extends SQLiteOpenHelper {
    public final DbRefHolder dbRef;
    public final DbCallback callback;
    public final boolean allowDataLoss;

    public WalOpenHelper(Context context, String name, DbRefHolder dbRef, DbCallback callback, boolean allowDataLoss) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        dbRef.database = db;
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dbRef.database = db;
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
