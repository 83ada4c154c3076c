// Stands in for the media engine's base PCM audio processor. The audio sink configures it, flushes
// it when a stream starts, queues input and drains the output buffer that the processor fills.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessor {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
    public AudioProcessorFormat inputFormat = AudioProcessorFormat.NOT_SET;
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;

    // Returns the output format for the input format, or NOT_SET when the processor does not apply.
    public abstract AudioProcessorFormat configure(AudioProcessorFormat inputAudioFormat);

    public abstract void queueInput(ByteBuffer input);

    public void startPadding(AudioStreamInfo streamInfo) {
    }

    public void resetState() {
    }

    public final void flush(AudioProcessorFormat format, AudioStreamInfo streamInfo) {
        inputFormat = format;
        outputBuffer = EMPTY_BUFFER;
        startPadding(streamInfo);
    }

    public final ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    public final ByteBuffer replaceOutputBuffer(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }

    // A pass-through processor leaves the duration as it is.
    public long adjustDuration(long durationUs) {
        return durationUs;
    }
}
