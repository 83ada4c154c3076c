// Stands in for AppCompat's MenuBuilder, the menu that the menu callbacks are handed.
package unnamed;

public class MenuBuilder {
}
