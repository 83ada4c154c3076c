// Stands in for sqflite's operation result: where a database operation reports its outcome.
package unnamed;

public interface ResultSink {
    void success(Object result);
}
