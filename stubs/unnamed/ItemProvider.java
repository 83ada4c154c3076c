// Stand-in for Compose's lazy-layout item provider.
package unnamed;

public interface ItemProvider {
}
