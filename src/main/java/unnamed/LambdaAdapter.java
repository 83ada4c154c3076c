package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.util.function.Consumer;
import kotlin.jvm.internal.Ref;

/** One class for several small callbacks; kind selects the body and target what it works on. */
public final class LambdaAdapter implements Consumer, UriParser {
    public final int kind;
    public final Object target;

    public LambdaAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 13: {
                // Each parsed cue group becomes a sample; it is written now unless it ends before the seek time.
                SubtitleSampleExtractor extractor = (SubtitleSampleExtractor) target;
                CuesWithTiming cues = (CuesWithTiming) value;
                SubtitleSample sample = new SubtitleSample(cues.startTimeUs, CueEncoder.encode(cues.cues, cues.durationUs));
                extractor.samples.add(sample);
                if (extractor.seekTimeUs == -9223372036854775807L || cues.endTimeUs >= extractor.seekTimeUs) {
                    extractor.writeSample(sample);
                }
                return;
            }
            case 15:
                // Keeps the cues of the one display set parsed.
                ((Ref.ObjectRef) target).element = ((CuesWithTiming) value).cues;
                return;
            case 16: {
                // The engine has new subtitle data: the ink view renders its last time again.
                SubtitleView view = (SubtitleView) target;
                Long pendingMs = view.pendingTimeMs;
                if (pendingMs != null) {
                    view.requestRender(pendingMs);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    // Kind 18 hands a playlist to the wrapped parser.
    @Override
    public Object parse(Uri uri, SourceStream input) throws IOException {
        return ((UriParser) target).parse(uri, input);
    }
}
