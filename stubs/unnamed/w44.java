// Stands in for Kotlin's Ref.ObjectRef (renamed).
package unnamed;

public final class w44 {
    public Object q;
}
