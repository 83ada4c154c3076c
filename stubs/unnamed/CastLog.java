// Stands in for Play services cast's shared logger holder.
package unnamed;

public final class CastLog {
    public static final CastLogger LOGGER = new CastLogger("CastDeviceSuggestions");

    private CastLog() {}
}
