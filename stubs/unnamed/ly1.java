// Stands in for media3's HlsMediaPlaylist (renamed): the playlist's text.
package unnamed;

public class ly1 {
    public final String text;

    public ly1(String text) {
        this.text = text;
    }
}
