// Stand-in for Compose's Role (2 = switch, 4 = tab).
package unnamed;

public final class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }
}
