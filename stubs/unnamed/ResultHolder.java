// Stands in for a Kotlin Result holder: getValue gives the result or the failure.
package unnamed;

public final class ResultHolder {
    public final Object result;

    public ResultHolder(Object result) {
        this.result = result;
    }

    public Object getValue() {
        return result;
    }
}
