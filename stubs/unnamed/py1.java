// Stands in for media3's HlsMultivariantPlaylist (renamed): the playlist's text.
package unnamed;

public class py1 {
    public final String text;

    public py1(String text) {
        this.text = text;
    }
}
