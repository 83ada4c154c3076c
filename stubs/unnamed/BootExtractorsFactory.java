// Stands in for the media engine's DefaultExtractorsFactory with the app's container formats and buffer size.
package unnamed;

import java.util.List;

public final class BootExtractorsFactory implements VideoExtractorsFactory {
    public final ExtractorsFactoryConfig config;
    public final List formats;
    public final int bufferSize;
    public final int kind;

    public BootExtractorsFactory(ExtractorsFactoryConfig config, List formats, int bufferSize, int kind) {
        this.config = config;
        this.formats = formats;
        this.bufferSize = bufferSize;
        this.kind = kind;
    }
}
