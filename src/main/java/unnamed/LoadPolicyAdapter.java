package unnamed;

// The HLS load-error policy, with the callback that reports under the source's track id.
public final class LoadPolicyAdapter {
    public final RetryPolicy policy;
    public final ActionTask callback;

    public LoadPolicyAdapter(RetryPolicy policy, ActionTask callback) {
        this.policy = policy;
        this.callback = callback;
    }
}
