// Stands in for Guava's Splitter.Strategy.
package unnamed;

import java.util.Iterator;

public interface SplitterStrategy {
    Iterator f(Splitter splitter, CharSequence input);
}
