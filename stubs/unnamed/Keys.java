// Stand-in for Compose's Key constants: the Android key code in the high 32 bits.
package unnamed;

import android.view.KeyEvent;

public final class Keys {
    public static final int keyBase = 0;
    public static final long centerKey = (long) KeyEvent.KEYCODE_DPAD_CENTER << 32;
    public static final long enterKey = (long) KeyEvent.KEYCODE_ENTER << 32;
    public static final long numpadEnterKey = (long) KeyEvent.KEYCODE_NUMPAD_ENTER << 32;
    public static final long spaceKey = (long) KeyEvent.KEYCODE_SPACE << 32;

    public static boolean same(long first, long second) {
        return first == second;
    }
}
