/*
 * Forwards sniff, init, read, seek and release to the wrapped extractor unchanged, returning its
 * results and letting its IOExceptions pass through.
 */
package unnamed;

import java.io.IOException;

/** Hands every call on to the wrapped extractor; subclasses replace the calls they change. */
public class DelegatingExtractor implements Extractor {
    /**
     * Set once in the constructor; a null delegate makes the first forwarded call fail.
     */
    public final Extractor delegate;

    public DelegatingExtractor(Extractor delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        return delegate.read(input, positionHolder);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
