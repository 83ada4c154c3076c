/*
 * Wraps one of many unrelated Android helpers, chosen by the constructor: Android TV watch-next
 * rows, a document tree, string lookups, RTSP track setup, registration maps for crypto
 * primitives, image request options with a two-level memory cache, audio listener forwarding, a
 * Wi-Fi lock, stream volume and work start/stop. All state sits in three fields: the int kind and
 * the untyped slots primary and secondary, whose types are fixed by the constructor. Most methods
 * cast these slots to the types they expect, so a method works only on an instance built by the
 * matching constructor. Only getStringResource and toString read kind to choose a branch. The
 * watch-next sync calls queryWatchNextPrograms first, then deletes rows and bulk-inserts new ones
 * through the same ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

import org.moonfin.androidtv.MainActivity;

/**
 * Implements many interfaces at once; which interface methods can run depends on what the chosen
 * constructor stored in primary and secondary.
 */
public final class AndroidTvHelper implements SubtitleParserFactory, Cancellable, ValueProvider, AudioSinkListener, PrfFunction, TaskCompleteListener, Saver, BitmapLoader, StrongMemoryCache, RemoteCall {
    /**
     * Kind 23 stores the context and a new single-thread executor, and kind 24 stores only the
     * context. Any other kind stores the Resources and their package name, which the default
     * branch of getStringResource reads back.
     */
    public AndroidTvHelper(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 23:
                // Dereferencing the context throws NullPointerException on null before anything is
                // stored.
                context.getClass();
                this.primary = context;
                this.secondary = Executors.newSingleThreadExecutor();
                return;
            case 24:
                this.primary = context;
                return;
            default:
                Objects.requireNonNull(context);
                Resources resources = context.getResources();
                this.primary = resources;
                // package that owns the app's string resources
                this.secondary = resources.getResourcePackageName(2131886182);
                return;
        }
    }

    /**
     * The returned ErrorResult always carries no image, the given request and the throwable. Both
     * branches only dereference the request's error factory, so a null factory throws
     * NullPointerException before the result is built.
     */
    public static ErrorResult wrapLoadError(ImageRequest request, Throwable th) {
        if (th instanceof NullRequestDataException) {
            request.getClass();
            ErrorImageFactory errorFactory = request.z;
            errorFactory.getClass();
            ErrorImageFactory defaultFactory = ImageRequests.DEFAULT_ERROR;
            errorFactory.getClass();
        } else {
            request.z.getClass();
            ErrorImageFactory defaultFactory = ImageRequests.DEFAULT_ERROR;
        }
        return new ErrorResult(null, request, th);
    }

    @Override
    public int getCount(Format format) {
        // The null check on format comes before delegating to the factory held in primary.
        format.getClass();
        return ((SubtitleParserFactory) this.primary).getCount(format);
    }

    /**
     * Deletes, one at a time, every row that queryWatchNextPrograms could read. Rows that
     * fromCursor skipped are not in the list, so they stay in the provider.
     */
    public void deleteWatchNextEntries() throws IOException {
        ArrayList programs = queryWatchNextPrograms();
        int size = programs.size();
        int i = 0;
        while (i < size) {
            Object obj = programs.get(i);
            i++;
            BaseProgram program = (WatchNextProgram) obj;
            ContentResolver contentResolver = ((Context) this.primary).getContentResolver();
            Long asLong = program.a.getAsLong("_id");
            // A program without an "_id" value gets -1 appended, so the delete URI ends in /-1
            // instead of failing on a null unbox.
            contentResolver.delete(ContentUris.withAppendedId(WatchNextPrograms.CONTENT_URI, asLong == null ? -1L : asLong.longValue()), null, null);
        }
    }

    /**
     * Valid only on a kind 20 instance, where primary is the Context and secondary the document
     * Uri.
     */
    public boolean isDocumentUriValid() {
        return DocumentsContractApi.isDocumentUri((Context) this.primary, (Uri) this.secondary);
    }

    /**
     * Kind 6 reads two SharedPreferences files. Any other kind treats primary as Resources and
     * secondary as the package name, and resolves the name as a "string" resource.
     */
    public String getStringResource(String str) {
        switch (this.kind) {
            case 6:
                String string = ((SharedPreferences) this.primary).getString(str, null);
                // The prefix-specific file wins. The shared file is read only when the first has
                // no value, and the result is null when both lack the key.
                return string == null ? ((SharedPreferences) this.secondary).getString(str, null) : string;
            default:
                Resources resources = (Resources) this.primary;
                String packageName = (String) this.secondary;
                int identifier = resources.getIdentifier(str, "string", packageName);
                // getIdentifier returns 0 for an unknown name, so an unknown key yields null
                // instead of a Resources lookup failure.
                if (identifier != 0) {
                    return resources.getString(identifier);
                }
                return null;
        }
    }

    public Uri getTreeUri() {
        return (Uri) this.secondary;
    }

    /**
     * Compares the provider's MIME type with the directory type. A null or missing mime_type
     * returns false.
     */
    public boolean isDirectory() {
        return "vnd.android.document/directory".equals(DocumentsContractApi.queryForString((Context) this.primary, (Uri) this.secondary, "mime_type"));
    }

    /**
     * A negative pid means the caller has no live process, so the check uses the package name in
     * caller.a. Otherwise the check uses pid and caller.c. In both cases a result of 0 means the
     * permission is granted.
     */
    public boolean hasPermission(RemoteUserInfo caller, String permission) {
        int pid = caller.b;
        Context context = (Context) this.primary;
        return pid < 0 ? context.getPackageManager().checkPermission(permission, caller.a) == 0 : context.checkPermission(permission, pid, caller.c) == 0;
    }

    /**
     * Lists the children of this document by querying the tree's child-documents URI with only the
     * document_id column. Any query failure, including a null cursor that fails on moveToNext, is
     * logged, and the children gathered so far are still returned, possibly none.
     */
    public AndroidTvHelper[] listChildDocuments() {
        Context context = (Context) this.primary;
        ContentResolver contentResolver = context.getContentResolver();
        Uri treeUri = (Uri) this.secondary;
        // The children URI is built from this Uri's own document id, so the listing is of this
        // document and not of the tree root.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
        ArrayList childUris = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (cursor.moveToNext()) {
                childUris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            // close quietly, only runtime failures are passed on
            if (cursor != null) {
                try {
                    Closeables.closeQuietly(cursor);
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
        Uri[] uriArr = (Uri[]) childUris.toArray(new Uri[childUris.size()]);
        AndroidTvHelper[] documentFileArr = new AndroidTvHelper[uriArr.length];
        for (int i = 0; i < uriArr.length; i++) {
            // Each child is a new kind 20 instance that shares this Context and holds the child
            // document Uri in secondary.
            documentFileArr[i] = new AndroidTvHelper(this, context, uriArr[i]);
        }
        return documentFileArr;
    }

    /**
     * Turns an SDP response into RTP tracks. It parses the session range, keeps each media
     * description whose encoding is in the table, and registers a load info per track on the media
     * period. It then publishes the duration and marks the client prepared.
     */
    public void prepareTracks(RtspResponse response) {
        RtspClient client = (RtspClient) this.secondary;
        RtspSessionTiming timing = RtspSessionTiming.DEFAULT;
        String rangeAttribute = (String) ((SessionDescription) response.s).a.get("range");
        // Without a "range" attribute the default RtspSessionTiming.DEFAULT timing is used; a malformed one reports an
        // SDP error and no tracks are prepared.
        if (rangeAttribute != null) {
            try {
                timing = RtspSessionTiming.parseTiming(rangeAttribute);
            } catch (ParserException e) {
                client.q.d("SDP format error.", e);
                return;
            }
        }
        Uri uri = client.x;
        // The buffer starts with room for 4 tracks.
        SharedHelpers.checkNonNegative(4, "initialCapacity");
        Object[] tracks = new Object[4];
        int index = 0;
        int trackCount = 0;
        while (true) {
            ImmutableList descriptions = ((SessionDescription) response.s).b;
            int descriptionCount = descriptions.size();
            // Starts at 1 because the "L8" case assigns nothing and relies on this default.
            int encodingIndex = 1;
            if (index >= descriptionCount) {
                break;
            }
            MediaDescription description = (MediaDescription) descriptions.get(index);
            // The encoding name is upper-cased before matching, so "h264" and "H264" both map to
            // 7.
            String encoding = Ascii.toUpperCase(description.j.b);
            encoding.getClass();
            // only the RTP encodings listed here can be played
            switch (encoding) {
                case "MPEG4-GENERIC":
                    encodingIndex = 0;
                    break;
                case "L8":
                    break;
                case "AC3":
                    encodingIndex = 2;
                    break;
                case "AMR":
                    encodingIndex = 3;
                    break;
                case "L16":
                    encodingIndex = 4;
                    break;
                case "VP8":
                    encodingIndex = 5;
                    break;
                case "VP9":
                    encodingIndex = 6;
                    break;
                case "H264":
                    encodingIndex = 7;
                    break;
                case "H265":
                    encodingIndex = 8;
                    break;
                case "OPUS":
                    encodingIndex = 9;
                    break;
                case "PCMA":
                    encodingIndex = 10;
                    break;
                case "PCMU":
                    encodingIndex = 11;
                    break;
                case "MP4A-LATM":
                    encodingIndex = 12;
                    break;
                case "AMR-WB":
                    encodingIndex = 13;
                    break;
                case "MP4V-ES":
                    encodingIndex = 14;
                    break;
                case "H263-1998":
                    encodingIndex = 15;
                    break;
                case "H263-2000":
                    encodingIndex = 16;
                    break;
                default:
                    encodingIndex = -1;
                    break;
            }
            // Indexes 0 to 16 all build a track, so the table only separates known encodings from
            // unknown ones (-1). For example, descriptions H264, "X-FOO" and OPUS yield two
            // tracks, at positions 0 and 1.
            switch (encodingIndex) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    RtspMediaTrack track = new RtspMediaTrack((RtspHeaders) response.headers, description, uri);
                    int newCount = trackCount + 1;
                    // Starting capacity is 4; SharedHelpers.expandedCapacity picks a larger size only when the next track
                    // would not fit, and copyOf keeps the tracks already stored.
                    int capacity = SharedHelpers.expandedCapacity(tracks.length, newCount);
                    if (capacity > tracks.length) {
                        tracks = Arrays.copyOf(tracks, capacity);
                    }
                    tracks[trackCount] = track;
                    trackCount = newCount;
                    break;
                default:
                    break;
            }
            index++;
        }
        // Only the first trackCount slots are filled, so the array is cut to that length before it
        // is copied.
        ImmutableList playableTracks = ImmutableList.copyOf(Arrays.copyOf(tracks, trackCount));
        boolean empty = playableTracks.isEmpty();
        RtspListener listener = client.q;
        if (empty) {
            listener.d("No playable track.", null);
            return;
        }
        long end = timing.b;
        RtspMediaPeriod mediaPeriod = (RtspMediaPeriod) listener.r;
        // The loop index becomes the track's position in the load info, matching its order in
        // playableTracks. Each load info is added to the period's list and then started through e0
        // with the period's listener.
        for (int i = 0; i < playableTracks.size(); i++) {
            RtspMediaTrack track = (RtspMediaTrack) playableTracks.get(i);
            RtspLoadInfo loadInfo = new RtspLoadInfo(mediaPeriod, track, i, mediaPeriod.x);
            mediaPeriod.u.add(loadInfo);
            Loadable trackInfo = loadInfo.a.b;
            RtspListener periodListener = mediaPeriod.s;
            loadInfo.b.e0(trackInfo, periodListener, 0);
        }
        RtspMediaSource source = (RtspMediaSource) mediaPeriod.w.r;
        // The duration is end minus start, converted from ms to us; for example start 0 and end
        // 10000 give 10000000.
        source.B = CommonUtil.msToUs(end - timing.a);
        // An end equal to -9223372036854775807 sets C to false and D to true. Any other end sets C
        // to true and D to false.
        source.C = !(end == -9223372036854775807L);
        source.D = end == -9223372036854775807L;
        source.E = false;
        source.A();
        // F is set only after tracks were registered. The SDP error and "No playable track." paths
        // return before this.
        client.F = true;
    }

    public void resetPlayback() {
        boolean z = true;
        if (((RtspClient) this.secondary).E != 2) {
            z = false;
        }
        Preconditions.checkState(z);
        RtspClient client = (RtspClient) this.secondary;
        client.E = 1;
        client.H = false;
        long position = client.I;
        if (position != -9223372036854775807L) {
            // The stored position is in microseconds and m takes milliseconds, hence the
            // conversion.
            client.m(CommonUtil.usToMs(position));
        }
    }

    /**
     * Builds decode options from a request and resolved size. Unusable configs are replaced with
     * ARGB_8888, and a size with any undefined side forces Scale.FIT.
     */
    public ImageOptions createBitmapRequest(ImageRequest request, ImageSize size) {
        List list = request.f;
        Bitmap.Config config = request.d;
        // Falls back to ARGB_8888 in two cases. One is when transformations are present and the
        // config is not in the transformation-safe list. The other is a hardware config where the
        // request disallows hardware (k false) or the hardware service rejects this size.
        if ((!list.isEmpty() && !ArraysKt.contains(BitmapConfigs.VALID_TRANSFORMATION_CONFIGS, config)) || (BitmapUtils.isHardware(config) && ((BitmapUtils.isHardware(config) && !request.k) || !((HardwareBitmapService) this.secondary).c(size)))) {
            config = Bitmap.Config.ARGB_8888;
        }
        Dimension width = size.a;
        Dimension undefined = Dimension.UNDEFINED;
        // The seventh argument is true only when the request sets l, has no transformations and
        // the final config is not ALPHA_8.
        return new ImageOptions(request.a, config, null, size, (width.equals(undefined) || size.b.equals(undefined)) ? Scale.FIT : request.w, ImageRequests.allowInexactSize(request), request.l && request.f.isEmpty() && config != Bitmap.Config.ALPHA_8, request.m, null, request.h, request.i, request.x, request.n, request.o, request.p);
    }

    /**
     * Keys each constructor by its pair (a, b) in the map held in primary, so one slot exists per
     * pair.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException {
        HashMap map = (HashMap) this.primary;
        // NullChecks.fail reports the null, and nothing is added to the map.
        if (constructor == null) {
            NullChecks.fail("primitive constructor must be non-null");
            return;
        }
        PrimitiveConstructorIndex index = new PrimitiveConstructorIndex(constructor.a, constructor.b);
        if (!map.containsKey(index)) {
            map.put(index, constructor);
            return;
        }
        PrimitiveConstructor existing = (PrimitiveConstructor) map.get(index);
        // Registering a second time passes only when it is the very same instance. A separate but
        // equal object is still reported through SecurityErrors.failRegistration.
        if (!existing.equals(constructor) || constructor != existing) {
            SecurityErrors.failRegistration(index, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
        }
    }

    /**
     * Keys wrappers by a class chosen from wrapper.a in the map held in secondary.
     */
    public void registerPrimitiveWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        HashMap map = (HashMap) this.secondary;
        Class cls;
        // Values 0 to 2 of wrapper.a pick their own key class; every other value shares OtherPrimitive as its
        // key.
        switch (wrapper.a) {
            case 0:
                cls = AeadPrimitive.class;
                break;
            case 1:
                cls = DeterministicAeadPrimitive.class;
                break;
            case 2:
                cls = MacPrimitive.class;
                break;
            default:
                cls = OtherPrimitive.class;
                break;
        }
        if (!map.containsKey(cls)) {
            map.put(cls, wrapper);
            return;
        }
        PrimitiveWrapper existing = (PrimitiveWrapper) map.get(cls);
        // Re-registration passes when the two wrappers are equal in both directions. For example,
        // wrappers with a = 5 and a = 7 share the OtherPrimitive key, so the second is reported
        // unless it equals the first.
        if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
            SecurityErrors.failRegistration(cls, "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type");
        }
    }

    /**
     * Sets the stream volume as a fraction of its maximum. The fraction is clamped to [0, 1] and
     * the level rounded with rint; for example a max of 15 and 0.5 give rint(7.5) = 8, and 1.7
     * clamps to 1 and gives 15.
     */
    public void setVolumeFraction(double d, boolean showUi) {
        double fraction = RangesKt.coerceIn(d, 0.0d, 1.0d);
        AudioManager audioManager = (AudioManager) this.primary;
        int volume = (int) Math.rint(audioManager.getStreamMaxVolume(3) * fraction);
        // Any non-zero fraction clears secondary; a zero fraction leaves whatever it holds.
        if (fraction != 0.0d) {
            this.secondary = null;
        }
        audioManager.setStreamVolume(3, volume, showUi ? 1 : 0);
    }

    /**
     * Token null check first, then the start runnable is queued on the executor held in the
     * TaskExecutor's r field, so the caller does not block.
     */
    public void startWork(StartStopToken token, RuntimeExtras extras) {
        token.getClass();
        TaskExecutor taskExecutor = (TaskExecutor) this.secondary;
        StartWorkRunnable task = new StartWorkRunnable(this, token, extras, 3);
        ((Executor) taskExecutor.r).execute(task);
    }

    public void stopWork(StartStopToken token, int reason) {
        token.getClass();
        TaskExecutor taskExecutor = (TaskExecutor) this.secondary;
        // The stop runnable targets the Processor in primary and carries the caller's reason.
        StopWorkRunnable task = new StopWorkRunnable((Processor) this.primary, token, false, reason);
        ((Executor) taskExecutor.r).execute(task);
    }

    /**
     * Checks options against runtime conditions. A hardware config is replaced with ARGB_8888 when
     * the service's h() reports it unusable, and the network cache policy is disabled when the
     * monitor reports offline. The same instance is returned when neither applies.
     */
    public ImageOptions adjustOptions(ImageOptions options) {
        Bitmap.Config config = options.b;
        CachePolicy networkPolicy = options.o;
        boolean hardware = BitmapUtils.isHardware(config);
        int changed = 1;
        int configChanged;
        // configChanged records whether the config was swapped; changed starts at 1 and keeps that
        // value only on the offline path.
        if (hardware && !((HardwareBitmapService) this.secondary).h()) {
            config = Bitmap.Config.ARGB_8888;
            configChanged = 1;
        } else {
            configChanged = 0;
        }
        if (options.o.q) {
            SystemCallbacks monitor = (SystemCallbacks) this.primary;
            boolean online;
            // Both a() and the read of u happen under the monitor's lock, so the online flag is
            // read right after a() refreshes it.
            synchronized (monitor) {
                monitor.a();
                online = monitor.u;
            }
            if (!online) {
                networkPolicy = CachePolicy.DISABLED;
            } else {
                changed = configChanged;
            }
        } else {
            changed = configChanged;
        }
        // A copy is built only when the config changed or the device is offline. All other fields
        // are carried over, with the new config and network policy.
        if (changed != 0) {
            Context context = options.a;
            ColorSpace colorSpace = options.c;
            ImageSize size = options.d;
            Scale scale = options.e;
            boolean f = options.f;
            boolean g1 = options.g;
            boolean h1 = options.h;
            String diskCacheKey = options.i;
            Headers j = options.j;
            Tags k = options.k;
            Parameters l1 = options.l;
            CachePolicy m = options.m;
            CachePolicy n = options.n;
            return new ImageOptions(context, config, colorSpace, size, scale, f, g1, h1, diskCacheKey, j, k, l1, m, n, networkPolicy);
        }
        return options;
    }

    /**
     * Syncs the watch-next channel with a list of item maps. Items with a String "id" are indexed,
     * and existing rows that are gone, hidden or need new resume data are deleted. Then every
     * listed item whose id is not in a kept row is inserted as a new program.
     */
    public void updateWatchNextChannel(List list) throws IOException {
        Context context = (Context) this.primary;
        Integer zero = 0;
        ArrayList pairs = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Map map = (Map) it.next();
            Object obj = map.get("id");
            String str = obj instanceof String ? (String) obj : null;
            // Items without a String "id" are dropped here and cannot match any row.
            Pair pair = str == null ? null : new Pair(str, map);
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // Duplicate ids collapse to one entry; toMap keeps the later map for a repeated key.
        Map itemsById = MapsKt.toMap(pairs);
        ArrayList programs = queryWatchNextPrograms();
        ArrayList removedPrograms = new ArrayList();
        for (Object obj2 : programs) {
            BaseProgram program = (WatchNextProgram) obj2;
            String asString = program.a.getAsString("internal_provider_id");
            ContentValues contentValues = program.a;
            Map item = asString != null ? (Map) itemsById.get(asString) : null;
            Integer asInteger = contentValues.getAsInteger("browsable");
            // an entry is kept only if it is still listed, browsable and not a resumed item without position
            boolean remove = true;
            // A row survives only if browsable is 1, its item is still listed, its watch_next_type
            // is not 0 and the item's resumePositionMs is 0 or absent. For example, a type 1 row
            // whose item now reports 30000 is deleted, and the insert loop recreates it as type 0
            // with that position.
            if (asInteger != null && asInteger.intValue() == 1 && item != null) {
                Integer asInteger2 = contentValues.getAsInteger("watch_next_type");
                if ((asInteger2 == null ? -1 : asInteger2.intValue()) != 0) {
                    Object obj3 = item.get("resumePositionMs");
                    Number number = obj3 instanceof Number ? (Number) obj3 : null;
                    if ((number != null ? number.longValue() : 0L) <= 0L) {
                        remove = false;
                    }
                }
            }
            if (remove) {
                removedPrograms.add(obj2);
            }
        }
        Iterator it2 = removedPrograms.iterator();
        while (it2.hasNext()) {
            BaseProgram removed = (WatchNextProgram) it2.next();
            ContentResolver contentResolver = context.getContentResolver();
            Long asLong = removed.a.getAsLong("_id");
            contentResolver.delete(ContentUris.withAppendedId(WatchNextPrograms.CONTENT_URI, asLong == null ? -1L : asLong.longValue()), null, null);
        }
        ArrayList keptPrograms = new ArrayList();
        for (Object obj4 : programs) {
            // Kept rows are those not removed, found by list membership on the same objects read
            // from the cursor.
            if (!removedPrograms.contains((WatchNextProgram) obj4)) {
                keptPrograms.add(obj4);
            }
        }
        ArrayList keptIds = new ArrayList();
        Iterator it3 = keptPrograms.iterator();
        while (it3.hasNext()) {
            String asString2 = ((WatchNextProgram) it3.next()).a.getAsString("internal_provider_id");
            if (asString2 != null) {
                keptIds.add(asString2);
            }
        }
        Set knownIds = CollectionsKt.toSet(keptIds);
        ArrayList newValues = new ArrayList();
        Iterator it4 = list.iterator();
        while (it4.hasNext()) {
            Map item = (Map) it4.next();
            Object obj5 = item.get("id");
            String str2 = obj5 instanceof String ? (String) obj5 : null;
            ContentValues values = null;
            // New rows are built only for ids missing from the kept rows. This covers brand-new
            // items and items whose rows were just deleted.
            if (str2 != null && !knownIds.contains(str2)) {
                Object obj6 = item.get("id");
                String itemId = obj6 instanceof String ? (String) obj6 : null;
                WatchNextProgram newProgram;
                if (itemId == null) {
                    newProgram = null;
                } else {
                    Object itemKind = item.get("kind");
                    // Only a "kind" of exactly "movie" gives type 0; any other or missing kind
                    // gives type 3.
                    boolean isMovie = Checks.areEqual(itemKind instanceof String ? (String) itemKind : null, "movie");
                    Object resumeValue = item.get("resumePositionMs");
                    Number resumeNumber = resumeValue instanceof Number ? (Number) resumeValue : null;
                    // A missing or non-numeric resumePositionMs counts as 0, which makes the row a
                    // type 1 entry below.
                    int resumePosition = resumeNumber != null ? resumeNumber.intValue() : 0;
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setPackage(context.getPackageName());
                    // new task, single top
                    intent.addFlags(805306368);
                    intent.putExtra("org.moonfin.androidtv.watchnext.ITEM_ID", itemId);
                    Object serverValue = item.get("serverId");
                    String serverId = serverValue instanceof String ? (String) serverValue : null;
                    if (serverId != null) {
                        // An empty serverId counts as absent, so no server extra is added.
                        if (serverId.length() <= 0) {
                            serverId = null;
                        }
                        if (serverId != null) {
                            intent.putExtra("org.moonfin.androidtv.watchnext.SERVER_ID", serverId);
                        }
                    }
                    ContentValues programValues = new WatchNextProgramBuilder().a;
                    programValues.put("internal_provider_id", itemId);
                    programValues.put("type", Integer.valueOf(isMovie ? 0 : 3));
                    programValues.put("poster_art_aspect_ratio", zero);
                    Object titleValue = item.get("title");
                    String title = titleValue instanceof String ? (String) titleValue : null;
                    // A missing or non-String title is stored as an empty string.
                    if (title == null) {
                        title = "";
                    }
                    programValues.put("title", title);
                    // The launch intent, with its item and server extras, is stored as a URI
                    // string.
                    Uri intentUri = Uri.parse(intent.toUri(1));
                    programValues.put("intent_uri", intentUri == null ? null : intentUri.toString());
                    Object episodeTitleValue = item.get("episodeTitle");
                    String episodeTitle = episodeTitleValue instanceof String ? (String) episodeTitleValue : null;
                    if (episodeTitle != null) {
                        programValues.put("episode_title", episodeTitle);
                    }
                    Object seasonValue = item.get("seasonNumber");
                    Number seasonNumber = seasonValue instanceof Number ? (Number) seasonValue : null;
                    if (seasonNumber != null) {
                        programValues.put("season_display_number", String.valueOf(seasonNumber.intValue()));
                    }
                    Object episodeValue = item.get("episodeNumber");
                    Number episodeNumber = episodeValue instanceof Number ? (Number) episodeValue : null;
                    if (episodeNumber != null) {
                        programValues.put("episode_display_number", String.valueOf(episodeNumber.intValue()));
                    }
                    Object descriptionValue = item.get("description");
                    String description = descriptionValue instanceof String ? (String) descriptionValue : null;
                    if (description != null) {
                        programValues.put("short_description", description);
                    }
                    Object posterValue = item.get("posterUri");
                    String poster = posterValue instanceof String ? (String) posterValue : null;
                    if (poster != null) {
                        Uri posterUri = Uri.parse(poster);
                        programValues.put("poster_art_uri", posterUri == null ? null : posterUri.toString());
                    }
                    Object durationValue = item.get("durationMs");
                    Number duration = durationValue instanceof Number ? (Number) durationValue : null;
                    // Duration is stored as an int, while last engagement keeps the full long.
                    if (duration != null) {
                        programValues.put("duration_millis", Integer.valueOf(duration.intValue()));
                    }
                    Object engagementValue = item.get("lastEngagementMs");
                    Number lastEngagement = engagementValue instanceof Number ? (Number) engagementValue : null;
                    if (lastEngagement != null) {
                        programValues.put("last_engagement_time_utc_millis", Long.valueOf(lastEngagement.longValue()));
                    }
                    // Type 0 rows carry a playback position, and the removal rule above deletes
                    // every type 0 row on the next sync. Resumable entries are therefore rebuilt
                    // each time with fresh values.
                    if (resumePosition > 0) {
                        programValues.put("watch_next_type", zero);
                        programValues.put("last_playback_position_millis", Integer.valueOf(resumePosition));
                    } else {
                        programValues.put("watch_next_type", Integer.valueOf(1));
                    }
                    newProgram = new WatchNextProgram();
                    newProgram.a = programValues;
                }
                if (newProgram != null) {
                    // c() turns the built program into the ContentValues row that bulkInsert
                    // takes.
                    values = newProgram.c();
                }
            }
            if (values != null) {
                newValues.add(values);
            }
        }
        // When every listed id already has a kept row, no insert call is made.
        if (newValues.isEmpty()) {
            return;
        }
        context.getContentResolver().bulkInsert(WatchNextPrograms.CONTENT_URI, (ContentValues[]) newValues.toArray(new ContentValues[0]));
    }

    /**
     * Creates the Wi-Fi lock on first enable and keeps it in secondary. It acquires only when
     * enabled and stayAwake are both true, and releases in every other case. If the permission is
     * missing or WifiManager is null, no lock is made, and a later enabled call tries again.
     */
    public void updateWifiLock(boolean enabled, boolean stayAwake) {
        Context context = (Context) this.primary;
        if (enabled && this.secondary == null) {
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                Log.w("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            if (wifiManager == null) {
                Log.w("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
                return;
            } else {
                WifiManager.WifiLock createdLock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager");
                this.secondary = createdLock;
                // Without reference counting, one release undoes any number of earlier acquires.
                createdLock.setReferenceCounted(false);
            }
        }
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) this.secondary;
        int i = 0;
        // With no lock created yet, a disable call does nothing.
        if (wifiLock == null) {
            return;
        }
        if (enabled && stayAwake) {
            i = 1;
        }
        if (i != 0) {
            wifiLock.acquire();
        } else {
            wifiLock.release();
        }
    }

    @Override
    public Object a(Object obj) {
        return ((Allocator) this.secondary).map(obj);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        DeviceSuggestionsClient callbackTarget = (DeviceSuggestionsClient) this.primary;
        TaskSource taskSource = (TaskSource) obj2;
        GmsClient client = (RemoteClient) obj;
        TaskCallbackBinder callback = new TaskCallbackBinder(callbackTarget, taskSource, 0);
        BaseProxy service = (RemoteService) client.getService();
        DeviceSuggestionsListenerBinder request = (DeviceSuggestionsListenerBinder) this.secondary;
        Parcel parcel = service.zza();
        BinderWriter.writeStrongBinder(parcel, callback);
        BinderWriter.writeStrongBinder(parcel, request);
        service.zzc(1, parcel);
    }

    @Override
    public Object b(ValueCell scope, Object obj) {
        return ((BinaryFunction) this.primary).invoke(scope, obj);
    }

    /**
     * Adds "name=value" to the list in primary, using String.valueOf so a null value appears as
     * "null". For example appendKeyValue(5, "count") adds "count=5", which toString later joins.
     */
    public void appendKeyValue(Object obj, String str) {
        int length = str.length();
        String value = String.valueOf(obj);
        String entry = Texts.concat(new StringBuilder(length + 1 + value.length()), str, "=", value);
        ((ArrayList) this.primary).add(entry);
    }

    @Override
    public void cancel() {
        if (!((AtomicInteger) this.secondary).compareAndSet(0, 1)) {
            return;
        }
        ((Job) this.primary).b();
    }

    @Override
    public boolean supportsFormat(Format format) {
        format.getClass();
        return ((SubtitleParserFactory) this.primary).supportsFormat(format);
    }

    @Override
    public void e(int i) {
        ((AudioSinkListener) this.primary).e(i);
    }

    /**
     * Reads every watch-next row visible to this app. A null cursor returns an empty list, and the
     * cursor is closed on the normal path after the loop.
     */
    public ArrayList queryWatchNextPrograms() throws IOException {
        ArrayList programs = new ArrayList();
        Cursor cursor = ((Context) this.primary).getContentResolver().query(WatchNextPrograms.CONTENT_URI, WatchNextProgram.PROJECTION, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // A row that WatchNextProgram.fromCursor cannot read is skipped, so one bad row does not lose
                        // the others.
                        try {
                            programs.add(WatchNextProgram.fromCursor(cursor));
                        } catch (Throwable ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable e) {
                // On a cursor failure the cursor is closed through CloseableKt.closeFinally and the original
                // throwable is rethrown.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            cursor.close();
            return programs;
        }
        return programs;
    }

    @Override
    public Object get() {
        ContextHolder holder = (ContextHolder) this.primary;
        Context context = (Context) holder.q;
        Object obj = ((ValueProvider) this.secondary).get();
        return new MetadataBackendRegistry(context, (CreationContextFactory) obj);
    }

    @Override
    public void g(boolean z) {
        ((AudioSinkListener) this.primary).g(z);
    }

    @Override
    public void h(long j) {
        ((AudioSinkListener) this.primary).h(j);
    }

    @Override
    public void i() {
        ((AudioSinkListener) this.primary).i();
    }

    @Override
    public void j() {
        ((AudioSinkListener) this.primary).j();
    }

    @Override
    public void k(AudioTrackConfig yqVar) {
        ((AudioSinkListener) this.primary).k(yqVar);
    }

    @Override
    public byte[] l(int i, byte[] bArr) {
        return bArr.length <= 64 ? ((PrfFunction) this.primary).l(i, bArr) : ((PrfFunction) this.secondary).l(i, bArr);
    }

    @Override
    public void m(int i, long j, long j2) {
        ((AudioSinkListener) this.primary).m(i, j, j2);
    }

    @Override
    public ListenableFuture n(Uri uri) {
        // The loader's result is mapped by FutureMapper on the direct executor, so the mapping
        // runs on whichever thread completes the source future.
        return Futures.transform(((BitmapLoader) this.primary).n(uri), new FutureMapper(10, this), MoreExecutors.directExecutor());
    }

    @Override
    public void o(AudioTrackConfig yqVar) {
        ((AudioSinkListener) this.primary).o(yqVar);
    }

    @Override
    public void onComplete(Task task) {
        ((TaskOwner) this.secondary).b.remove((TaskSource) this.primary);
    }

    @Override
    public void p(ExtrasKey key, Bitmap bitmap, Map map) {
        int size = BitmapUtils.getAllocationByteCount(bitmap);
        LruCache cache = (StrongLruCache) this.secondary;
        int maxSize;
        // The maximum is read under the cache's lock object g, so the read does not race a resize.
        synchronized (((Object) cache.g)) {
            maxSize = cache.b;
        }
        if (size > maxSize) {
            ((StrongLruCache) this.secondary).f(key);
            ((WeakMemoryCache) this.primary).y(key, bitmap, map, size);
        } else {
            ((StrongLruCache) this.secondary).e(key, new CacheValue(bitmap, map, size));
        }
    }

    @Override
    public void q() {
        boolean active;
        AudioOutputOwner owner = (AudioOutputOwner) this.secondary;
        AudioSinkListener listener = (AudioSinkListener) this.primary;
        RouteChangeState state = owner.s;
        Format format = owner.v;
        if (format == null) {
            active = false;
        } else {
            active = ((PassthroughSupport) owner.q).d(format);
        }
        long now = ((Number) owner.u.b()).longValue();
        RouteChangeAction action = RouteChangeAction.FORWARD;
        if (state.a) {
            boolean wasActive = state.f;
            RouteChangeAction swallow = RouteChangeAction.SWALLOW;
            if (active == wasActive) {
                // Staying active while a deferral is pending cancels it, and state.a() runs unless
                // d is set.
                if (active && state.e) {
                    state.e = false;
                    if (!state.d) {
                        state.a();
                    }
                }
                action = swallow;
            } else if (active) {
                state.f = true;
            } else if (!state.e) {
                if (state.c == null) {
                    state.c = Long.valueOf(now);
                }
                state.e = true;
                action = RouteChangeAction.DEFER;
            } else {
                action = swallow;
            }
        }
        // Ordinal 0 calls Z and then the listener, 1 defers, 2 calls Z only, and any other ordinal
        // goes to BranchErrors.noMatch.
        int ordinal = action.ordinal();
        if (ordinal == 0) {
            owner.Z();
            listener.q();
            return;
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                owner.Z();
                return;
            } else {
                BranchErrors.noMatch();
                return;
            }
        }
        // A deferred callback is already queued, so a second one is not posted.
        if (owner.y != null) {
            return;
        }
        Handler handler = owner.x;
        // With no handler the deferral cannot be posted, so the pending flags are cleared and the
        // listener is called at once.
        if (handler == null) {
            if (state.e) {
                state.e = false;
                state.f = false;
                if (!state.d) {
                    state.a();
                }
            }
            listener.q();
            return;
        }
        // deliver the deferred callback later
        DeferredRouteCallback deferred = new DeferredRouteCallback(16, owner, listener);
        owner.y = deferred;
        // The callback is kept in owner.y so later calls see it pending, and it runs 5000 ms
        // later.
        handler.postDelayed(deferred, 5000L);
    }

    @Override
    public SubtitleParser create(Format format) {
        format.getClass();
        // Formats other than "text/x-ssa" go straight to the wrapped factory without the lock.
        if (!Checks.areEqual(format.sampleMimeType, "text/x-ssa")) {
            return ((SubtitleParserFactory) this.primary).create(format);
        }
        SubtitleParser parser;
        // Parsers for "text/x-ssa" are created while holding the shared ParserLock. A ThreadSafeSubtitleParser is
        // returned as is; any other is wrapped together with that lock object.
        synchronized (((ParserLock) this.secondary)) {
            parser = ((SubtitleParserFactory) this.primary).create(format);
        }
        if (parser instanceof ThreadSafeSubtitleParser) {
            return parser;
        }
        return new LockedSubtitleParser(parser, (ParserLock) this.secondary);
    }

    @Override
    public boolean s(String str) {
        return ((BitmapLoader) this.primary).s(str);
    }

    @Override
    public ListenableFuture t(MediaMetadata request) {
        ListenableFuture result = ((BitmapLoader) this.primary).t(request);
        if (result == null) {
            return null;
        }
        return Futures.transform(result, new FutureMapper(10, this), MoreExecutors.directExecutor());
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList entries = (ArrayList) this.primary;
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) entries.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void u(Exception exc) {
        ((AudioSinkListener) this.primary).u(exc);
    }

    @Override
    public void v() {
        ((AudioSinkListener) this.primary).v();
    }

    @Override
    public ListenableFuture w(byte[] bArr) {
        return Futures.transform(((BitmapLoader) this.primary).w(bArr), new FutureMapper(10, this), MoreExecutors.directExecutor());
    }

    @Override
    public CachedImage x(ExtrasKey key) {
        CacheValue entry = (CacheValue) ((StrongLruCache) this.secondary).c(key);
        if (entry != null) {
            return new CachedImage(entry.a, entry.b);
        }
        return null;
    }

    @Override
    public void y(int i) {
        if (i >= 40) {
            ((StrongLruCache) this.secondary).i(-1);
        } else if (10 <= i && i < 20) {
            LruCache cache = (StrongLruCache) this.secondary;
            int currentSize;
            synchronized (((Object) cache.g)) {
                currentSize = cache.c;
            }
            cache.i(currentSize / 2);
        }
    }

    @Override
    public void z() {
        ((AudioSinkListener) this.primary).z();
    }
    /**
     * Set once per constructor; only getStringResource and toString branch on it.
     */
    public final int kind;
    /**
     * Untyped slot whose type depends on the constructor; methods cast it without checking.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 29 keeps only the value in secondary; primary stays null.
     */
    public AndroidTvHelper(TrackedValue value) {
        this.kind = 29;
        this.secondary = value;
    }

    /**
     * The owner is null-checked and stored as secondary, and the task source as primary;
     * onComplete later removes one from the other.
     */
    public AndroidTvHelper(TaskOwner owner, TaskSource task) {
        this.kind = 27;
        this.primary = task;
        Objects.requireNonNull(owner);
        this.secondary = owner;
    }

    /**
     * Generic form: the arguments go to kind, primary and secondary in that order.
     */
    public AndroidTvHelper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 7 starts with an empty list for appendKeyValue, and keeps the described object for the
     * class name in toString.
     */
    public AndroidTvHelper(Object obj) {
        this.kind = 7;
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * Kind 22 for setVolumeFraction, with secondary starting null.
     */
    public AndroidTvHelper(AudioManager audioManager) {
        this.kind = 22;
        this.primary = audioManager;
        this.secondary = null;
    }

    /**
     * Kind 3 gets two velocity trackers and kind 12 two empty registration maps; other kinds leave
     * both slots null.
     */
    public AndroidTvHelper(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                this.primary = new VelocityTracker1D(0);
                this.secondary = new VelocityTracker1D(0);
                return;
            case 12:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            default:
                return;
        }
    }

    /**
     * A null keysetName fails through illegalArgument. Otherwise primary holds an editor for the
     * named prefs file, or for the default prefs when prefFileName is null.
     */
    public AndroidTvHelper(Context context, String keysetName, String prefFileName) {
        this.kind = 17;
        if (keysetName == null) {
            Checks.illegalArgument("keysetName cannot be null");
            throw null;
        }
        this.secondary = keysetName;
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            this.primary = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            this.primary = applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
    }

    /**
     * Here the first object goes to secondary and the second to primary, the reverse of the
     * three-argument constructor; the boolean affects no field.
     */
    public AndroidTvHelper(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Kind 6 pairs a prefs file named by the prefix plus name with the shared file under the bare
     * prefix, in the lookup order getStringResource uses.
     */
    public AndroidTvHelper(Context context, String name) {
        this.kind = 6;
        this.primary = context.getSharedPreferences("FlutterSecureStorageConfiguration:" + name, 0);
        this.secondary = context.getSharedPreferences("FlutterSecureStorageConfiguration", 0);
    }

    /**
     * Both maps are copied, so registrations made here do not change the source registry.
     */
    public AndroidTvHelper(PrimitiveRegistry source) {
        this.kind = 12;
        this.primary = new HashMap(source.a);
        this.secondary = new HashMap(source.b);
    }

    /**
     * Kind 15 keeps the client and creates a handler for the calling thread's looper.
     */
    public AndroidTvHelper(RtspClient client) {
        this.kind = 15;
        this.secondary = client;
        this.primary = CommonUtil.createHandlerForCurrentLooper(null);
    }

    /**
     * Kind 5 stores an immutable copy of the list together with the int array as given.
     */
    public AndroidTvHelper(ImmutableList list, int[] iArr) {
        this.kind = 5;
        this.primary = ImmutableList.copyOf(list);
        this.secondary = iArr;
    }

    public AndroidTvHelper(ImageLoader loader, SystemCallbacks monitor) {
        this.kind = 14;
        this.primary = monitor;
        int i = Build.VERSION.SDK_INT;
        Object obj;
        // SDK 26 and 27 use LimitedHardwareBitmapService. SDK 28 and above use ImmutableHardwareBitmapService(true) unless the device is blocklisted. Older SDKs, or
        // a blocklisted device, use ImmutableHardwareBitmapService(false).
        if (i >= 26 && !HardwareBitmapBlocklist.IS_BLOCKLISTED) {
            if (i != 26 && i != 27) {
                obj = new ImmutableHardwareBitmapService(true, 1);
            } else {
                obj = new LimitedHardwareBitmapService(29);
            }
        } else {
            obj = new ImmutableHardwareBitmapService(false, 1);
        }
        this.secondary = obj;
    }

    public AndroidTvHelper(Job job) {
        this.kind = 8;
        this.primary = job;
        // A fresh AtomicInteger(0) for every job, so cancel is tracked per instance.
        this.secondary = new AtomicInteger(0);
    }

    /**
     * Both arguments are null-checked by dereference before they are stored for startWork and
     * stopWork.
     */
    public AndroidTvHelper(Processor processor, TaskExecutor taskExecutor) {
        this.kind = 25;
        processor.getClass();
        taskExecutor.getClass();
        this.primary = processor;
        this.secondary = taskExecutor;
    }

    /**
     * Kind 13 creates a strong cache limited to i and owned by this instance. Oversized entries go
     * to the weak cache in primary.
     */
    public AndroidTvHelper(int i, WeakMemoryCache fallbackCache) {
        this.kind = 13;
        this.primary = fallbackCache;
        this.secondary = new StrongLruCache(i, this);
    }

    /**
     * Kind 20 document node; the documentFile argument is not stored, only the context and the
     * Uri.
     */
    public AndroidTvHelper(AndroidTvHelper documentFile, Context context, Uri uri) {
        this.kind = 20;
        this.primary = context;
        this.secondary = uri;
    }
}
