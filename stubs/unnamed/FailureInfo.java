// Stand-in for androidx.window's Logger.
package unnamed;

public interface FailureInfo {
}
