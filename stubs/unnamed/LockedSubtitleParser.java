// Stands in for the SSA parser wrapper: every call to the wrapped parser runs under the shared lock.
package unnamed;

import java.util.function.Consumer;

public final class LockedSubtitleParser implements SubtitleParser {
    private final SubtitleParser parser;
    private final ParserLock lock;

    public LockedSubtitleParser(SubtitleParser parser, ParserLock lock) {
        this.parser = parser;
        this.lock = lock;
    }

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        synchronized (lock) {
            parser.parse(data, offset, length, options, output);
        }
    }

    @Override
    public int getCueReplacementBehavior() {
        return parser.getCueReplacementBehavior();
    }

    @Override
    public void reset() {
        synchronized (lock) {
            parser.reset();
        }
    }
}
