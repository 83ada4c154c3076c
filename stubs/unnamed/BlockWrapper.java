// Stands in for DataStore's suspend lambda that wraps a user transform block.
package unnamed;

public final class BlockWrapper {
    public final BinaryFunction block;

    public BlockWrapper(BinaryFunction block, CoroutineContinuation completion, int arity) {
        this.block = block;
    }
}
