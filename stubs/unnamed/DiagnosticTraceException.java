// Stands in for the Compose runtime's diagnostic exception that carries a composition trace.
package unnamed;

public final class DiagnosticTraceException extends Exception {
    public final GroupTrace trace;

    public DiagnosticTraceException(GroupTrace trace) {
        super("Composition trace: " + trace.entries.size() + " groups");
        this.trace = trace;
    }
}
