package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * States: 0 created, 1 ready to read, 2 reading, 3 skipping input after a seek, 4 done, 5
 * released.
 */
public final class SubtitleSampleExtractor
        implements ve1 {

    public final jx4 subtitleDecoder;
    public final xn1 format;
    public final ArrayList samples;
    public r75 trackOutput;
    public int state;
    public byte[] sampleData;
    public int sampleBytesWritten;
    public long[] sampleTimesUs;
    public long seekTimeUs;

    public final mp3 sampleBuffer;

    public SubtitleSampleExtractor(jx4 subtitleParser, xn1 format) {
        this.subtitleDecoder = subtitleParser;
        this.sampleData = AudioUtils.b;
        this.sampleBuffer = new mp3();
        xn1 cuesFormat;
        if (format != null) {
            wn1 builder = format.a();
            builder.n = q83.n("application/x-media3-cues");
            builder.j = format.o;
            builder.L = subtitleParser.o();
            cuesFormat = new xn1(builder);
        } else {
            cuesFormat = null;
        }
        this.format = cuesFormat;
        this.samples = new ArrayList();
        this.state = 0;
        this.sampleTimesUs = AudioUtils.c;
        this.seekTimeUs = -9223372036854775807L;
    }

    @Override
    public final void a(long position, long timeUs) {
        boolean active;
        int currentState = this.state;
        if (currentState != 0 && currentState != 5) {
            active = true;
        } else {
            active = false;
        }

        // Seeking is allowed only after b and before release. A seek sends a read in progress back
        // to 1 and a finished one to 3.
        py5.A(active);
        this.seekTimeUs = timeUs;
        if (this.state == 2) {
            this.state = 1;
        }

        if (this.state == 4) {
            this.state = 3;
        }
    }

    @Override
    public final void b(ye1 output) {
        boolean created;
        if (this.state == 0) {
            created = true;
        } else {
            created = false;
        }

        py5.A(created);
        r75 track = output.e(0, 3);
        this.trackOutput = track;
        xn1 cuesFormat = this.format;
        if (cuesFormat != null) {
            track.g(cuesFormat);
            output.a();
            // Track output and the map are set only when a format was given.
            output.m(new o62(-9223372036854775807L, new long[]{0L}, new long[]{0L}));
        }
        this.state = 1;

    }

    @Override
    public final int d(we1 input, ki1 positionHolder) throws IOException {
        boolean active;
        if (this.state != 0 && this.state != 5) {
            active = true;
        } else {
            active = false;
        }

        py5.A(active);
        if (this.state == 1) {
            int size;
            if (input.getLength() != -1L) {
                // A known length presizes the buffer. Otherwise reading starts at 1024 bytes and
                // grows by 1024 each time the buffer fills.
                size = BundleFactory.r(input.getLength());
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
            // Parsing starts once the known length has been read or input returns -1.
            boolean complete = length != -1L && (long) this.sampleBytesWritten == length;

            if (complete || read == -1) {
                try {
                    long seekUs = this.seekTimeUs;
                    ix4 options;
                    if (seekUs != -9223372036854775807L) {
                        options = new ix4(seekUs, true);
                    } else {
                        options = ix4.c;
                    }

                    this.subtitleDecoder.m(this.sampleData, 0, this.sampleBytesWritten, options, new yr3(13, this));

                    // Samples are sorted so that sampleTimesUs is ascending for the lookup in
                    // state 3.
                    Collections.sort(this.samples);
                    this.sampleTimesUs = new long[this.samples.size()];

                    for (int i = 0; i < this.samples.size(); ++i) {
                        this.sampleTimesUs[i] = ((zw4) this.samples.get(i)).q;
                    }

                    // Drops the raw data once parsing is done.
                    this.sampleData = AudioUtils.b;
                } catch (RuntimeException e) {
                    throw qp3.a(e, "SubtitleParser failed.");
                }
                this.state = 4;
            }
        }

        if (this.state == 3) {
            // After a seek the input is skipped to its end, then samples are written from the
            // first one at or after the seek time.
            if (input.C(input.getLength() != -1L ? BundleFactory.r(input.getLength()) : 1024) == -1) {
                int i;
                if (this.seekTimeUs == -9223372036854775807L) {
                    i = 0;
                } else {
                    i = AudioUtils.f(this.sampleTimesUs, this.seekTimeUs, true);
                }

                for (int i2 = i; i2 < this.samples.size(); ++i2) {
                    this.writeSample((zw4) this.samples.get(i2));
                }

                this.state = 4;
            }
        }

        // Returns -1 once state is 4, and 0 while there is more to read.
        return this.state == 4 ? -1 : 0;
    }

    @Override
    public final boolean e(we1 input) {
        return true;
    }

    public final void writeSample(zw4 sample) {
        byte[] data = sample.r;
        int length = data.length;

        mp3 buffer = this.sampleBuffer;
        buffer.L(data.length, data);

        this.trackOutput.e(length, buffer);
        this.trackOutput.a(sample.q, 1, length, 0, null);
    }

    @Override
    public final void release() {
        // Release resets the decoder only once; later calls do nothing.
        if (this.state != 5) {
            this.subtitleDecoder.reset();
            this.state = 5;
        }

    }
}
