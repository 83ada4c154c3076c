// Stands in for a renamed Kotlin Result holder: g gives the result or the failure.
package unnamed;

public final class h80 {
    public final Object result;

    public h80(Object result) {
        this.result = result;
    }

    public Object g() {
        return result;
    }
}
