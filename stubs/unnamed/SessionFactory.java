// Stands in for androidx.sqlite's SQLiteDriver: opens a connection to a named database.
package unnamed;

public interface SessionFactory {
    Session openSession(String name);
}
