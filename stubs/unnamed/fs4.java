// Stands in for Guava's Splitter.Strategy (renamed).
package unnamed;

import java.util.Iterator;

public interface fs4 {
    Iterator f(sd splitter, CharSequence input);
}
