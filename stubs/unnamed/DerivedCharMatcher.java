// Stands in for Guava's CharMatcher.anyOf (from a String) and CharMatcher.negate (from a matcher).
package unnamed;

import java.util.Arrays;

public final class DerivedCharMatcher extends CharMatcher {
    public final char[] chars;
    public final CharMatcher negated;

    public DerivedCharMatcher(String chars) {
        this.chars = chars.toCharArray();
        Arrays.sort(this.chars);
        this.negated = null;
    }

    public DerivedCharMatcher(CharMatcher negated) {
        this.chars = null;
        this.negated = negated;
    }

    @Override
    public final boolean matches(char ch) {
        return this.negated != null ? !this.negated.matches(ch) : Arrays.binarySearch(this.chars, ch) >= 0;
    }
}
