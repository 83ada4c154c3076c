// Stands in for Guava's SplittingIterator: splits the input at the strategy's separator.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplittingIterator implements Iterator<String> {
    private final String separator;
    private final Splitter splitter;
    private final String input;
    private int start;
    private String next;

    /**
     * The kind argument is ignored, and Guava's trimming and piece limit are not applied.
     */
    public SplittingIterator(DelegatingWrapper strategy, Splitter splitter, CharSequence input, int kind) {
        this.separator = String.valueOf(strategy.delegate);
        this.splitter = splitter;
        this.input = input.toString();
    }

    @Override
    public boolean hasNext() {
        while (next == null && start <= input.length()) {
            int end = separator.isEmpty() ? -1 : input.indexOf(separator, start);
            if (end < 0) {
                end = input.length();
            }
            String piece = input.substring(start, end);
            start = end + Math.max(separator.length(), 1);
            if (!(splitter.omitEmpty && piece.isEmpty())) {
                next = piece;
            }
        }
        return next != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String piece = next;
        next = null;
        return piece;
    }
}
