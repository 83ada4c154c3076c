package unnamed;

import java.util.Comparator;
import java.util.List;

// Orders group positions by the numbers of their colon-separated ids, compared part by part;
// a shorter id that is a prefix of a longer one comes first.
public final class TrackIdOrder implements Comparator<Object> {
    public final VideoPlayerView view;
    public final List idParts;

    public TrackIdOrder(VideoPlayerView view, List idParts) {
        this.view = view;
        this.idParts = idParts;
    }

    @Override
    public int compare(Object first, Object second) {
        List a = (List) idParts.get(((Number) first).intValue());
        List b = (List) idParts.get(((Number) second).intValue());
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
            int order = Integer.compare(((Number) a.get(i)).intValue(), ((Number) b.get(i)).intValue());
            if (order != 0) {
                return order;
            }
        }
        return Integer.compare(a.size(), b.size());
    }
}
