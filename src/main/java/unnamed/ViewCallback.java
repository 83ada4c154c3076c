package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callbacks the view hands to the audio sink (kinds 0 and 1: reports sent on to Dart) and to the
// Dolby Vision extractors (kind 2 answers whether to strip Dolby Vision, kind 3 the compat mode).
public final class ViewCallback implements Function1<Object, Object> {
    public final int kind;
    public final VideoPlayerView view;

    public ViewCallback(int kind, VideoPlayerView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke(Object report) {
        if (kind == 2) {
            return view.stripDolbyVision;
        }
        if (kind == 3) {
            return view.doviCompatMode;
        }
        if (report instanceof Map && !view.isDisposed) {
            EventBridge.sendEvent((Map) report);
        }
        return Unit.INSTANCE;
    }
}
