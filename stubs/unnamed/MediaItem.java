// Stand-in for Media3's MediaItem: what is to be played.
package unnamed;

public final class MediaItem {
    public final LocalConfig localConfig;

    public MediaItem(LocalConfig localConfig) {
        this.localConfig = localConfig;
    }
}
