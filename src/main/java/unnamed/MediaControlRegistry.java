package unnamed;

// The media-key handler of the player view created last; MainActivity hands it the remote's media keys.
public final class MediaControlRegistry {
    public static MediaControlCallback activeCallback;
}
