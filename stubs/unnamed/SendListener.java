// Stands in for a renamed library listener that receives a code and a value.
package unnamed;

public interface SendListener {
    void send(int code, Object value);
}
