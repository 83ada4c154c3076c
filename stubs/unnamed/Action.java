// Stand-in for Kotlin's no-argument function type.
package unnamed;

public interface Action {
    Object run();
}
