// Stands in for the lambdas of Compose's text input; 15 gets the view's input method manager.
package unnamed;

import android.content.Context;
import android.view.View;

public final class TextInputLambda implements Action {
    public final int kind;
    public final Object payload;

    public TextInputLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object run() {
        View view = (View) ((DelegatingWrapper) payload).delegate;
        return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
