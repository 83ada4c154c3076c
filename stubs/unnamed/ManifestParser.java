// Stands in for media3's SsManifestParser: reads the SmoothStreamingMedia root, its StreamIndex elements
// and their QualityLevel counts.
package unnamed;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ManifestParser {
    public final String uri;

    public ManifestParser(String uri) {
        this.uri = uri;
    }

    public Object parseDocument(XmlPullParser parser) throws XmlPullParserException, IOException {
        ParsedManifest manifest = null;
        ParsedManifest.Stream stream = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "SmoothStreamingMedia":
                    manifest = new ParsedManifest(uri);
                    String scale = parser.getAttributeValue(null, "TimeScale");
                    if (scale != null) {
                        manifest.timeScale = Long.parseLong(scale);
                    }
                    String duration = parser.getAttributeValue(null, "Duration");
                    if (duration == null) {
                        // A missing Duration throws XmlPullParserException here; media3 reports a
                        // missing field as a ParserException.
                        throw new XmlPullParserException("Missing Duration", parser, null);
                    }
                    manifest.durationUs = Long.parseLong(duration) * 1_000_000L / manifest.timeScale;
                    manifest.isLive = "TRUE".equalsIgnoreCase(parser.getAttributeValue(null, "IsLive"));
                    break;
                case "StreamIndex":
                    if (manifest == null) {
                        throw new XmlPullParserException("StreamIndex outside SmoothStreamingMedia", parser, null);
                    }
                    stream = new ParsedManifest.Stream(parser.getAttributeValue(null, "Type"),
                            parser.getAttributeValue(null, "Name"), parser.getAttributeValue(null, "Language"));
                    manifest.streams.add(stream);
                    break;
                case "QualityLevel":
                    if (stream != null) {
                        // QualityLevel elements are only counted; media3 parses each into a track
                        // format.
                        stream.qualityLevels++;
                    }
                    break;
                default:
                    break;
            }
        }
        if (manifest == null) {
            throw new XmlPullParserException("No SmoothStreamingMedia element", parser, null);
        }
        return manifest;
    }
}
