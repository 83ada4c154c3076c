/*
 * Checks small view helpers on their own under Robolectric. The first is a finder that looks up
 * views inside a fragment's root view. The second is a bounds adapter that builds a clip path only
 * for uneven corner radii, and the third is an action object whose integer kind selects which host
 * operation it runs. Each test builds its own objects, and the view holder test uses an activity
 * so that the host can be attached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fragmentViewFinderFindsAViewInTheFragmentsViewAndFailsWithoutOne() {
        HostFragment fragment = new HostFragment();
        FragmentViewFinder finder = new FragmentViewFinder(fragment);
        // A new fragment has no root view, so a lookup throws IllegalStateException.
        assertFalse(finder.hasView());
        try {
            finder.findView(7);
            throw new AssertionError();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().endsWith(" does not have a view"));
        }
        FrameLayout root = new FrameLayout(context);
        TextView label = new TextView(context);
        label.setId(7);
        root.addView(label);
        // The root is assigned straight to mView, after which the finder finds the label by id 7.
        fragment.mView = root;
        assertTrue(finder.hasView());
        assertSame(label, finder.findView(7));
    }

    @Test
    public void boundsAdapterClipsOnlyUnevenCorners() {
        BoundsAdapter even = new BoundsAdapter(new RoundedBounds(0, 0, 100, 50, new float[]{8, 8, 8, 8}));
        // When all four radii are equal, no clip path is built.
        assertNull(even.clipPath);
        // The radii alternate between 8 and 0, so a path is built whose bounds match the
        // rectangle.
        RoundedBounds uneven = new RoundedBounds(10, 20, 110, 70, new float[]{8, 0, 8, 0});
        BoundsAdapter adapter = new BoundsAdapter(uneven);
        assertNotNull(adapter.clipPath);
        RectF pathBounds = new RectF();
        adapter.clipPath.path.computeBounds(pathBounds, true);
        assertEquals(new RectF(10, 20, 110, 70), pathBounds);
        BoundsRect rect = adapter.toBounds();
        assertEquals(110f, rect.right, 0f);
        assertEquals(70f, rect.bottom, 0f);
        // Adapters built from equal bounds compare equal.
        assertEquals(adapter, new BoundsAdapter(new RoundedBounds(10, 20, 110, 70, new float[]{8, 0, 8, 0})));
        assertFalse(adapter.equals(even));
    }

    @Test
    public void viewHolderActionRunsTheHostOperationOfItsKind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        AndroidViewHost host = new AndroidViewHost(activity, view, new ObserverOwner());
        List<String> calls = new ArrayList<>();
        host.updateBlock = v -> calls.add("update");
        host.resetBlock = v -> calls.add("reset");
        host.releaseBlock = v -> calls.add("release " + (v.getParent() == host));

        // Kind 1 runs the update block only when the host is attached and updates are enabled. So
        // the call before setContentView and the call with updateEnabled false add nothing.
        new ViewHolderAction(host, 1).invoke();
        assertTrue(calls.isEmpty());
        activity.setContentView(host);
        new ViewHolderAction(host, 1).invoke();
        host.updateEnabled = false;
        new ViewHolderAction(host, 1).invoke();
        assertEquals(List.of("update"), calls);

        // Kind 0 marks the layout node for measuring.
        new ViewHolderAction(host, 0).invoke();
        assertTrue(host.getLayoutNode().measurePending);
        view.setId(3);
        view.setText("kept");
        // With an id set and setFreezesText on, the TextView saves its text, so kind 2 returns an
        // entry under id 3.
        view.setFreezesText(true);
        assertNotNull(((SparseArray<?>) new ViewHolderAction(host, 2).invoke()).get(3));
        // Kind 4 runs the reset block. Kind 3 then runs the release block while the host is still
        // the parent, and afterwards the view is detached.
        new ViewHolderAction(host, 4).invoke();
        assertSame(UnitValue.INSTANCE, new ViewHolderAction(host, 3).invoke());
        assertEquals(List.of("update", "reset", "release true"), calls);
        assertNull(view.getParent());
    }
}
