// Stand-in for Firebase's component factory lambdas: kind 0 gives a fixed library version, kind 13 reads it from the Context.
package unnamed;

import android.content.Context;

public final class LambdaFactory implements InstanceFactory {
    public final int kind;
    public final Object value;
    public final ValueExtractor extractor;

    public LambdaFactory(int kind, Object value) {
        this(kind, value, null);
    }

    public LambdaFactory(int kind, Object value, ValueExtractor extractor) {
        this.kind = kind;
        this.value = value;
        this.extractor = extractor;
    }

    @Override
    public Object build(Container container) {
        if (kind == 13) {
            return new LibraryVersion((String) value, extractor.extract(container.get(Context.class)));
        }
        return value;
    }
}
