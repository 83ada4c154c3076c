// Stand-in for Media3's Effect.
package unnamed;

public interface Effect {
}
