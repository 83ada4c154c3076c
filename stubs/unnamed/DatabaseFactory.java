// Stands in for androidx.sqlite's framework SQLite opener: opens a database by path (":memory:" stays in memory).
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseFactory {
    public SQLiteDatabase open(String name) {
        return SQLiteDatabase.openOrCreateDatabase(name, null);
    }
}
