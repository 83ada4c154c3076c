// Stand-in for Compose's lazy-layout state.
package unnamed;

public interface StateHolder {
}
