// Stands in for the media engine's ExoPlayer.Builder: what a new player is built from.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class PlayerBuilder {
    public final Context context;
    public final Object renderersFactory;
    public boolean buildCalled;
    public int priority;
    public InstanceSupplier trackSelectorSupplier;
    public InstanceSupplier loadControlSupplier;
    public InstanceSupplier mediaSourceFactorySupplier;
    public boolean handleAudioBecomingNoisy;
    public int wakeMode;
    public boolean wakeModeSet;
    public Looper looper;

    /**
     * ExoPlayer.Builder's constructor fills in default suppliers, but here every supplier stays
     * null until it is assigned.
     */
    public PlayerBuilder(Context context, Object renderersFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
        Looper current = Looper.myLooper();
        this.looper = current != null ? current : Looper.getMainLooper();
    }
}
