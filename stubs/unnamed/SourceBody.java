// Stands in for a renamed Kotlin function body that the processing helper evaluates.
package unnamed;

public interface SourceBody {
    Object evaluate();
}
