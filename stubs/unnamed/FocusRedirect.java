// Stand-in for Compose's FocusRequester redirects: Cancel, Default, and the one last set.
package unnamed;

public final class FocusRedirect {
    public static final FocusRedirect CANCEL = new FocusRedirect();
    public static final FocusRedirect DEFAULT = new FocusRedirect();
    public static FocusRedirect current = DEFAULT;
}
