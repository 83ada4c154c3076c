// Stand-in for Compose's CustomDestinationResult.
package unnamed;

public enum FocusResult {
    None,
    Cancelled,
    Redirected
}
