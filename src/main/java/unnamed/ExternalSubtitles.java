package unnamed;

import java.util.Map;

// Reads an external subtitle from Dart's map; a missing or blank url gives none.
public final class ExternalSubtitles {
    public static ExternalSubtitle fromMap(Map map) {
        String url = map != null ? text(map.get("url")) : null;
        if (url == null) {
            return null;
        }
        return new ExternalSubtitle(url, text(map.get("codec")), text(map.get("language")), text(map.get("label")));
    }

    private static String text(Object value) {
        return value == null || value.toString().isBlank() ? null : value.toString();
    }
}
