// Stands in for a subtitle parser that guards its own state and needs no shared lock.
package unnamed;

public interface ThreadSafeSubtitleParser extends SubtitleParser {}
