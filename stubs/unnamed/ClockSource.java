// Stands in for the renderer's clock: b gives the current time in ms.
package unnamed;

public interface ClockSource {
    Object b();
}
