/*
 * Base for character predicates: subclasses implement matches(char), apply unboxes a Character for
 * the Predicate interface, and fromString picks a matcher by string length.
 */
package unnamed;

public abstract class CharMatcher implements Predicate {
    public abstract boolean matches(char ch);

    @Override
    public boolean apply(Object ch) {
        // A non-Character argument throws ClassCastException, and null throws NullPointerException
        // on unboxing.
        return matches((Character) ch);
    }

    public static String toUnicodeEscape(char c) {
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        cArr[2] = 0;
        cArr[3] = 0;
        cArr[4] = 0;
        cArr[5] = 0;
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(cArr);
    }

    public static CharMatcher fromString(String str) {
        int length = str.length();
        switch (length) {
            case 0:
                return NoneCharMatcher.INSTANCE;
            case 1:
                return new SingleCharMatcher(str.charAt(0), 0);
            case 2:
                char charAt = str.charAt(0);
                char charAt2 = str.charAt(1);
                return new TwoCharMatcher(charAt, charAt2);
            default:
                return new DerivedCharMatcher(str);
        }
    }

    public CharMatcher negate() {
        return new DerivedCharMatcher(this);
    }
}
