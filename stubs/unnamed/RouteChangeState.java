// Stands in for the audio route debounce state: a enables it, f is the last passthrough state, e marks a deferral first seen at c.
package unnamed;

public final class RouteChangeState {
    public boolean a;
    public Long c;
    public boolean d;
    public boolean e;
    public boolean f;

    public void a() {
        c = null;
    }
}
