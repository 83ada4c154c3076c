// Stands in for javax.inject's Provider as Dagger-generated factories use it.
package unnamed;

public interface ValueProvider {
    Object get();
}
