/*
 * Runs a subtitle file through a SubtitleParser as a single-track extractor, driven by a state
 * value. The states are 0 before init, 1 ready to buffer, 2 buffering, 3 parsed but waiting to
 * re-emit after a seek, 4 done and 5 released. read buffers the whole input and parses it once,
 * passing a callback built on this. It then sorts samples and records their times in
 * sampleTimesUs. After a seek from state 4, read writes the stored samples from the seek time
 * onward through writeSample. init must come first, and seek and read are rejected before init and
 * after release.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import com.google.common.base.Preconditions;

public final class SubtitleSampleExtractor
        implements Extractor {

    public final SubtitleParser subtitleDecoder;
    /**
     * The cues version of the given format, or null when no format was given. When null, init
     * declares no format, ends no tracks and sets no seek map.
     */
    public final Format format;
    public final ArrayList samples;
    public SampleOutput trackOutput;
    public int state;
    /**
     * Holds the raw input while buffering; it is emptied once parsing succeeds.
     */
    public byte[] sampleData;
    public int sampleBytesWritten;
    /**
     * Times of the sorted samples, index for index, searched after a seek to find where writing
     * starts.
     */
    public long[] sampleTimesUs;
    /**
     * The unset sentinel means no seek has happened, so parsing asks for all cues.
     */
    public long seekTimeUs;

    public final ParsableBytes sampleBuffer;

    public SubtitleSampleExtractor(SubtitleParser subtitleParser, Format format) {
        this.subtitleDecoder = subtitleParser;
        this.sampleData = AudioUtils.EMPTY_BYTE_ARRAY;
        this.sampleBuffer = new ParsableBytes();
        Format cuesFormat;
        if (format != null) {
            FormatBuilder builder = format.buildUpon();
            // The output format switches the sample mime type to the cues type and keeps the
            // original mime type in codecs.
            builder.sampleMimeType = MimeTypes.normalizeMimeType("application/x-media3-cues");
            builder.codecs = format.sampleMimeType;
            builder.cueReplacementBehavior = subtitleParser.getCueReplacementBehavior();
            cuesFormat = new Format(builder);
        } else {
            cuesFormat = null;
        }
        this.format = cuesFormat;
        this.samples = new ArrayList();
        this.state = 0;
        this.sampleTimesUs = AudioUtils.EMPTY_LONG_ARRAY;
        this.seekTimeUs = -9223372036854775807L;
    }

    @Override
    public final void seek(long position, long timeUs) {
        boolean active;
        int currentState = this.state;
        if (currentState != 0 && currentState != 5) {
            active = true;
        } else {
            active = false;
        }

        // Seeking is allowed only after init and before release. A seek sends a read in progress back
        // to 1 and a finished one to 3.
        Preconditions.checkState(active);
        this.seekTimeUs = timeUs;
        if (this.state == 2) {
            this.state = 1;
        }

        if (this.state == 4) {
            this.state = 3;
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        boolean created;
        if (this.state == 0) {
            created = true;
        } else {
            created = false;
        }

        Preconditions.checkState(created);
        // init is allowed only in state 0, so a second call fails the checkState.
        SampleOutput track = output.track(0, 3);
        this.trackOutput = track;
        Format cuesFormat = this.format;
        if (cuesFormat != null) {
            track.format(cuesFormat);
            output.endTracks();
            // The seek map has one point, time 0 at position 0, and an unset duration.
            output.seekMap(new IndexSeekMap(-9223372036854775807L, new long[]{0L}, new long[]{0L}));
        }
        this.state = 1;

    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        boolean active;
        if (this.state != 0 && this.state != 5) {
            active = true;
        } else {
            active = false;
        }

        Preconditions.checkState(active);
        if (this.state == 1) {
            int size;
            // Math.toIntExact throws ArithmeticException for a length above Integer.MAX_VALUE. An
            // unknown length starts the buffer at 1024 bytes, and an existing buffer that is
            // already large enough is reused.
            if (input.getLength() != -1L) {
                size = Math.toIntExact(input.getLength());
            } else {
                size = 1024;
            }

            if (size > this.sampleData.length) {
                this.sampleData = new byte[size];
            }

            this.sampleBytesWritten = 0;
            this.state = 2;
        }

        if (this.state == 2) {
            byte[] data = this.sampleData;
            // A full buffer grows by 1024 bytes before the next read, so input of unknown length
            // is taken in steps of at most 1024 bytes.
            if (data.length == this.sampleBytesWritten) {
                this.sampleData = Arrays.copyOf(data, data.length + 1024);
            }

            data = this.sampleData;
            int offset = this.sampleBytesWritten;
            int read = input.read(data, offset, data.length - offset);
            if (read != -1) {
                this.sampleBytesWritten += read;
            }

            long length = input.getLength();
            // Buffering ends at end of input or once a known length has been read in full; until
            // then read returns 0 and must be called again.
            boolean complete = length != -1L && (long) this.sampleBytesWritten == length;

            if (complete || read == -1) {
                try {
                    long seekUs = this.seekTimeUs;
                    OutputOptions options;
                    if (seekUs != -9223372036854775807L) {
                        // After a seek, the parser is given the seek time with true; before any
                        // seek it gets ALL_CUES.
                        options = new OutputOptions(seekUs, true);
                    } else {
                        options = OutputOptions.ALL_CUES;
                    }

                    this.subtitleDecoder.parse(this.sampleData, 0, this.sampleBytesWritten, options, new LambdaAdapter(13, this));

                    Collections.sort(this.samples);
                    this.sampleTimesUs = new long[this.samples.size()];

                    for (int i = 0; i < this.samples.size(); ++i) {
                        this.sampleTimesUs[i] = ((SubtitleSample) this.samples.get(i)).timeUs;
                    }

                    this.sampleData = AudioUtils.EMPTY_BYTE_ARRAY;
                } catch (RuntimeException e) {
                    // A parser failure surfaces as a ParserException and leaves the state at 2,
                    // with the buffered bytes kept.
                    throw ParserException.createForMalformedContainer(e, "SubtitleParser failed.");
                }
                this.state = 4;
            }
        }

        if (this.state == 3) {
            // In state 3 the input is skipped rather than reread. Only when skip reports end of
            // input are samples written, starting at the index binarySearchFloor gives for
            // seekTimeUs, or at the first sample when no seek time is set.
            if (input.skip(input.getLength() != -1L ? Math.toIntExact(input.getLength()) : 1024) == -1) {
                int i;
                if (this.seekTimeUs == -9223372036854775807L) {
                    i = 0;
                } else {
                    i = AudioUtils.binarySearchFloor(this.sampleTimesUs, this.seekTimeUs, true);
                }

                for (int i2 = i; i2 < this.samples.size(); ++i2) {
                    this.writeSample((SubtitleSample) this.samples.get(i2));
                }

                this.state = 4;
            }
        }

        // -1 tells the caller the extractor is done; 0 asks for another call.
        return this.state == 4 ? -1 : 0;
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        // Accepts any input without reading it.
        return true;
    }

    /**
     * Each sample goes out whole: its bytes pass through the reused sampleBuffer, then its
     * metadata is written at timeUs with size equal to its length and offset 0.
     */
    public final void writeSample(SubtitleSample sample) {
        byte[] data = sample.data;
        int length = data.length;

        ParsableBytes buffer = this.sampleBuffer;
        buffer.reset(data.length, data);

        this.trackOutput.sampleData(length, buffer);
        this.trackOutput.sampleMetadata(sample.timeUs, 1, length, 0, null);
    }

    @Override
    public final void release() {
        // Calls after the first do nothing, so the parser is reset only once.
        if (this.state != 5) {
            this.subtitleDecoder.reset();
            this.state = 5;
        }

    }
}
