/*
 * Serializable holder of a compiled regular expression. It offers a whole-input match test,
 * replace-all, and the pattern's string form. Both constructors compile eagerly, so an invalid
 * regex fails at construction with PatternSyntaxException. Null arguments to the methods fail fast
 * through getClass().
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class PatternWrapper implements Serializable {
    public final Pattern pattern;

    public PatternWrapper(String regex, int flags) {
        Pattern compile = Pattern.compile(regex, flags);
        compile.getClass();
        this.pattern = compile;
    }

    public PatternWrapper(String regex) {
        Pattern pattern = Pattern.compile(regex);
        pattern.getClass();
        this.pattern = pattern;
    }

    /**
     * The entire sequence must match, not just a substring: "a.c" matches "abc" but not "xabc".
     */
    public final boolean matches(CharSequence charSequence) {
        charSequence.getClass();
        return this.pattern.matcher(charSequence).matches();
    }

    public final String replace(String input, String replacement) {
        input.getClass();
        replacement.getClass();
        // The replacement string follows Matcher rules, so $ group references and backslashes are
        // interpreted, not copied literally.
        String replaceAll = this.pattern.matcher(input).replaceAll(replacement);
        replaceAll.getClass();
        return replaceAll;
    }

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        pattern.getClass();
        return pattern;
    }
}
