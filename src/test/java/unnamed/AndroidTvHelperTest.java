/*
 * Tests a multi-purpose helper whose constructor overloads pick different roles. The roles covered
 * are watch-next programs written through a Flutter method channel into a content provider,
 * secure-storage configuration lookups, stream volume, image request options, a bitmap memory
 * cache with a weak fallback, work start and stop, document tree listing, one-shot job cancel and
 * a delayed audio output notification. Dart calls are simulated by sending MethodCalls on the main
 * channel and pumping the main looper until a reply arrives. A small nested provider serves a
 * fixed document tree for the listing test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.lang.reflect.Proxy;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.moonfin.androidtv.MainActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidTvHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a map from alternating key and value arguments; an odd count throws on the last
     * index, and a repeated key keeps its later value.
     */
    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Sends a call as if it came from Dart and returns a one-slot array holding "success", the
     * error code or "notImplemented".
     */
    private static Object[] callDart(MainActivity activity, String method, Object arguments) throws InterruptedException {
        Object[] reply = new Object[1];
        activity.getFlutterEngine().getDartExecutor().sendFromDart("org.moonfin.androidtv/main", new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = "success";
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = errorCode;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        // Polls up to 500 times at 10 ms each, about 5 s, and idles the main looper each round so
        // handler work posted there can run; the slot stays null if no reply ever arrives.
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return reply;
    }

    @Test
    public void watchNextRowsAreWrittenListedAndDeletedFromDart() throws Exception {
        // Registers the fake watch-next provider under the authority the helper writes to, so both
        // Dart calls and direct queries reach it.
        Robolectric.setupContentProvider(WatchNextProvider.class, "android.media.tv");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sends three items: a movie with a resume position and a server, an episode with season
        // and episode numbers, and one with no id, which is skipped, as the later count of 2
        // shows.
        assertEquals("success", callDart(activity, "updateWatchNext", Arrays.asList(
                item("id", "m1", "kind", "movie", "title", "Film", "resumePositionMs", 65000L, "serverId", "srv"),
                item("id", "e1", "kind", "episode", "title", "Show", "seasonNumber", 2, "episodeNumber", 5),
                item("title", "No id")))[0]);

        // This overload reads and writes the same provider rows directly, so the Dart writes can
        // be checked row by row.
        AndroidTvHelper watchNext = new AndroidTvHelper(context, 23);
        List<?> programs = watchNext.queryWatchNextPrograms();
        assertEquals(2, programs.size());
        ContentValues movie = ((WatchNextProgram) programs.get(0)).a;
        assertEquals("m1", movie.getAsString("internal_provider_id"));
        // The movie maps to type 0 and watch-next type 0; the episode below maps to 3 and 1.
        assertEquals(0, (int) movie.getAsInteger("type"));
        assertEquals(0, (int) movie.getAsInteger("watch_next_type"));
        assertEquals(65000, (int) movie.getAsInteger("last_playback_position_millis"));
        // The stored intent URI must launch the main activity with the item and server ids as
        // extras; the next test replays these intents.
        Intent launch = Intent.parseUri(movie.getAsString("intent_uri"), Intent.URI_INTENT_SCHEME);
        assertEquals("org.moonfin.androidtv.MainActivity", launch.getComponent().getClassName());
        assertEquals("m1", launch.getStringExtra("org.moonfin.androidtv.watchnext.ITEM_ID"));
        assertEquals("srv", launch.getStringExtra("org.moonfin.androidtv.watchnext.SERVER_ID"));
        ContentValues episode = ((WatchNextProgram) programs.get(1)).a;
        assertEquals(3, (int) episode.getAsInteger("type"));
        assertEquals(1, (int) episode.getAsInteger("watch_next_type"));
        // The season number 2 is stored as the display text "2".
        assertEquals("2", episode.getAsString("season_display_number"));

        // An unlisted item goes; a listed "next" row stays and is not inserted twice.
        watchNext.updateWatchNextChannel(Collections.singletonList(item("id", "e1", "kind", "episode", "title", "Show")));
        programs = watchNext.queryWatchNextPrograms();
        assertEquals(1, programs.size());
        assertEquals("e1", ((WatchNextProgram) programs.get(0)).a.getAsString("internal_provider_id"));

        // clearWatchNext removes every row, and an unknown method name falls through to
        // notImplemented.
        assertEquals("success", callDart(activity, "clearWatchNext", null)[0]);
        assertTrue(watchNext.queryWatchNextPrograms().isEmpty());
        assertEquals("notImplemented", callDart(activity, "unknown", null)[0]);
    }

    @Test
    public void pickedWatchNextRowsReachDart() throws Exception {
        Robolectric.setupContentProvider(WatchNextProvider.class, "android.media.tv");
        List<MethodCall> toDart = new ArrayList<>();
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Installs a Dart-side handler that only records calls, so messages sent toward Dart can
        // be inspected.
        plain.getFlutterEngine().getDartExecutor().setDartHandler("org.moonfin.androidtv/main", (call, result) -> toDart.add(call));
        // A launch without a watch-next intent sends nothing to Dart.
        assertTrue(toDart.isEmpty());
        // The second item has no serverId, which must arrive later as an explicit null.
        callDart(plain, "updateWatchNext", Arrays.asList(item("id", "m1", "kind", "movie", "serverId", "srv"), item("id", "e1")));
        List<?> rows = new AndroidTvHelper(context, 23).queryWatchNextPrograms();
        Intent[] launches = new Intent[2];
        // Both intents are rebuilt from the stored rows, so the test covers the whole path from a
        // Dart item to a launch intent.
        for (int i = 0; i < 2; i++) {
            launches[i] = Intent.parseUri(((WatchNextProgram) rows.get(i)).a.getAsString("intent_uri"), Intent.URI_INTENT_SCHEME);
        }

        // Started by a row, the call waits until Dart listens; a second row picked while it runs follows.
        ActivityController<MainActivity> picked = Robolectric.buildActivity(MainActivity.class, launches[0]).setup();
        picked.get().getFlutterEngine().getDartExecutor().setDartHandler("org.moonfin.androidtv/main", (call, result) -> toDart.add(call));
        picked.newIntent(launches[1]);
        // Both selections arrive, the first launch intent's before the one from newIntent.
        assertEquals(2, toDart.size());
        assertEquals("onWatchNextItemSelected", toDart.get(0).method);
        assertEquals(Map.of("itemId", "m1", "serverId", "srv"), toDart.get(0).arguments);
        assertEquals("e1", toDart.get(1).argument("itemId"));
        // serverId is present as a key holding null, not absent from the map.
        assertTrue(((Map) toDart.get(1).arguments).containsKey("serverId"));
        assertNull(toDart.get(1).argument("serverId"));
        // The activity also replaces its current intent with the newest one.
        assertSame(launches[1], picked.get().getIntent());
    }

    @Test
    public void secureStorageReadsNameFileThenSharedFile() {
        // Both the per-name file for "vault" and the shared file set cipher; the per-name value
        // must win, while mode exists only in the shared file.
        context.getSharedPreferences("FlutterSecureStorageConfiguration:vault", 0).edit().putString("cipher", "own").commit();
        context.getSharedPreferences("FlutterSecureStorageConfiguration", 0).edit().putString("cipher", "shared").putString("mode", "strict").commit();
        AndroidTvHelper configuration = new AndroidTvHelper(context, "vault");
        assertEquals("own", configuration.getStringResource("cipher"));
        assertEquals("strict", configuration.getStringResource("mode"));
        // A key missing from both files gives null rather than an error.
        assertNull(configuration.getStringResource("missing"));

        // Any other kind reads string resources of the package that owns resource 2131886182.
        AndroidTvHelper resources = new AndroidTvHelper(context, 0);
        // Strings looked up by name through the helper must equal the same string fetched directly
        // by id.
        assertEquals(context.getString(2131886182), resources.getStringResource("common_google_play_services_unknown_issue"));
        assertNull(resources.getStringResource("missing"));
    }

    @Test
    public void volumeIsSetAsAFractionOfTheMaximum() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AndroidTvHelper volume = new AndroidTvHelper(audioManager);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Half the maximum, rounded by Math.rint; if the maximum were 15, 7.5 would round half to
        // even, to 8.
        volume.setVolumeFraction(0.5, false);
        assertEquals((int) Math.rint(max * 0.5), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A fraction above 1 is clamped to the maximum, and a negative fraction below is clamped
        // to zero.
        volume.setVolumeFraction(2.0, true);
        assertEquals(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volume.setVolumeFraction(-1.0, false);
        assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void imageRequestOptionsAreAdjusted() {
        SystemCallbacks callbacks = new SystemCallbacks();
        AndroidTvHelper requests = new AndroidTvHelper(new ImageLoader(), callbacks);
        ImageRequest request = new ImageRequest(context);
        // A HARDWARE config request with k false must come out as ARGB_8888 with FIT scale for a
        // size 300 wide and of undefined height.
        request.d = Bitmap.Config.HARDWARE;
        request.k = false;
        ImageSize size = new ImageSize(new Dimension(300), Dimension.UNDEFINED);
        ImageOptions options = requests.createBitmapRequest(request, size);
        assertEquals(Bitmap.Config.ARGB_8888, options.b);
        assertEquals(Scale.FIT, options.e);

        // While the callbacks' u flag keeps its default, the same options object comes back; once
        // u is false, a different value with CachePolicy.DISABLED is returned and the callbacks
        // become registered.
        assertSame(options, requests.adjustOptions(options));
        callbacks.u = false;
        ImageOptions offline = requests.adjustOptions(options);
        assertEquals(CachePolicy.DISABLED, offline.o);
        assertTrue(callbacks.registered);
    }

    @Test
    public void memoryCacheEvictsBySizeIntoTheWeakCache() {
        WeakMemoryCache weak = new WeakMemoryCache();
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        int bytes = bitmap.getAllocationByteCount();
        // Capacity is two 10x10 ARGB_8888 bitmaps, for example 400 bytes each for 800 in all, so a
        // third insert of the same size must push one out.
        AndroidTvHelper cache = new AndroidTvHelper(bytes * 2, weak);
        // The second key differs from the first only in its extras: it is another entry.
        ExtrasKey first = new ExtrasKey("first", new HashMap<>());
        ExtrasKey second = new ExtrasKey("first", Map.of("size", "100x100"));
        ExtrasKey third = new ExtrasKey("third", new HashMap<>());
        cache.p(first, bitmap, new HashMap());
        cache.p(second, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), new HashMap());
        cache.p(third, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), new HashMap());
        // The oldest entry is no longer returned, yet its bitmap is still held in the weak cache's
        // entries.
        assertNull(cache.x(first));
        assertSame(bitmap, weak.entries.get(first).get());
        assertTrue(cache.x(third) != null);

        ExtrasKey large = new ExtrasKey("large", new HashMap<>());
        // A 20x20 bitmap alone is four times a 10x10 one and larger than the whole capacity, so it
        // is never returned but still lands in the weak cache.
        cache.p(large, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), new HashMap());
        assertNull(cache.x(large));
        assertTrue(weak.entries.containsKey(large));
        cache.y(40);
        assertNull(cache.x(third));
    }

    @Test
    public void workStartAndStopReachTheProcessor() {
        Processor processor = new Processor();
        // The executor runs each task on the calling thread, so start and stop take effect before
        // the asserts.
        AndroidTvHelper launcher = new AndroidTvHelper(processor, new TaskExecutor(Runnable::run));
        StartStopToken token = new StartStopToken("sync");
        launcher.startWork(token, new RuntimeExtras());
        assertTrue(processor.running.contains("sync"));
        launcher.stopWork(token, 7);
        assertFalse(processor.running.contains("sync"));
        // The stop reason given to stopWork reaches the processor unchanged.
        assertEquals(7, processor.lastStopReason);
    }

    @Test
    public void documentTreeIsListed() {
        Robolectric.setupContentProvider(Documents.class, "test.documents");
        Uri tree = DocumentsContract.buildTreeDocumentUri("test.documents", "root");
        Uri root = DocumentsContract.buildDocumentUriUsingTree(tree, "root");
        // Built from the root document URI; the children are built from the document ids the
        // provider lists.
        AndroidTvHelper directory = new AndroidTvHelper(null, context, root);
        assertTrue(directory.isDirectory());
        AndroidTvHelper[] children = directory.listChildDocuments();
        assertEquals(2, children.length);
        // The provider returns two ids, and each child URI is built under the same tree; a.mkv
        // gets a video MIME type, so it is not a directory.
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, "root/a.mkv"), children[0].getTreeUri());
        assertFalse(children[0].isDirectory());
    }

    @Test
    public void cancelRunsTheJobOnce() {
        int[] cancelled = new int[1];
        // The second cancel must not run the job again, so the count stays at 1.
        AndroidTvHelper guard = new AndroidTvHelper((Job) () -> cancelled[0]++);
        guard.cancel();
        guard.cancel();
        assertEquals(1, cancelled[0]);
    }

    @Test
    public void lostPassthroughIsDeferredThenForwarded() {
        int[] changes = new int[1];
        // The proxy listener counts calls to its method named q and returns null for every other
        // method.
        AudioSinkListener listener = (AudioSinkListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AudioSinkListener.class}, (proxy, method, args) -> method.getName().equals("q") ? changes[0]++ : null);
        AudioOutputOwner owner = new AudioOutputOwner();
        owner.v = new Format(new FormatBuilder());
        owner.q = format -> false;
        owner.u = () -> 0L;
        owner.x = new Handler(Looper.getMainLooper());
        owner.s.a = true;
        owner.s.f = true;
        AndroidTvHelper debounce = new AndroidTvHelper(0, listener, owner);
        debounce.q();
        assertEquals(0, changes[0]);
        // Advancing the main looper clock by 5 s runs work delayed on owner.x, the main-looper
        // handler, and only then does the count reach 1.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, changes[0]);
        assertNull(owner.y);

        // With s.a false, the next call reaches the listener at once, without idling the looper.
        owner.s.a = false;
        debounce.q();
        assertEquals(2, changes[0]);
    }

    /**
     * Answers a query whose first projected column is document_id with two child ids, and any
     * other query with one MIME type row: the directory type for the root id and a video type for
     * all others.
     */
    public static final class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (projection[0].equals("document_id")) {
                cursor.addRow(new Object[]{"root/a.mkv"});
                cursor.addRow(new Object[]{"root/b.srt"});
            } else {
                boolean isRoot = DocumentsContract.getDocumentId(uri).equals("root");
                cursor.addRow(new Object[]{isRoot ? DocumentsContract.Document.MIME_TYPE_DIR : "video/x-matroska"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
