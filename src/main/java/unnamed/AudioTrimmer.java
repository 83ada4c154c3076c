/*
 * Shifts PCM audio in time by offsetMs: a positive offset inserts padding bytes before the stream,
 * and a negative offset drops bytes from its start. startPadding turns the offset into a byte
 * count using the input format's frame size and sample rate, then sets either paddingBytes or
 * trimBytesRemaining. queueInput uses up those counters as buffers arrive. Padding is copied from
 * paddingBuffer, a 4096-byte array that starts zero-filled and is never written here. resetState
 * clears both counters.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioTrimmer extends AudioProcessor {
    public volatile int offsetMs;
    public int trimBytesRemaining;
    public int paddingBytes;
    public final byte[] paddingBuffer = new byte[4096];

    @Override
    public final AudioProcessorFormat configure(AudioProcessorFormat inputAudioFormat) {
        // PCM formats pass through unchanged; any other encoding yields NOT_SET.
        if (AudioUtils.isPcmEncoding(inputAudioFormat.encoding)) {
            return inputAudioFormat;
        }
        AudioProcessorFormat format = AudioProcessorFormat.NOT_SET;
        format.getClass();
        return format;
    }

    @Override
    public final void queueInput(ByteBuffer input) {
        // This runs on empty input while padding is pending, so the padding can be emitted before
        // any audio arrives.
        if (input.hasRemaining() || this.paddingBytes > 0) {
            if (this.trimBytesRemaining > 0 && input.hasRemaining()) {
                // Trimming may span several buffers. For example, with 1000 bytes still to trim
                // and 400 in this buffer, all 400 are skipped and 600 remain.
                int min = Math.min(this.trimBytesRemaining, input.remaining());
                ((Buffer) input).position(input.position() + min);
                this.trimBytesRemaining -= min;
            }
            int remaining = input.remaining();
            int paddingBytes = this.paddingBytes;
            if (remaining > 0 || paddingBytes > 0) {
                // The buffer is sized for the padding plus the untrimmed payload, so both fit in
                // one output.
                ByteBuffer output = replaceOutputBuffer(paddingBytes + remaining);
                output.getClass();
                if (paddingBytes > 0) {
                    int left = paddingBytes;
                    // Padding larger than the 4096-byte array is copied in chunks; 10000 bytes go
                    // as 4096, 4096 and 1808.
                    while (left > 0) {
                        byte[] padding = this.paddingBuffer;
                        int count = Math.min(left, padding.length);
                        output.put(padding, 0, count);
                        left -= count;
                    }
                    // Clearing the counter means padding is inserted once per startPadding call.
                    this.paddingBytes = 0;
                }
                if (remaining > 0) {
                    output.put(input);
                }
                ((Buffer) output).flip();
            }
        }
    }

    @Override
    public final void startPadding(AudioStreamInfo streamInfo) {
        streamInfo.getClass();
        this.trimBytesRemaining = 0;
        this.paddingBytes = 0;
        AudioProcessorFormat format = this.inputFormat;
        int bytesPerFrame = format.bytesPerFrame;
        int sampleRate = format.sampleRate;
        // Without a valid frame size and sample rate, both counters stay zero and the offset is
        // ignored.
        if (bytesPerFrame <= 0 || sampleRate <= 0) {
            return;
        }
        // Worked example: offsetMs -250 at 48000 Hz and 4 bytes per frame gives 12000 frames, so
        // 48000 bytes are trimmed.
        long frames = ((long) Math.abs(this.offsetMs) * sampleRate) / 1000L;
        long bytes = frames * bytesPerFrame;
        // The byte count is clamped to Integer.MAX_VALUE before narrowing to int.
        int byteCount = (int) (bytes > 2147483647L ? 2147483647L : bytes);
        if (this.offsetMs > 0) {
            this.paddingBytes = byteCount;
        } else if (this.offsetMs < 0) {
            this.trimBytesRemaining = byteCount;
        }
    }

    @Override
    public final void resetState() {
        this.trimBytesRemaining = 0;
        this.paddingBytes = 0;
    }
}
