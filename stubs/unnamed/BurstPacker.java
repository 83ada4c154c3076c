// Stands in for the audio sink's IEC 61937 packer base: it takes compressed audio frames and hands
// bursts to its output, at the rate of the output configuration.
package unnamed;

public abstract class BurstPacker {
    public final OutputSink output;
    public final OutputConfig config;

    public BurstPacker(OutputSink output, OutputConfig config) {
        this.output = output;
        this.config = config;
    }

    public abstract void consumeData(int length, byte[] data) throws PackingException;
}
