// Stands in for Play services cast's device suggestions client: its logger.
package unnamed;

public class DeviceSuggestionsClient {
    public static final CastLogger logger = new CastLogger("DeviceSuggestionsClient");
}
