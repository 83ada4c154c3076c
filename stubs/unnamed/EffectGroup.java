// Stand-in for Media3's Effects: audio processors and video effects.
package unnamed;

public final class EffectGroup {
    public final ReadOnlyList audioProcessors;
    public final ReadOnlyList videoEffects;

    public EffectGroup(ReadOnlyList audioProcessors, ReadOnlyList videoEffects) {
        this.audioProcessors = audioProcessors;
        this.videoEffects = videoEffects;
    }
}
