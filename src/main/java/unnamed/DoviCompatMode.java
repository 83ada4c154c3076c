package unnamed;

// How Dolby Vision in the current stream is played: as is, converted from profile 7 to 8, or stripped.
public enum DoviCompatMode {
    NATIVE,
    CONVERTED,
    STRIPPED
}
