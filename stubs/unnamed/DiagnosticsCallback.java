// Stands in for AndroidX profileinstaller's DiagnosticsCallback.
package unnamed;

public interface DiagnosticsCallback {
    void j();

    void k(int resultCode, Object throwable);
}
