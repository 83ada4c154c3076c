// Stands in for Compose's InputMethodManagerImpl: the input method manager of one view.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodManagerImpl {
    public final View view;
    public final InputMethodManager manager;

    public InputMethodManagerImpl(View view) {
        this.view = view;
        this.manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
