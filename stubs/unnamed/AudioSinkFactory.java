// Stands in for the media engine's audio sink builder (passthrough, downmix, IEC output): the engine stand-in plays no audio.
package unnamed;

import android.content.Context;

public final class AudioSinkFactory {
    public final Context context;
    public final AudioTrimmer trimmer;
    public final PlayerAnalyticsListener analyticsListener;
    public final boolean stereoDownmixAllowed;
    public final PassthroughConfig passthroughConfig;
    public final BooleanFunctionRef stereoDownmix;
    public final UnitFunctionRef passthroughSilence;
    public final IecOutputSession iecSession;
    public final ViewCallback mainCallback;
    public final ViewCallback sinkCallback;
    public boolean enabled;
    public int outputMode;

    public AudioSinkFactory(Context context, AudioTrimmer trimmer, PlayerAnalyticsListener analyticsListener,
            boolean stereoDownmixAllowed, PassthroughConfig passthroughConfig, BooleanFunctionRef stereoDownmix,
            UnitFunctionRef passthroughSilence, IecOutputSession iecSession, ViewCallback mainCallback, ViewCallback sinkCallback) {
        this.context = context;
        this.trimmer = trimmer;
        this.analyticsListener = analyticsListener;
        this.stereoDownmixAllowed = stereoDownmixAllowed;
        this.passthroughConfig = passthroughConfig;
        this.stereoDownmix = stereoDownmix;
        this.passthroughSilence = passthroughSilence;
        this.iecSession = iecSession;
        this.mainCallback = mainCallback;
        this.sinkCallback = sinkCallback;
    }
}
