// Stands in for androidx.sqlite's SupportSQLiteConnection: a connection over an open database.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class StoreSession implements Session {
    public final SQLiteDatabase database;

    public StoreSession(Object database) {
        this.database = (SQLiteDatabase) database;
    }

    // A statement over a query cursor: step moves to the next row.
    @Override
    public SqlStatement prepare(String sql) {
        Cursor cursor = database.rawQuery(sql, null);
        return new SqlStatement() {
            @Override
            public boolean step() {
                return cursor.moveToNext();
            }

            @Override
            public long getLong(int column) {
                return cursor.getLong(column);
            }

            @Override
            public void close() {
                cursor.close();
            }
        };
    }
}
