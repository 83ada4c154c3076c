// Stands in for the media engine's MediaSource. Loaded on the playback thread, it reads its URI: an HLS
// playlist gives track groups, duration and liveness; a subtitle file gives one text group and its cues;
// anything else readable gives no embedded tracks and an unknown duration.
package unnamed;

import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerSource {
    public static final long TIME_UNSET = -9223372036854775807L;
    public final MediaItem mediaItem;
    public final SubtitleConfig subtitle;
    public final DataSourceFactory dataSourceFactory;
    public HlsPlaylistParserFactory playlistParserFactory;
    public SubtitleParserFactory subtitleParserFactory;
    public final ArrayList<TrackGroupInfo> groups = new ArrayList<>();
    public final HashMap<TrackGroupInfo, List<CuesWithTiming>> cues = new HashMap<>();
    public long durationUs = TIME_UNSET;
    public long defaultPositionUs;
    public boolean live;
    public HlsManifest manifest;

    public PlayerSource(MediaItem mediaItem, SubtitleConfig subtitle, DataSourceFactory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.subtitle = subtitle;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void load() throws IOException {
        groups.clear();
        cues.clear();
        if (subtitle != null) {
            FormatBuilder builder = new FormatBuilder();
            builder.id = subtitle.id;
            builder.label = subtitle.label;
            builder.language = subtitle.language;
            builder.selectionFlags = subtitle.selectionFlags;
            builder.sampleMimeType = subtitle.mimeType;
            addTextGroup(new Format(builder), subtitle.uri);
            return;
        }
        Uri uri = mediaItem.localConfig.uri;
        byte[] head;
        try (InputStream input = dataSourceFactory.open(uri)) {
            head = input.readNBytes(7);
            // Content that does not start with #EXTM3U yields no tracks here, unless this is an
            // HlsSource; the engine's progressive source would extract its tracks.
            if (!new String(head, StandardCharsets.UTF_8).equals("#EXTM3U") && !(this instanceof HlsSource)) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bytes.write(head);
            input.transferTo(bytes);
            head = bytes.toByteArray();
        }
        HlsPlaylistParserFactory factory = playlistParserFactory != null ? playlistParserFactory : new DefaultHlsPlaylistParserFactory(19);
        Object playlist = parse(factory.x(), uri, head);
        HlsMultivariantPlaylist multivariant = playlist instanceof HlsMultivariantPlaylist ? (HlsMultivariantPlaylist) playlist : null;
        HlsMediaPlaylist media;
        if (multivariant == null) {
            media = (HlsMediaPlaylist) playlist;
            FormatBuilder placeholder = new FormatBuilder();
            placeholder.id = "0";
            groups.add(new TrackGroupInfo("main", 2, new Format(placeholder)));
        } else {
            // Only the first variant's media playlist is read, and only once; the engine's HLS
            // source loads the selected variant's playlist and keeps refreshing it while live.
            Uri mediaUri = resolve(uri, multivariant.variantUrls.get(0));
            media = (HlsMediaPlaylist) parse(factory.i(multivariant, null), mediaUri, readAll(mediaUri));
            Format first = multivariant.variants.get(0);
            boolean video = first.sampleMimeType != null || first.width > 0;
            groups.add(new TrackGroupInfo("main", video ? 2 : 1, multivariant.variants.toArray(new Format[0])));
            for (Format format : multivariant.audios) {
                groups.add(new TrackGroupInfo(format.id, 1, format));
            }
            for (int i = 0; i < multivariant.subtitles.size(); i++) {
                String url = multivariant.subtitleUrls.get(i);
                addTextGroup(multivariant.subtitles.get(i), url == null ? null : resolve(uri, url));
            }
            for (Format format : multivariant.closedCaptions) {
                groups.add(new TrackGroupInfo(format.id, 3, format));
            }
        }
        manifest = new HlsManifest(multivariant, media);
        live = !media.hasEndTag;
        durationUs = media.durationUs;
        // Live start is three target durations before the playlist end, floored at 0, so 60 s of
        // segments at a 6 s target gives 42 s; the engine's HLS source prefers a server-announced
        // hold-back when the playlist has one, which this stub ignores.
        defaultPositionUs = live ? Math.max(0, media.durationUs - 3 * media.targetDurationUs) : 0;
    }

    // The selected video variant is played (on the playback thread): HlsSource reports what it holds.
    public void playVideo(Format format) {
    }

    private void addTextGroup(Format format, Uri uri) throws IOException {
        TrackGroupInfo group = new TrackGroupInfo(format.id, 3, format);
        groups.add(group);
        ArrayList<CuesWithTiming> list = new ArrayList<>();
        cues.put(group, list);
        if (uri == null) {
            return;
        }
        String text = new String(readAll(uri), StandardCharsets.UTF_8);
        ArrayList<String> files = new ArrayList<>();
        if (text.startsWith("#EXTM3U")) {
            for (String segment : new HlsMediaPlaylist(text).segmentUrls) {
                files.add(new String(readAll(resolve(uri, segment)), StandardCharsets.UTF_8));
            }
        } else {
            files.add(text);
        }
        for (String file : files) {
            // The factory the source was given parses the formats it supports; the engine's own
            // parsers read the rest.
            boolean webvtt = file.replace("\uFEFF", "").startsWith("WEBVTT");
            SubtitleParser parser = subtitleParserFactory != null && subtitleParserFactory.supportsFormat(format)
                    ? subtitleParserFactory.create(format) : webvtt ? new WebvttParser() : new SubripParser();
            byte[] data = file.getBytes(StandardCharsets.UTF_8);
            parser.parse(data, 0, data.length, OutputOptions.ALL_CUES, cuesWithTiming -> list.add((CuesWithTiming) cuesWithTiming));
        }
    }

    private Object parse(UriParser parser, Uri uri, byte[] data) throws IOException {
        try {
            return parser.parse(uri, new SourceStream(new ByteArrayInputStream(data)));
        } catch (RuntimeException e) {
            throw ParserException.createForMalformedContainer(e, "Malformed playlist: " + uri);
        }
    }

    private byte[] readAll(Uri uri) throws IOException {
        try (InputStream input = dataSourceFactory.open(uri)) {
            return input.readAllBytes();
        }
    }

    private static Uri resolve(Uri base, String reference) {
        return Uri.parse(URI.create(base.toString()).resolve(reference.trim()).toString());
    }
}
