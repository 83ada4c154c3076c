// Stands in for AndroidX profileinstaller's DiagnosticsCallback (renamed).
package unnamed;

public interface cg {
    void j();

    void k(int resultCode, Object throwable);
}
