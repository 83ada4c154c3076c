// Stands in for Guava's CharMatcher.is(char) (kind 0): it matches one character.
package unnamed;

public final class SingleCharMatcher extends CharMatcher {
    public final char match;
    public final int kind;

    public SingleCharMatcher(char match, int kind) {
        this.match = match;
        this.kind = kind;
    }

    @Override
    public final boolean matches(char ch) {
        return ch == this.match;
    }
}
