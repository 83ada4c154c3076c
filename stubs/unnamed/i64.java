// Stands in for a renamed library interface that the callers implement without calling its members.
package unnamed;

public interface i64 {
}
