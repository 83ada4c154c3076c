// Stands in for androidx.sqlite's SQLiteConnection: an open database.
package unnamed;

public interface Session {
    SqlStatement prepare(String sql);
}
