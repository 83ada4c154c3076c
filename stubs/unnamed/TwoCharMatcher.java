// Stands in for Guava's CharMatcher.anyOf of two characters.
package unnamed;

public final class TwoCharMatcher extends CharMatcher {
    public final char first;
    public final char second;

    public TwoCharMatcher(char first, char second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean matches(char ch) {
        return ch == this.first || ch == this.second;
    }
}
