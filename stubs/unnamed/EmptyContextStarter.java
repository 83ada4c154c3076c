// Stands in for Kotlin's createCoroutineFromSuspendFunction continuation for the empty context.
package unnamed;

public final class EmptyContextStarter extends ContextStarter {
    public EmptyContextStarter(CoroutineContinuation completion, Object receiver, BinaryFunction block) {
        super(completion, EmptyExecutionContext.instance, block, receiver);
    }
}
