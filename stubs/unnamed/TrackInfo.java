// Stands in for OkHttp's MediaType: a Content-Type value and the patterns that parse it.
package unnamed;

import java.util.regex.Pattern;

public final class TrackInfo {
    public static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    public static final Pattern typeSubtypePattern = Pattern.compile(TOKEN + "/" + TOKEN);
    public static final Pattern parameterPattern = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|\"([^\"]*)\"))?");
    public final String mediaType;

    public TrackInfo(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public final String toString() {
        return this.mediaType;
    }
}
