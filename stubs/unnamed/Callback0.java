// Stands in for Kotlin's Function0.
package unnamed;

public interface Callback0 {
    Object invoke();
}
