package unnamed;

// A side-loaded subtitle file Dart names: its URL, codec, language and label.
public final class ExternalSubtitle {
    public final String url;
    public final String codec;
    public final String language;
    public final String label;

    public ExternalSubtitle(String url, String codec, String language, String label) {
        this.url = url;
        this.codec = codec;
        this.language = language;
        this.label = label;
    }
}
