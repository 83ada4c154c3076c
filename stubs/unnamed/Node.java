// Stands in for a Compose UI node: its owner while attached, and whether it needs a redraw.
package unnamed;

public class Node {
    public Object owner;
    public boolean attached;
    public boolean invalid;
}
