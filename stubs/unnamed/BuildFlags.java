// Stands in for Guava's future flag that makes every cancellation carry a fresh cause.
package unnamed;

public final class BuildFlags {
    public static final boolean generateCancellationCauses = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
}
