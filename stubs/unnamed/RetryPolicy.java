// Stands in for the media engine's DefaultLoadErrorHandlingPolicy; this engine retries no load.
package unnamed;

public final class RetryPolicy {
}
