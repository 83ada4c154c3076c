// Stands in for Compose's SaverScope, the scope a Saver saves into; as a saveable entry it keeps the saver
// (decoder) and the value.
package unnamed;

public class ValueCell {
    public Saver decoder;
    public Object value;
}
