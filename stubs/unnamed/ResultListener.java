// Stands in for media3 Transformer's listener: keeps the last export it was told of and its progress.
package unnamed;

public class ResultListener {
    public int progress = -1;
    public Request request;
    public RequestMetadata metadata;

    public void finish(int progress, RequestMetadata metadata, Request request) {
        this.progress = progress;
        this.metadata = metadata;
        this.request = request;
    }
}
