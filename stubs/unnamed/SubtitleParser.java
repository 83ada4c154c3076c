// Stands in for the media engine's subtitle parser interface: it turns a subtitle file's bytes into timed cues.
package unnamed;

import java.util.function.Consumer;

public interface SubtitleParser {
    void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output);

    int getCueReplacementBehavior();

    void reset();
}
