// Stands in for Compose's Saver: b saves a value into the scope's saveable form, a restores it.
package unnamed;

public interface Saver {
    Object b(ValueCell scope, Object value);

    Object a(Object saved);
}
