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
import java.util.concurrent.Executors;

import org.moonfin.androidtv.MainActivity;

/**
 * A single helper whose behaviour depends on kind. Each constructor fixes what primary and
 * secondary hold, and each method assumes the kind that stores the types it casts to.
 */
public final class AndroidTvHelper implements af1, hx4, o60, br, cy3, zv4, xd4, tz, mk3, i64 {
    /**
     * Kind 23 adds a single-thread executor, kind 24 keeps only the context, and any other kind
     * holds Resources plus a resource package name.
     */
    public AndroidTvHelper(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 23:
                context.getClass();
                this.primary = context;
                this.secondary = Executors.newSingleThreadExecutor();
                return;
            case 24:
                this.primary = context;
                return;
            default:
                av5.u(context);
                Resources resources = context.getResources();
                this.primary = resources;
                // package that owns the app's string resources
                this.secondary = resources.getResourcePackageName(2131886182);
                return;
        }
    }

    /**
     * Both branches end the same way: the throwable is wrapped with its request and no data.
     */
    public static ra1 wrapLoadError(y42 request, Throwable th) {
        if (th instanceof xi3) {
            request.getClass();
            yv0 errorFactory = request.z;
            errorFactory.getClass();
            yv0 defaultFactory = g.a;
            errorFactory.getClass();
        } else {
            request.z.getClass();
            yv0 defaultFactory = g.a;
        }
        return new ra1(null, request, th);
    }

    @Override
    public int A(xn1 format) {
        format.getClass();
        return ((x64) this.primary).A(format);
    }

    public void deleteWatchNextEntries() throws IOException {
        // All programs are read first and then deleted one provider call at a time, so a failure
        // part way leaves the rest in place.
        ArrayList programs = queryWatchNextPrograms();
        int size = programs.size();
        int i = 0;
        while (i < size) {
            Object obj = programs.get(i);
            i++;
            wx program = (jm5) obj;
            ContentResolver contentResolver = ((Context) this.primary).getContentResolver();
            Long asLong = program.a.getAsLong("_id");
            // A program without an "_id" is deleted under id -1.
            contentResolver.delete(ContentUris.withAppendedId(ob5.a, asLong == null ? -1L : asLong.longValue()), null, null);
        }
    }

    public boolean isDocumentUriValid() {
        return cz5.E((Context) this.primary, (Uri) this.secondary);
    }

    public String getStringResource(String str) {
        switch (this.kind) {
            case 6:
                // Name-specific preferences win; the shared file is consulted only when the key is
                // missing there, and null means neither file has it.
                String string = ((SharedPreferences) this.primary).getString(str, null);
                return string == null ? ((SharedPreferences) this.secondary).getString(str, null) : string;
            default:
                Resources resources = (Resources) this.primary;
                String packageName = (String) this.secondary;
                int identifier = resources.getIdentifier(str, "string", packageName);
                // getIdentifier returns 0 for an unknown name, which is reported as null rather
                // than as an exception.
                if (identifier != 0) {
                    return resources.getString(identifier);
                }
                return null;
        }
    }

    public Uri getTreeUri() {
        return (Uri) this.secondary;
    }

    public boolean isDirectory() {
        return "vnd.android.document/directory".equals(cz5.S((Context) this.primary, (Uri) this.secondary, "mime_type"));
    }

    public boolean hasPermission(z33 caller, String permission) {
        int pid = caller.b;
        Context context = (Context) this.primary;
        // 0 is PERMISSION_GRANTED. A negative pid means the check goes by package name through
        // PackageManager instead of by pid and uid.
        return pid < 0 ? context.getPackageManager().checkPermission(permission, caller.a) == 0 : context.checkPermission(permission, pid, caller.c) == 0;
    }

    public AndroidTvHelper[] listChildDocuments() {
        Context context = (Context) this.primary;
        ContentResolver contentResolver = context.getContentResolver();
        Uri treeUri = (Uri) this.secondary;
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
        ArrayList childUris = new ArrayList();
        Cursor cursor = null;
        try {
            // A null cursor makes moveToNext throw, which ends up in the catch, so a failed query
            // yields an empty array rather than an exception.
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (cursor.moveToNext()) {
                // Each child is built from the tree URI, so the new helper can reach it under the
                // same tree grant.
                childUris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
            }
        } catch (Exception e) {
            // On a failure part way through, the children read so far are still returned.
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            // close quietly, only runtime failures are passed on
            if (cursor != null) {
                try {
                    c33.y(cursor);
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
        Uri[] uriArr = (Uri[]) childUris.toArray(new Uri[childUris.size()]);
        AndroidTvHelper[] documentFileArr = new AndroidTvHelper[uriArr.length];
        for (int i = 0; i < uriArr.length; i++) {
            // Children take kind 20: the context goes in primary and the child URI in secondary.
            documentFileArr[i] = new AndroidTvHelper(this, context, uriArr[i]);
        }
        return documentFileArr;
    }

    public void prepareTracks(hz2 response) {
        fb4 client = (fb4) this.secondary;
        vb4 timing = vb4.c;
        String rangeAttribute = (String) ((dk4) response.s).a.get("range");
        // Without a "range" attribute the default vb4.c timing is used; a malformed one reports an
        // SDP error and no tracks are prepared.
        if (rangeAttribute != null) {
            try {
                timing = vb4.a(rangeAttribute);
            } catch (qp3 e) {
                client.q.d("SDP format error.", e);
                return;
            }
        }
        Uri uri = client.x;
        ea2.m(4, "initialCapacity");
        Object[] tracks = new Object[4];
        int index = 0;
        int trackCount = 0;
        while (true) {
            p54 descriptions = ((dk4) response.s).b;
            int descriptionCount = descriptions.t;
            // Starts at 1 so that "L8", which sets nothing, still counts as playable; unmatched
            // encodings become -1 and are skipped.
            int encodingIndex = 1;
            if (index >= descriptionCount) {
                break;
            }
            dz2 description = (dz2) descriptions.get(index);
            String encoding = py5.k0(description.j.b);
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
                    ob4 track = new ob4((gb4) response.r, description, uri);
                    int newCount = trackCount + 1;
                    // Starting capacity is 4; m52.b picks a larger size only when the next track
                    // would not fit, and copyOf keeps the tracks already stored.
                    int capacity = m52.b(tracks.length, newCount);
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
        p54 playableTracks = t52.j(trackCount, tracks);
        boolean empty = playableTracks.isEmpty();
        ip0 listener = client.q;
        // When no description has a playable encoding, an error is reported and the media period
        // is left untouched.
        if (empty) {
            listener.d("No playable track.", null);
            return;
        }
        long end = timing.b;
        lb4 mediaPeriod = (lb4) listener.r;
        // Tracks are registered in list order, so each loadInfo's index matches its position in
        // playableTracks.
        for (int i = 0; i < playableTracks.t; i++) {
            ob4 track = (ob4) playableTracks.get(i);
            kb4 loadInfo = new kb4(mediaPeriod, track, i, mediaPeriod.x);
            mediaPeriod.u.add(loadInfo);
            ra4 trackInfo = loadInfo.a.b;
            ip0 periodListener = mediaPeriod.s;
            loadInfo.b.e0(trackInfo, periodListener, 0);
        }
        nb4 source = (nb4) mediaPeriod.w.r;
        source.B = sg5.X(end - timing.a);
        // -9223372036854775807 is the unset-time sentinel, so these two flags are always opposite:
        // known end versus missing end.
        source.C = !(end == -9223372036854775807L);
        source.D = end == -9223372036854775807L;
        source.E = false;
        source.A();
        client.F = true;
    }

    public void resetPlayback() {
        boolean z = true;
        if (((fb4) this.secondary).E != 2) {
            z = false;
        }
        py5.A(z);
        fb4 client = (fb4) this.secondary;
        client.E = 1;
        client.H = false;
        long position = client.I;
        // The seek happens only when a position was stored; the sentinel means there is nothing to
        // restore.
        if (position != -9223372036854775807L) {
            client.m(sg5.p0(position));
        }
    }

    public zm3 createBitmapRequest(y42 request, xn4 size) {
        List list = request.f;
        Bitmap.Config config = request.d;
        // Falls back to ARGB_8888 when transformations are present and the config is not in h.a.
        // It also does so when dp.l accepts the config and request.k is off, or when the size
        // check on secondary fails.
        if ((!list.isEmpty() && !nl.w0(h.a, config)) || (dp.l(config) && ((dp.l(config) && !request.k) || !((vw1) this.secondary).c(size)))) {
            config = Bitmap.Config.ARGB_8888;
        }
        tb5 width = size.a;
        q01 undefined = q01.w;
        // If either dimension is undefined, the requested scale is ignored and FIT is used.
        return new zm3(request.a, config, null, size, (width.equals(undefined) || size.b.equals(undefined)) ? fe4.FIT : request.w, g.a(request), request.l && request.f.isEmpty() && config != Bitmap.Config.ALPHA_8, request.m, null, request.h, request.i, request.x, request.n, request.o, request.p);
    }

    public void registerPrimitiveConstructor(jy3 constructor) throws GeneralSecurityException {
        HashMap map = (HashMap) this.primary;
        // kg3.l reports the null, and nothing is added to the map.
        if (constructor == null) {
            kg3.l("primitive constructor must be non-null");
            return;
        }
        ny3 index = new ny3(constructor.a, constructor.b);
        if (!map.containsKey(index)) {
            map.put(index, constructor);
            return;
        }
        jy3 existing = (jy3) map.get(index);
        // Registering a second time passes only when it is the very same instance. A separate but
        // equal object is still reported through w32.p.
        if (!existing.equals(constructor) || constructor != existing) {
            w32.p(index, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
        }
    }

    public void registerPrimitiveWrapper(h6 wrapper) throws GeneralSecurityException {
        HashMap map = (HashMap) this.secondary;
        Class cls;
        // Values 0 to 2 of wrapper.a pick their own key class; every other value shares zp2 as its
        // key.
        switch (wrapper.a) {
            case 0:
                cls = d6.class;
                break;
            case 1:
                cls = la0.class;
                break;
            case 2:
                cls = tz0.class;
                break;
            default:
                cls = zp2.class;
                break;
        }
        if (!map.containsKey(cls)) {
            map.put(cls, wrapper);
            return;
        }
        h6 existing = (h6) map.get(cls);
        // Here equality checked in both directions is enough, so an equal copy of the wrapper is
        // accepted.
        if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
            w32.p(cls, "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type");
        }
    }

    public void setVolumeFraction(double d, boolean showUi) {
        // Out-of-range input is clamped, so -1 mutes and 2 sets full volume.
        double fraction = tb5.l(d, 0.0d, 1.0d);
        AudioManager audioManager = (AudioManager) this.primary;
        // Stream 3 is STREAM_MUSIC. Math.rint rounds halves to even: with a maximum of 15, 0.5
        // gives 7.5 and becomes 8, while 0.3 gives 4.5 and becomes 4.
        int volume = (int) Math.rint(audioManager.getStreamMaxVolume(3) * fraction);
        // Any nonzero fraction clears secondary; a zero fraction leaves it as it was.
        if (fraction != 0.0d) {
            this.secondary = null;
        }
        // Flag 1 is FLAG_SHOW_UI, which shows the system volume panel.
        audioManager.setStreamVolume(3, volume, showUi ? 1 : 0);
    }

    public void startWork(wt4 token, po2 extras) {
        token.getClass();
        ru taskExecutor = (ru) this.secondary;
        hj5 task = new hj5(this, token, extras, 3);
        ((nj4) taskExecutor.r).execute(task);
    }

    public void stopWork(wt4 token, int reason) {
        token.getClass();
        ru taskExecutor = (ru) this.secondary;
        uu4 task = new uu4((cz3) this.primary, token, false, reason);
        ((nj4) taskExecutor.r).execute(task);
    }

    public zm3 adjustOptions(zm3 options) {
        Bitmap.Config config = options.b;
        x40 networkPolicy = options.o;
        boolean hardware = dp.l(config);
        int changed = 1;
        int configChanged;
        // Options are rebuilt only when the config falls back or an offline monitor disables the
        // network policy; otherwise the same instance is returned.
        if (hardware && !((vw1) this.secondary).h()) {
            config = Bitmap.Config.ARGB_8888;
            configChanged = 1;
        } else {
            configChanged = 0;
        }
        if (options.o.q) {
            uz4 monitor = (uz4) this.primary;
            boolean online;
            // monitor.a() runs and u is read under the monitor's own lock, so both happen as one
            // step.
            synchronized (monitor) {
                monitor.a();
                online = monitor.u;
            }
            if (!online) {
                networkPolicy = x40.DISABLED;
            } else {
                changed = configChanged;
            }
        } else {
            changed = configChanged;
        }
        if (changed != 0) {
            Context context = options.a;
            ColorSpace colorSpace = options.c;
            xn4 size = options.d;
            fe4 scale = options.e;
            boolean f = options.f;
            boolean g1 = options.g;
            boolean h1 = options.h;
            String diskCacheKey = options.i;
            ex1 j = options.j;
            l05 k = options.k;
            yo3 l1 = options.l;
            x40 m = options.m;
            x40 n = options.n;
            return new zm3(context, config, colorSpace, size, scale, f, g1, h1, diskCacheKey, j, k, l1, m, n, networkPolicy);
        }
        return options;
    }

    public void updateWatchNextChannel(List list) throws IOException {
        Context context = (Context) this.primary;
        Integer zero = 0;
        ArrayList pairs = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Map map = (Map) it.next();
            // Items whose "id" is missing or not a String are skipped here and in the insert loop.
            Object obj = map.get("id");
            String str = obj instanceof String ? (String) obj : null;
            lo3 pair = str == null ? null : new lo3(str, map);
            if (pair != null) {
                pairs.add(pair);
            }
        }
        Map itemsById = vr2.b0(pairs);
        ArrayList programs = queryWatchNextPrograms();
        ArrayList removedPrograms = new ArrayList();
        for (Object obj2 : programs) {
            wx program = (jm5) obj2;
            String asString = program.a.getAsString("internal_provider_id");
            ContentValues contentValues = program.a;
            Map item = asString != null ? (Map) itemsById.get(asString) : null;
            Integer asInteger = contentValues.getAsInteger("browsable");
            // an entry is kept only if it is still listed, browsable and not a resumed item without position
            boolean remove = true;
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
            wx removed = (jm5) it2.next();
            ContentResolver contentResolver = context.getContentResolver();
            Long asLong = removed.a.getAsLong("_id");
            contentResolver.delete(ContentUris.withAppendedId(ob5.a, asLong == null ? -1L : asLong.longValue()), null, null);
        }
        ArrayList keptPrograms = new ArrayList();
        for (Object obj4 : programs) {
            if (!removedPrograms.contains((jm5) obj4)) {
                keptPrograms.add(obj4);
            }
        }
        ArrayList keptIds = new ArrayList();
        Iterator it3 = keptPrograms.iterator();
        while (it3.hasNext()) {
            String asString2 = ((jm5) it3.next()).a.getAsString("internal_provider_id");
            if (asString2 != null) {
                keptIds.add(asString2);
            }
        }
        Set knownIds = wc0.A0(keptIds);
        ArrayList newValues = new ArrayList();
        Iterator it4 = list.iterator();
        while (it4.hasNext()) {
            Map item = (Map) it4.next();
            Object obj5 = item.get("id");
            String str2 = obj5 instanceof String ? (String) obj5 : null;
            ContentValues values = null;
            if (str2 != null && !knownIds.contains(str2)) {
                Object obj6 = item.get("id");
                String itemId = obj6 instanceof String ? (String) obj6 : null;
                jm5 newProgram;
                if (itemId == null) {
                    newProgram = null;
                } else {
                    Object itemKind = item.get("kind");
                    boolean isMovie = ea2.g(itemKind instanceof String ? (String) itemKind : null, "movie");
                    Object resumeValue = item.get("resumePositionMs");
                    Number resumeNumber = resumeValue instanceof Number ? (Number) resumeValue : null;
                    // intValue keeps only the low 32 bits, so a position above Integer.MAX_VALUE
                    // ms wraps and may turn negative or zero.
                    int resumePosition = resumeNumber != null ? resumeNumber.intValue() : 0;
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setPackage(context.getPackageName());
                    // new task, single top
                    intent.addFlags(805306368);
                    intent.putExtra("org.moonfin.androidtv.watchnext.ITEM_ID", itemId);
                    Object serverValue = item.get("serverId");
                    String serverId = serverValue instanceof String ? (String) serverValue : null;
                    if (serverId != null) {
                        // An empty server id is treated like a missing one and is not put into the
                        // intent.
                        if (serverId.length() <= 0) {
                            serverId = null;
                        }
                        if (serverId != null) {
                            intent.putExtra("org.moonfin.androidtv.watchnext.SERVER_ID", serverId);
                        }
                    }
                    ContentValues programValues = new im5().a;
                    programValues.put("internal_provider_id", itemId);
                    // Program type 0 is a movie and 3 is a TV episode; anything whose kind is not
                    // exactly "movie" becomes an episode.
                    programValues.put("type", Integer.valueOf(isMovie ? 0 : 3));
                    // Aspect ratio 0 is the 16:9 poster constant.
                    programValues.put("poster_art_aspect_ratio", zero);
                    Object titleValue = item.get("title");
                    String title = titleValue instanceof String ? (String) titleValue : null;
                    // The provider gets an empty title rather than none.
                    if (title == null) {
                        title = "";
                    }
                    programValues.put("title", title);
                    // Flag 1 is Intent.URI_INTENT_SCHEME, which produces an "intent:" URI that can
                    // rebuild the launch intent with its extras and flags.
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
                    if (duration != null) {
                        // intValue here too, so durations above Integer.MAX_VALUE ms wrap.
                        programValues.put("duration_millis", Integer.valueOf(duration.intValue()));
                    }
                    Object engagementValue = item.get("lastEngagementMs");
                    Number lastEngagement = engagementValue instanceof Number ? (Number) engagementValue : null;
                    if (lastEngagement != null) {
                        programValues.put("last_engagement_time_utc_millis", Long.valueOf(lastEngagement.longValue()));
                    }
                    // A positive position makes the program watch-next type 0 (continue) with the
                    // stored position. Otherwise it is type 1 (next), which the removal rule above
                    // keeps across updates.
                    if (resumePosition > 0) {
                        programValues.put("watch_next_type", zero);
                        programValues.put("last_playback_position_millis", Integer.valueOf(resumePosition));
                    } else {
                        programValues.put("watch_next_type", Integer.valueOf(1));
                    }
                    newProgram = new jm5();
                    newProgram.a = programValues;
                }
                if (newProgram != null) {
                    values = newProgram.c();
                }
            }
            if (values != null) {
                newValues.add(values);
            }
        }
        // An empty batch skips the provider call altogether.
        if (newValues.isEmpty()) {
            return;
        }
        context.getContentResolver().bulkInsert(ob5.a, (ContentValues[]) newValues.toArray(new ContentValues[0]));
    }

    public void updateWifiLock(boolean enabled, boolean stayAwake) {
        Context context = (Context) this.primary;
        if (enabled && this.secondary == null) {
            // 0 is PERMISSION_GRANTED; without WAKE_LOCK no lock is created and later calls keep
            // trying.
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                ro2.g("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            if (wifiManager == null) {
                ro2.g("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
                return;
            } else {
                // Mode 3 is WIFI_MODE_FULL_HIGH_PERF. The lock is created at most once, and only
                // on a call that enables it.
                WifiManager.WifiLock createdLock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager");
                this.secondary = createdLock;
                // Without reference counting, one release() undoes any number of earlier acquire()
                // calls.
                createdLock.setReferenceCounted(false);
            }
        }
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) this.secondary;
        int i = 0;
        // Disabling before a lock exists, or after creating it failed, does nothing.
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
        return ((qr1) this.secondary).a(obj);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        gy5 callbackTarget = (gy5) this.primary;
        e15 taskSource = (e15) obj2;
        mx client = (wx5) obj;
        ey5 callback = new ey5(callbackTarget, taskSource, 0);
        ax5 service = (by5) client.getService();
        dy5 request = (dy5) this.secondary;
        // The callback is written before the request, and the remote side reads them in that order
        // under transaction code 1.
        Parcel parcel = service.zza();
        jz5.d(parcel, callback);
        jz5.d(parcel, request);
        service.zzc(1, parcel);
    }

    @Override
    public Object b(cd4 scope, Object obj) {
        return ((es1) this.primary).invoke(scope, obj);
    }

    public void appendKeyValue(Object obj, String str) {
        int length = str.length();
        String value = String.valueOf(obj);
        // The entry reads "key=value", and a null value is written as "null". The builder is sized
        // exactly for that text.
        String entry = wm1.r(new StringBuilder(length + 1 + value.length()), str, "=", value);
        ((ArrayList) this.primary).add(entry);
    }

    @Override
    public void cancel() {
        if (((yn) this.secondary).compareAndSet(1, 1)) {
            return;
        }
        ((pu) this.primary).b();
    }

    @Override
    public boolean d(xn1 format) {
        format.getClass();
        return ((x64) this.primary).d(format);
    }

    @Override
    public void e(int i) {
        ((br) this.primary).e(i);
    }

    public ArrayList queryWatchNextPrograms() throws IOException {
        ArrayList programs = new ArrayList();
        Cursor cursor = ((Context) this.primary).getContentResolver().query(ob5.a, jm5.d, null, null, null);
        // A null cursor gives an empty list.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // A row that jm5.b cannot read is skipped, so one bad row does not lose
                        // the others.
                        try {
                            programs.add(jm5.b(cursor));
                        } catch (Throwable ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable e) {
                // On a cursor failure the cursor is closed through qr0.n and the original
                // throwable is rethrown.
                try {
                    throw e;
                } finally {
                    qr0.n(cursor, e);
                }
            }
            cursor.close();
            return programs;
        }
        return programs;
    }

    @Override
    public Object get() {
        e5 holder = (e5) this.primary;
        Context context = (Context) holder.q;
        Object obj = ((s94) this.secondary).get();
        return new a83(context, (ek) obj);
    }

    @Override
    public void g(boolean z) {
        ((br) this.primary).g(z);
    }

    @Override
    public void h(long j) {
        ((br) this.primary).h(j);
    }

    @Override
    public void i() {
        ((br) this.primary).i();
    }

    @Override
    public void j() {
        ((br) this.primary).j();
    }

    @Override
    public void k(yq yqVar) {
        ((br) this.primary).k(yqVar);
    }

    @Override
    public byte[] l(int i, byte[] bArr) {
        // Inputs of up to 64 bytes go to primary and longer ones to secondary.
        return bArr.length <= 64 ? ((dy3) this.primary).l(i, bArr) : ((hz2) this.secondary).l(i, bArr);
    }

    @Override
    public void m(int i, long j, long j2) {
        ((br) this.primary).m(i, j, j2);
    }

    @Override
    public nm2 n(Uri uri) {
        return b30.m0(((tz) this.primary).n(uri), new yr3(10, this));
    }

    @Override
    public void o(yq yqVar) {
        ((br) this.primary).o(yqVar);
    }

    @Override
    public void onComplete(z05 task) {
        ((pa1) this.secondary).b.remove((e15) this.primary);
    }

    @Override
    public void p(x53 key, Bitmap bitmap, Map map) {
        int size = dp.f(bitmap);
        dp4 cache = (w34) this.secondary;
        int maxSize;
        // The limit is read under the cache's lock so that it is consistent with concurrent
        // resizes.
        synchronized (((ko2) cache.g)) {
            maxSize = cache.b;
        }
        // A bitmap larger than the whole cache is not stored here. Any older entry under the key
        // is dropped, and the bitmap goes to the fallback cache with its computed size.
        if (size > maxSize) {
            ((w34) this.secondary).f(key);
            ((ym0) this.primary).y(key, bitmap, map, size);
        } else {
            ((w34) this.secondary).e(key, new v34(bitmap, map, size));
        }
    }

    @Override
    public void q() {
        boolean active;
        wp3 owner = (wp3) this.secondary;
        br listener = (br) this.primary;
        ca4 state = owner.s;
        xn1 format = owner.v;
        if (format == null) {
            active = false;
        } else {
            active = ((er) owner.q).d(format);
        }
        long now = ((Number) owner.u.b()).longValue();
        aa4 action = aa4.FORWARD;
        // While state.a is false the action stays FORWARD, whatever the value of active.
        if (state.a) {
            boolean wasActive = state.f;
            aa4 swallow = aa4.SWALLOW;
            if (active == wasActive) {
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
                action = aa4.DEFER;
            } else {
                action = swallow;
            }
        }
        // Ordinal 0 calls Z and then the listener, 1 defers, 2 calls Z only, and any other ordinal
        // goes to i30.k.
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
                i30.k();
                return;
            }
        }
        // At most one delayed callback is pending; while owner.y is set, a further deferral is
        // dropped.
        if (owner.y != null) {
            return;
        }
        Handler handler = owner.x;
        // Without a handler there is no way to wait, so the deferred flags are cleared and the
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
        f03 deferred = new f03(16, owner, listener);
        owner.y = deferred;
        // The callback is delivered 5000 ms later unless it is cleared first.
        handler.postDelayed(deferred, 5000L);
    }

    @Override
    public jx4 r(xn1 format) {
        format.getClass();
        if (!ea2.g(format.o, "text/x-ssa")) {
            return ((x64) this.primary).r(format);
        }
        jx4 parser;
        // Parsers for "text/x-ssa" are created while holding the shared cm lock. An em parser is
        // returned as is; any other is wrapped together with that lock object.
        synchronized (((cm) this.secondary)) {
            parser = ((x64) this.primary).r(format);
        }
        if (parser instanceof em) {
            return parser;
        }
        return new hz2(2, parser, (cm) this.secondary);
    }

    @Override
    public boolean s(String str) {
        return ((tz) this.primary).s(str);
    }

    @Override
    public nm2 t(c03 request) {
        nm2 result = ((tz) this.primary).t(request);
        // A null result is passed through rather than wrapped.
        if (result == null) {
            return null;
        }
        return b30.m0(result, new yr3(10, this));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                // The output looks like "Name{a=1, b=2}", with the simple class name of secondary
                // followed by the entries in the order they were added.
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
        ((br) this.primary).u(exc);
    }

    @Override
    public void v() {
        ((br) this.primary).v();
    }

    @Override
    public nm2 w(byte[] bArr) {
        return b30.m0(((tz) this.primary).w(bArr), new yr3(10, this));
    }

    @Override
    public y53 x(x53 key) {
        v34 entry = (v34) ((w34) this.secondary).c(key);
        if (entry != null) {
            return new y53(entry.a, entry.b);
        }
        return null;
    }

    @Override
    public void y(int i) {
        // 40 and above empties the cache. 10 to 19 halves it, for example from 30 MB to 15 MB.
        // Levels 20 to 39 and below 10 leave it unchanged.
        if (i >= 40) {
            ((w34) this.secondary).i(-1);
        } else if (10 <= i && i < 20) {
            dp4 cache = (w34) this.secondary;
            int currentSize;
            synchronized (((ko2) cache.g)) {
                currentSize = cache.c;
            }
            cache.i(currentSize / 2);
        }
    }

    @Override
    public void z() {
        ((br) this.primary).z();
    }
    public final int kind;
    public Object primary;
    public Object secondary;

    public AndroidTvHelper(n26 value) {
        this.kind = 29;
        this.secondary = value;
    }

    public AndroidTvHelper(pa1 owner, e15 task) {
        this.kind = 27;
        this.primary = task;
        Objects.requireNonNull(owner);
        this.secondary = owner;
    }

    public AndroidTvHelper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public AndroidTvHelper(Object obj) {
        this.kind = 7;
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    public AndroidTvHelper(AudioManager audioManager) {
        this.kind = 22;
        this.primary = audioManager;
        this.secondary = null;
    }

    public AndroidTvHelper(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                this.primary = new sh5(0);
                this.secondary = new sh5(0);
                return;
            case 12:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            default:
                return;
        }
    }

    public AndroidTvHelper(Context context, String keysetName, String prefFileName) {
        this.kind = 17;
        if (keysetName == null) {
            rd.n("keysetName cannot be null");
            // keysetName is required; rd.n reports the problem and the constructor throws instead
            // of finishing.
            throw null;
        }
        this.secondary = keysetName;
        Context applicationContext = context.getApplicationContext();
        // A null file name selects the default shared preferences. Either way primary holds an
        // editor, not the preferences themselves.
        if (prefFileName == null) {
            this.primary = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            this.primary = applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
    }

    /**
     * Unlike the three-argument form, obj goes to secondary and obj2 to primary; z is ignored.
     */
    public AndroidTvHelper(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public AndroidTvHelper(Context context, String name) {
        this.kind = 6;
        this.primary = context.getSharedPreferences("FlutterSecureStorageConfiguration:" + name, 0);
        this.secondary = context.getSharedPreferences("FlutterSecureStorageConfiguration", 0);
    }

    public AndroidTvHelper(oy3 source) {
        this.kind = 12;
        // Copies both maps, so later registrations do not change source.
        this.primary = new HashMap(source.a);
        this.secondary = new HashMap(source.b);
    }

    public AndroidTvHelper(fb4 client) {
        this.kind = 15;
        this.secondary = client;
        this.primary = sg5.r(null);
    }

    public AndroidTvHelper(p54 list, int[] iArr) {
        this.kind = 5;
        this.primary = t52.l(list);
        this.secondary = iArr;
    }

    public AndroidTvHelper(p34 loader, uz4 monitor) {
        this.kind = 14;
        this.primary = monitor;
        int i = Build.VERSION.SDK_INT;
        Object obj;
        // SDK 26 and 27 use f46. SDK 28 and above use l62(true) unless c.a is set. Older SDKs, or
        // c.a, use l62(false).
        if (i >= 26 && !c.a) {
            if (i != 26 && i != 27) {
                obj = new l62(true, 1);
            } else {
                obj = new f46(29);
            }
        } else {
            obj = new l62(false, 1);
        }
        this.secondary = obj;
    }

    public AndroidTvHelper(pu job) {
        this.kind = 8;
        this.primary = job;
        // A fresh yn(0) for every job, so cancel is tracked per instance.
        this.secondary = new yn(0);
    }

    public AndroidTvHelper(cz3 processor, ru taskExecutor) {
        this.kind = 25;
        processor.getClass();
        taskExecutor.getClass();
        this.primary = processor;
        this.secondary = taskExecutor;
    }

    public AndroidTvHelper(int i, ym0 fallbackCache) {
        this.kind = 13;
        this.primary = fallbackCache;
        // The cache receives this helper, so it is created after primary has been set.
        this.secondary = new w34(i, this);
    }

    public AndroidTvHelper(AndroidTvHelper documentFile, Context context, Uri uri) {
        this.kind = 20;
        this.primary = context;
        this.secondary = uri;
    }
}
