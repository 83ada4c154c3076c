// Stands in for the media library's merged key functions; kind 25 gives a cue's z-index.
package unnamed;

public final class IndexedFunction implements ElementMapper {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return ((Cue) input).zIndex;
    }
}
