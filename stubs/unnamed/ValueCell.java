// Stands in for Compose's SaverScope, the scope a Saver saves into.
package unnamed;

public class ValueCell {}
