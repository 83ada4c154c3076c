package unnamed;

// The secondary subtitle to show: a URL or an embedded text track, and the offset its cues were last loaded with.
public final class SecondarySubtitle {
    public final String url;
    public final String codec;
    public final Integer trackId;
    public Long appliedOffsetUs;

    public SecondarySubtitle(String url, String codec, Integer trackId) {
        this.url = url;
        this.codec = codec;
        this.trackId = trackId;
    }
}
