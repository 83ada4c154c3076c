// Stands in for Compose's PlatformTextInput host (renamed): passed to the text input service only.
package unnamed;

public class ub {
}
