// Stand-in for androidx.sqlite's SQLiteStatement.
package unnamed;

public interface SqlStatement extends AutoCloseable {
    boolean step();

    long getLong(int column);

    @Override
    void close();
}
