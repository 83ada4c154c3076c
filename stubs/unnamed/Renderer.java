// Stands in for the media engine's Renderer, a renderer: it is known here by the track type it plays.
package unnamed;

public final class Renderer {
    private final int trackType;

    public Renderer(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }

    public String getName() {
        switch (trackType) {
            case 1: return "MediaCodecAudioRenderer";
            case 2: return "MediaCodecVideoRenderer";
            case 3: return "TextRenderer";
            default: return "MetadataRenderer";
        }
    }
}
