/*
 * Robolectric tests for MiscUtils helpers that need Android. A media item's MIME type comes from
 * its declared type, from the content resolver for content URIs, or from the file extension.
 * Accessibility status text is read from string resources. The looper check names both the
 * expected and the current thread in its error message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsAndroidTest {
    /**
     * A content provider that answers "image/heic" for every URI. Its other operations return
     * empty values, since only getType is used.
     */
    public static final class ImageProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/heic";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Wraps the URI and the declared type in a MediaItem and resolves it with the application
     * context.
     */
    private static String mimeType(String uri, String declared) {
        Context context = RuntimeEnvironment.getApplication();
        return MiscUtils.getMimeType(context, new MediaItem(new LocalConfig(Uri.parse(uri), declared)));
    }

    @Test
    public void imageMimeTypeComesFromTypeResolverOrExtension() {
        // Registers the provider under "photos" before any content URI below is resolved.
        Robolectric.setupContentProvider(ImageProvider.class, "photos");
        // A declared type wins over the ".jpg" extension.
        assertEquals("image/png", mimeType("file:///sdcard/a.jpg", "image/png"));
        assertEquals("image/heic", mimeType("content://photos/7", null));
        // The extension is matched regardless of case: ".JPEG" gives image/jpeg.
        assertEquals("image/jpeg", mimeType("file:///sdcard/DCIM/a.JPEG", null));
        assertEquals("image/raw", mimeType("file:///sdcard/a.cr2", null));
        // An unknown extension, or an empty one after a trailing dot, gives null.
        assertNull(mimeType("file:///sdcard/a.txt", null));
        assertNull(mimeType("file:///sdcard/a.", null));
    }

    @Test
    public void accessibilityStateTextComesFromStringResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        SemanticsConfig toggle = new SemanticsConfig();
        // A toggle in the On state with Role(2) reads as "On".
        toggle.entries.put(SemanticsKeys.TOGGLE_STATE, ToggleState.On);
        toggle.entries.put(SemanticsKeys.ROLE, new Role(2));
        assertEquals("On", MiscUtils.getStatusText(new SemanticsItem(null, false, null, toggle), resources));
        SemanticsConfig progress = new SemanticsConfig();
        // A value of 0.25 in the range 0 to 0.5 is (0.25 - 0) / (0.5 - 0) = 50 percent.
        progress.entries.put(SemanticsKeys.PROGRESS, new ProgressInfo(0.25F, new FloatRange(0F, 0.5F)));
        assertEquals("50 percent.", MiscUtils.getStatusText(new SemanticsItem(null, false, null, progress), resources));
        progress.entries.put(SemanticsKeys.PROGRESS, ProgressInfo.INDETERMINATE);
        assertEquals("In progress", MiscUtils.getStatusText(new SemanticsItem(null, false, null, progress), resources));
    }

    @Test
    public void looperCheckNamesBothThreads() {
        // The worker thread's name, "decoder", is expected in the error message.
        HandlerThread worker = new HandlerThread("decoder");
        worker.start();
        try {
            // The check runs on the test's own thread, not on the worker's looper thread, so it
            // throws.
            Exception error = assertThrows(IllegalStateException.class, () -> MiscUtils.checkLooper(new Handler(worker.getLooper())));
            String current = Looper.getMainLooper().getThread().getName();
            assertEquals("Must be called on decoder thread, but got " + current + ".", error.getMessage());
        } finally {
            // Quitting the worker stops the thread from outliving the test.
            worker.quit();
        }
    }
}
