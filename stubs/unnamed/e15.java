// Stands in for Play services' TaskCompletionSource as the renamed cast calls use it: b sets the result.
package unnamed;

public final class e15 {
    public Object result;
    public boolean complete;

    public void b(Object result) {
        this.result = result;
        this.complete = true;
    }
}
