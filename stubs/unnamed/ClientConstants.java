// Stands in for a renamed Play services client's constants: API is its API.
package unnamed;

public final class ClientConstants {
    public static final ApiKey API = new ApiKey("ClientTelemetry.API");

    private ClientConstants() {}
}
