package unnamed;

/**
 * A sample stream shifted by its period's offset: samples read come out offset later, skips go
 * in offset earlier. At the end of the stream the clip-end callback, when set, runs.
 */
public final class ClippingSampleStream implements SampleStream {
    public final SampleStream stream;
    public final Runnable clipEndCallback;
    public final Action offset;

    public ClippingSampleStream(SampleStream stream, Runnable clipEndCallback, Action offset) {
        this.stream = stream;
        this.clipEndCallback = clipEndCallback;
        this.offset = offset;
    }

    @Override
    public boolean isReady() {
        return stream.isReady();
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = stream.readData(formatHolder, buffer, readFlags);
        if (result == RESULT_BUFFER_READ) {
            if (buffer.isEndOfStream()) {
                if (clipEndCallback != null) {
                    clipEndCallback.run();
                }
            } else {
                buffer.timeUs += (Long) offset.run();
            }
        }
        return result;
    }

    @Override
    public int skipData(long positionUs) {
        return stream.skipData(positionUs - (Long) offset.run());
    }
}
