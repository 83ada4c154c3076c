// Stands in for media3's DefaultHlsPlaylistParserFactory: its parser reads a playlist's text, a multivariant playlist when it holds #EXT-X-STREAM-INF, else a media playlist.
package unnamed;

import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class DefaultHlsPlaylistParserFactory implements HlsPlaylistParserFactory, UriParser {
    public final int kind;

    public DefaultHlsPlaylistParserFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Both playlists are ignored here, while media3 hands them to the parser it creates.
     */
    @Override
    public UriParser i(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        return this;
    }

    @Override
    public UriParser x() {
        return this;
    }

    /**
     * Only checks the header and keeps the raw text, where media3 parses each tag.
     */
    @Override
    public Object parse(Uri uri, SourceStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = input.read(chunk)) != -1; ) {
            bytes.write(chunk, 0, n);
        }
        String text = bytes.toString(StandardCharsets.UTF_8.name());
        if (!text.startsWith("#EXTM3U")) {
            throw ParserException.createForMalformedContainer(null, "Input does not start with the #EXTM3U header.");
        }
        return text.contains("#EXT-X-STREAM-INF") ? new HlsMultivariantPlaylist(text) : new HlsMediaPlaylist(text);
    }
}
