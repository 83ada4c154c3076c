/*
 * Resumption state for SharedFlowSource.collect: invokeSuspend stores the result, sets the sign
 * bit of label, and calls collect again with this same object.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationImplBase {
    public boolean firstRun;
    public FlowNode initialHead$volatile;
    public final SharedFlowSource owner;
    public Object result;
    public int label;

    public SuspendWrapper(SharedFlowSource source, ContinuationImplBase completion) {
        super(completion);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect((Object) null, this);
    }
}
