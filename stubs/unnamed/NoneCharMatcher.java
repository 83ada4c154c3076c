// Stands in for Guava's CharMatcher.none(): it matches no character.
package unnamed;

public final class NoneCharMatcher extends CharMatcher {
    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

    @Override
    public final boolean matches(char ch) {
        return false;
    }
}
