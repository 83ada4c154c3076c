// Stand-in for androidx.window's VerificationMode.
package unnamed;

public enum FailureMode {
    STRICT,
    LOG,
    QUIET
}
