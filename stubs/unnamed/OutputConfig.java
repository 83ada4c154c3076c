// Stands in for the audio sink's passthrough output configuration; rate is the IEC 61937 frame rate in Hz.
package unnamed;

public final class OutputConfig {
    public final int rate;

    public OutputConfig(int rate) {
        this.rate = rate;
    }
}
