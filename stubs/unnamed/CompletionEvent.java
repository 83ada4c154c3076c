// Stands in for media3 Transformer's completion event: tells a listener that an export ended.
package unnamed;

public final class CompletionEvent implements ListenerEvent {
    public final WebViewCompatHolder source;
    public final Request request;
    public final RequestMetadata metadata;

    public CompletionEvent(WebViewCompatHolder source, Request request, RequestMetadata metadata) {
        this.source = source;
        this.request = request;
        this.metadata = metadata;
    }

    @Override
    public void invoke(Object listener) {
        ((ResultListener) listener).finish(100, metadata, request);
    }
}
