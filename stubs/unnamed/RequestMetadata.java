// Stands in for media3 Transformer's export result: the output path.
package unnamed;

public final class RequestMetadata {
    public final String outputPath;

    public RequestMetadata(String outputPath) {
        this.outputPath = outputPath;
    }
}
