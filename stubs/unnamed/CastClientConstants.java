// Stands in for the Cast client's constants: its API.
package unnamed;

public final class CastClientConstants {
    public static final ApiKey API = new ApiKey("Cast.API_CXLESS");

    private CastClientConstants() {}
}
