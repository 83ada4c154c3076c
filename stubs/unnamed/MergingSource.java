// Stands in for the media engine's MergingMediaSource: plays several sources together; each source's
// group ids get its index as a prefix ("1:10000"), and the first source gives the timeline.
package unnamed;

import java.io.IOException;

public final class MergingSource extends PlayerSource {
    public final PlayerSource[] sources;

    public MergingSource(PlayerSource[] sources) {
        super(sources[0].mediaItem, null, sources[0].dataSourceFactory);
        this.sources = sources;
    }

    @Override
    public void load() throws IOException {
        groups.clear();
        cues.clear();
        for (int i = 0; i < sources.length; i++) {
            PlayerSource source = sources[i];
            source.load();
            for (TrackGroupInfo group : source.groups) {
                TrackGroupInfo merged = new TrackGroupInfo(i + ":" + group.id, group.type, group.formats);
                groups.add(merged);
                if (source.cues.containsKey(group)) {
                    cues.put(merged, source.cues.get(group));
                }
            }
        }
        durationUs = sources[0].durationUs;
        defaultPositionUs = sources[0].defaultPositionUs;
        live = sources[0].live;
        manifest = sources[0].manifest;
    }

    @Override
    public void playVideo(Format format) {
        for (PlayerSource source : sources) {
            source.playVideo(format);
        }
    }
}
