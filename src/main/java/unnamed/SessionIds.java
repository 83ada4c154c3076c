package unnamed;

// The id of the current track session; sources and samples carry it.
public final class SessionIds {
    public int trackId;
}
