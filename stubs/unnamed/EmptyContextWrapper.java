// Stands in for Kotlin's wrapper continuation for the empty context.
package unnamed;

public final class EmptyContextWrapper extends ContextWrapper {
    public EmptyContextWrapper(CoroutineContinuation completion) {
        super(completion, EmptyExecutionContext.instance);
    }
}
