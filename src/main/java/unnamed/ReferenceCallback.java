package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

// Hands out what a reference holds when asked; kind 11 is the ink view, set after the extractors are built.
public final class ReferenceCallback implements Supplier<Object> {
    public final int kind;
    public final AtomicReference reference;

    public ReferenceCallback(int kind, AtomicReference reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public Object get() {
        return reference.get();
    }
}
