/*
 * Exercises small Android helpers under Robolectric. An extras-keyed cache key and a result
 * callback are each written to a Parcel and read back through their CREATOR. A thread factory
 * names threads with a running counter and applies a process priority seen from inside the new
 * thread. A boring-layout factory builds a single-line layout at a given width.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Process;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
    /**
     * Writes the value, then rewinds the data position to 0, so the following createFromParcel
     * reads from the start and not past the written data.
     */
    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void extrasKeyRoundTripsThroughParcel() {
        ExtrasKey key = new ExtrasKey("poster", Collections.singletonMap("size", "300x450"));
        // Equality after the round trip shows that both the name and the extras map survive
        // parceling.
        assertEquals(key, ExtrasKey.CREATOR.createFromParcel(written(key)));
    }

    @Test
    public void parcelledCallbackReportsBackToTheOriginal() {
        int[] got = new int[1];
        ParcelableCallback original = new ParcelableCallback() {
            @Override
            public void onResult(int resultCode, Bundle data) {
                got[0] = resultCode + data.getInt("extra");
            }
        };
        Bundle data = new Bundle();
        data.putInt("extra", 2);
        // The rebuilt callback reaches the original instance: 40 plus the bundle's 2 leaves 42 in
        // got.
        ParcelableCallback.CREATOR.createFromParcel(written(original)).notifyResult(40, data);
        assertEquals(42, got[0]);
    }

    @Test
    public void namedThreadFactoryNumbersThreadsAndAppliesPriority() throws InterruptedException {
        NamedThreadFactory factory = new NamedThreadFactory("io", Process.THREAD_PRIORITY_BACKGROUND, null);
        int[] priority = new int[1];
        CountDownLatch done = new CountDownLatch(1);
        Thread first = factory.newThread(() -> {
            // Read inside the running thread, because the priority checked belongs to that
            // thread's own tid.
            priority[0] = Process.getThreadPriority(Process.myTid());
            done.countDown();
        });
        // Numbering starts at 0 and rises by one per created thread, whether or not that thread is
        // started.
        assertEquals("io Thread #0", first.getName());
        assertEquals("io Thread #1", factory.newThread(() -> {}).getName());
        first.start();
        // Waits at most 5 seconds, so a thread that never runs fails the test instead of hanging
        // it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority[0]);
    }

    @Test
    public void boringLayoutFactoryMakesOneLine() {
        TextPaint paint = new TextPaint();
        BoringLayout.Metrics metrics = BoringLayout.isBoring("Play", paint);
        // Outer width 200, padding included, no ellipsis and an ellipsized width of 200; "Play"
        // fits, so the result is one line that keeps width 200.
        BoringLayout layout = BoringLayoutFactory.createBoringLayout("Play", paint, 200, Layout.Alignment.ALIGN_NORMAL, metrics, true, null, 200);
        assertEquals(1, layout.getLineCount());
        assertEquals(200, layout.getWidth());
    }
}
