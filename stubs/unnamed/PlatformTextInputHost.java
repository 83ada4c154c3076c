// Stands in for Compose's PlatformTextInput host: passed to the text input service only.
package unnamed;

public class PlatformTextInputHost {
}
