/*
 * Holds the content and button state of an alert dialog, plus helpers for building its view tree.
 * The constructor reads layout resource ids and the title flag from the dialog's styled
 * attributes. It also wires a WeakHandler to the dialog and asks the dialog's delegate for a
 * window feature before any content is set. setButton turns a click listener into a Message from
 * that handler and stores it with the button text. containsTextEditor and resolveContainer are
 * stateless helpers for inspecting and choosing view containers.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public CharSequence title;
    public String message;
    public AlertController$RecycleListView listView;
    public View customView;
    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View titleCustomView;
    public ListAdapter adapter;
    public boolean spacingSpecified = false;
    /**
     * Starts at -1, a value no adapter position can equal.
     */
    public int checkedItem = -1;
    public final ClickDispatcher buttonClickListener = new ClickDispatcher(1, this);
    public final Context context;
    public final DialogDelegate dialog;
    public final Window window;
    /**
     * Reaches the dialog only through a WeakReference, so messages queued on this handler do not
     * stop the dialog from being garbage collected.
     */
    public final WeakHandler handlerRef;
    public final int titleLayoutId;
    public final int listLayoutId;
    public final int customLayoutId;
    public final int buttonPanelLayoutId;
    public final boolean showTitle;

    public AlertDialogController(Context context, DialogDelegate dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;

        final WeakHandler handler = new WeakHandler();
        handler.dialogRef = new WeakReference<>(dialog);
        this.handlerRef = handler;
        // Indexes below are positions in StyleableArrays.ALERT_DIALOG, and each getter falls back
        // to 0 (or true for showTitle) when the theme sets nothing.
        final TypedArray a = context.obtainStyledAttributes(null, StyleableArrays.ALERT_DIALOG, 2130968619, 0);
        titleLayoutId = a.getResourceId(0, 0);
        a.getResourceId(2, 0);
        listLayoutId = a.getResourceId(4, 0);
        a.getResourceId(5, 0);
        customLayoutId = a.getResourceId(7, 0);
        buttonPanelLayoutId = a.getResourceId(3, 0);
        showTitle = a.getBoolean(6, true);
        a.getDimensionPixelSize(1, 0);
        // Must follow the last read, because a recycled TypedArray may not be used again.
        a.recycle();

        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search that returns true as soon as the view or any descendant reports itself as
     * a text editor, checking children from the last index to the first; a plain View that is not
     * an editor gives false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        final ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        while (count > 0) {
            --count;
            if (containsTextEditor(group.getChildAt(count))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns preferred when it is present and fallback otherwise, inflating the chosen view first
     * if it is a ViewStub. When both are null the result is null, and a chosen view that is not a
     * ViewGroup fails the cast with ClassCastException.
     */
    public static ViewGroup resolveContainer(View preferred, View fallback) {
        if (preferred == null) {
            if (fallback instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) fallback).inflate();
            }
            return (ViewGroup) fallback;
        }

        // The fallback view is no longer needed once the preferred container exists
        if (fallback != null) {
            // A fallback with no ViewGroup parent is left where it is.
            ViewParent parent = fallback.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(fallback);
            }
        }

        if (preferred instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) preferred).inflate();
        }
        return (ViewGroup) preferred;
    }

    /**
     * Stores the label and click Message for one of the three DialogInterface button constants,
     * and a later call for the same button replaces both. The Message carries whichButton as its
     * what and the listener as its obj, and it is null when no listener is given.
     */
    public final void setButton(int whichButton, final CharSequence text, final DialogInterface.OnClickListener listener) {
        final Message message;

        if (listener != null) {
            message = this.handlerRef.obtainMessage(whichButton, listener);
        } else {
            message = null;
        }

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveButtonText = text;
                positiveButtonMessage = message;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                negativeButtonText = text;
                negativeButtonMessage = message;
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                neutralButtonText = text;
                neutralButtonMessage = message;
                break;

            // Any other whichButton goes to Checks.fail, and no field is changed.
            default:
                Checks.fail("Button does not exist");
                break;
        }
    }
}
