// Stands in for the audio sink's destination of packed passthrough audio.
package unnamed;

public interface OutputSink {
}
