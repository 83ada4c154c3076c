// Stands in for Play services cast's device suggestions client (renamed): b is its logger.
package unnamed;

public class gy5 {
    public static final CastLogger b = new CastLogger("DeviceSuggestionsClient");
}
