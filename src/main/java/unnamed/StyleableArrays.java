/*
 * A static holder for the AlertDialog styleable attribute array from the app's resources.
 */
package unnamed;

import org.moonfin.androidtv.R;

public final class StyleableArrays {
    public static final int[] ALERT_DIALOG = R.styleable.AlertDialog;

    private StyleableArrays() {}
}
