// Stands in for a renamed Compose interface whose validate checks the spec.
package unnamed;

public interface Validatable {
    void validate();
}
