// Stands in for the media engine's HLS media playlist Part (a low-latency partial segment).
package unnamed;

public final class CueEvent extends CueBase {
    public CueEvent(long timeUs, int index) {
        super(timeUs, index);
    }
}
