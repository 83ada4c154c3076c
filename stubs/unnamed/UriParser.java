// Stands in for media3's ParsingLoadable.Parser: turns a loaded stream into an object.
package unnamed;

import android.net.Uri;
import java.io.IOException;

public interface UriParser {
    Object parse(Uri uri, SourceStream input) throws IOException;
}
