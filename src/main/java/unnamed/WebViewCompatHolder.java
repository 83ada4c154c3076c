/*
 * One class standing in for many callbacks and adapters. Each constructor records a type code and
 * a `delegate` object. Interface methods that need state cast `delegate` to the type they expect,
 * so each method works only on an instance built with a matching delegate; any other throws
 * ClassCastException. `type` itself is read only by the menu callbacks. Several methods ignore
 * their state and return fixed values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.cast.framework.devicesuggestions.DeviceSuggestionResult;
import com.google.android.gms.cast.framework.devicesuggestions.DeviceSuggestionsCallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class WebViewCompatHolder implements InstanceFactory, LongSource, Animations, UriParser, SubtitleParserFactory, SessionFactory, MenuCallback, VectorAnimation, Validatable, WebMessageListenerBoundaryInterface, WebViewFactoryAdapter, FeatureSource, ListenerNotifier, RemoteCall, SegmentIndex, FeatureProvider {
    /**
     * Set by every constructor; read by `onCloseMenu` and `onMenuItemSelected` to choose a branch.
     */
    public final int type;
    /**
     * The single piece of state. Its runtime type decides which methods can be called, and
     * `getServiceWorkerSettings` replaces it lazily.
     */
    public Object delegate;

    /**
     * Type 10: keeps the preferences and uses a marker file in the no-backup directory.
     * `createNewFile` is true only for the caller that creates the marker, so only that first run
     * clears preferences that came back from a restore. `commit` writes the cleared state
     * synchronously.
     */
    public WebViewCompatHolder(Context context) {
        this.type = 10;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.delegate = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        // The marker file is not backed up, so a missing marker with stored data means the data was restored.
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so a failure to create the marker is only logged, and only
                // when debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * The type code chooses the delegate. 7 gets an atomic reference to an inactive StateFlag with
     * id 0, which `resetState` uses. 9 gets an XmlPullParserFactory, which `parse` uses. 14 gets a
     * SparseArray, and any other code a LinkedHashSet.
     */
    public WebViewCompatHolder(int i) {
        this.type = i;
        switch (i) {
            case 7:
                this.delegate = new AtomicReference(new StateFlag(0, false));
                return;
            case 9:
                try {
                    this.delegate = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    ErrorReporter.report("Couldn't create XmlPullParserFactory instance", e);
                    // After reporting, `throw null` raises a NullPointerException, so construction
                    // fails instead of leaving `delegate` null.
                    throw null;
                }
            case 14:
                this.delegate = new SparseArray();
                return;
            default:
                this.delegate = new LinkedHashSet();
                return;
        }
    }

    /**
     * Leaves `delegate` null; only type-driven behavior is available.
     */
    public WebViewCompatHolder(int i, boolean z) {
        this.type = i;
    }

    /**
     * Type 20. Wraps either a vector-based spec or, with no vector, a type-19 float holder into
     * the VectorSpec that `valueAt`, `velocityAt`, `endVelocity`, `durationOf` and `validate` cast
     * to.
     */
    public WebViewCompatHolder(float f, MotionVector vector) {
        this.type = 20;
        int defaultValue = AnimationDefaults.VALUE;
        Object spec = vector != null ? new DelegatingWrapper(f, vector) : new WebViewCompatHolder(f);
        this.delegate = new VectorSpec(6, spec);
    }

    public WebViewCompatHolder(float f) {
        this.type = 19;
        // The spring built here is what `get` returns, whatever index it is passed.
        this.delegate = new FloatSpring(f, 0.01F);
    }

    /**
     * Type 8: a fling decay configuration whose friction comes from ScrollFriction.DEFAULT.
     */
    public WebViewCompatHolder(Handle handle) {
        this.type = 8;
        float friction = ScrollFriction.DEFAULT;
        DecayConfig config = new DecayConfig();
        config.friction = friction;
        float density = handle.getDensity();
        float factor = FlingConstants.FACTOR;
        // Gravity in inches per second squared, scaled by 160 dp per inch and the density.
        config.coefficient = density * 386.0878F * 160.0F * 0.84F;
        this.delegate = config;
    }

    public WebViewCompatHolder(Store store) {
        this.type = 12;
        // Fails fast with NullPointerException on a null store.
        store.getClass();
        this.delegate = store;
    }

    public WebViewCompatHolder(NamedThreadFactory threadFactory) {
        this.type = 13;
        // Type 13: no core threads and no thread limit, and idle threads end after 60 seconds. The
        // SynchronousQueue hands each task straight to a thread, so a new thread starts whenever
        // none is idle.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public WebViewCompatHolder(int i, Object obj) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * Type 25 keeps only the settings; the owner and executor are not stored.
     */
    public WebViewCompatHolder(ProxyOwner owner, ProxySettings settings, CallbackExecutor executor) {
        this.type = 25;
        this.delegate = settings;
    }

    public static WebViewCompatHolder ofType(int i) {
        // Type 4, wrapping the converted result of the table lookup for i.
        return new WebViewCompatHolder(4, Converters.convert(TypeTable.lookup(i)));
    }

    public static String joinKey(String str, String str2) {
        // `joinKey("a", "b")` gives "a|T|b|*".
        return str + "|T|" + str2 + "|*";
    }

    /**
     * Generic erasure makes the cast unchecked, so a checked Throwable escapes without a throws
     * clause. The return type lets callers write `throw rethrowUnchecked(t)` so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final int getCount(Format format) {
        format.getClass();
        // Needs a DelegatingParserFactory delegate and forwards to its inner factory. A null
        // format throws first.
        return ((SubtitleParserFactory) ((DelegatingParserFactory) this.delegate).inner).getCount(format);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Returns fixed values regardless of its arguments, as do `countFor`, `countBetween`,
     * `timeAt`, `indexAt` and `firstIndexAt`.
     */
    @Override
    public final long getZero() {
        return 0;
    }

    @Override
    public final long countFor(long j) {
        return 1;
    }

    @Override
    public final long countBetween(long j, long j2) {
        return 1;
    }

    /**
     * Sends the delegate request to the remote service as one binder call, then completes the task
     * with null. Any failure, checked or not, is rethrown unchanged through `rethrowUnchecked`, so
     * the task is completed only after `transact` returns.
     */
    @Override
    public final void accept(Object client, Object completion) {
        try {
            TaskSource task = (TaskSource) completion;
            GmsClient apiClient = (RemoteClient) client;
            ApiKey api = ClientConstants.API;
            BaseProxy service = (RemoteService) apiClient.getService();
            RequestParcel request = (RequestParcel) this.delegate;
            service.getClass();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int marker = ParcelWriter.OBJECT_HEADER;
            // A leading 0 or 1 tells the receiver whether a request object follows.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            // One-way transaction: no reply parcel is read.
            try {
                service.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when `transact` throws.
                parcel.recycle();
            }
            task.setResult(null);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final long getPosition() {
        return ((PositionHolder) this.delegate).position;
    }

    @Override
    public final void validate() {
        ((VectorSpec) this.delegate).getClass();
    }

    public WebViewCompatHolder(SuggestionSource source, DeviceSuggestionResult result) {
        this.type = 29;
        this.delegate = result;
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Each factory accessor passes the raw object from the delegate factory through
        // `BundleFactory.proxyFor` with the wanted boundary interface, then casts the result.
        return (WebViewProviderBoundaryInterface) BundleFactory.proxyFor(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public final boolean supportsFormat(Format format) {
        format.getClass();
        return ((SubtitleParserFactory) ((DelegatingParserFactory) this.delegate).inner).supportsFormat(format);
    }

    @Override
    public final long timeAt(long j) {
        return 0;
    }

    /**
     * Both branches return false, so a selection is never consumed here.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        switch (this.type) {
            case 15:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void notifyListener(Object listener) {
        ((DeviceSuggestionsCallback) listener).onDeviceSuggestionReceived((DeviceSuggestionResult) this.delegate);
    }

    @Override
    public final FloatSpec get(int i) {
        return (FloatSpring) this.delegate;
    }

    @Override
    public final ProxyControllerBoundaryInterface getProxyController() {
        return (ProxyControllerBoundaryInterface) BundleFactory.proxyFor(ProxyControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getProxyController());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BundleFactory.proxyFor(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final String[] getSupportedFeatures() {
        // A fixed feature list, unlike `getFactoryFeatures`, which asks the delegate factory.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final TracingControllerBoundaryInterface getTracingController() {
        return (TracingControllerBoundaryInterface) BundleFactory.proxyFor(TracingControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getTracingController());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BundleFactory.proxyFor(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public final long spanOf(long j, long j2) {
        // Returns its second argument unchanged.
        return j2;
    }

    @Override
    public final MotionVector valueAt(long j, MotionVector initial, MotionVector target, MotionVector velocity) {
        return ((VectorSpec) this.delegate).valueAt(j, initial, target, velocity);
    }

    @Override
    public final Session openSession(String name) {
        // The name is only null-checked; each call opens a new session on the store.
        name.getClass();
        return new StoreSession(((Store) this.delegate).open());
    }

    @Override
    public final String[] getFactoryFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public final Object build(Container container) {
        return ((InstanceFactory) this.delegate).build(container);
    }

    /**
     * For type 15 the delegate is a Toolbar; otherwise it is an ActionBarState. In the Toolbar
     * branch, unless the overflow is showing, each registered menu provider prepares the menu, and
     * then the Toolbar's own callback is told the menu closed.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder) {
        switch (this.type) {
            case 15:
                Toolbar toolbar = (Toolbar) this.delegate;
                OverflowPresenter presenter = toolbar.q.J;
                if (presenter == null || !presenter.isOverflowShowing()) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed meanwhile do not affect this pass.
                    for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.W.b) {
                        ((MenuProviderImpl) entry).host.prepareMenu(menuBuilder);
                    }
                }
                WebViewCompatHolder menuCallback = toolbar.h0;
                if (menuCallback != null) {
                    menuCallback.onCloseMenu(menuBuilder);
                    return;
                }
                return;
            default:
                ActionBarState state = (ActionBarState) this.delegate;
                boolean showing = state.decorToolbar.toolbar.isMenuShowing();
                Window.Callback callback = state.windowCallback;
                // A showing menu is reported as closed. Otherwise the menu is reported as opened
                // only if the window callback agrees to prepare panel 0.
                if (showing) {
                    callback.onPanelClosed(108, menuBuilder);
                    return;
                } else if (callback.onPreparePanel(0, null, menuBuilder)) {
                    callback.onMenuOpened(108, menuBuilder);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final long indexAt(long j, long j2) {
        return 0;
    }

    @Override
    public final long nextTimeAt(long j, long j2) {
        // A fixed value equal to Long.MIN_VALUE + 1, whatever the arguments.
        return -9223372036854775807L;
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {
        CompatMessage message = MessageAdapter.toMessage((WebMessageBoundaryInterface) BundleFactory.proxyFor(WebMessageBoundaryInterface.class, invocationHandler));
        // A message the adapter cannot convert is dropped and the listener is not called.
        if (message != null) {
            IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) BundleFactory.proxyFor(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            // Asks the reply boundary for its peer, creating a ReplyProxy with the factory when
            // none exists, so one boundary object keeps one proxy.
            ReplyProxy replyProxy = (ReplyProxy) replyBoundary.getOrCreatePeer(new ReplyProxyFactory(replyBoundary, 0));
            ((MessageListener) this.delegate).onPostMessage(webView, message, uri, isMainFrame, replyProxy);
        }
    }

    @Override
    public final SegmentRef itemAt(long j) {
        // The same segment is returned for every position.
        return (SegmentRef) this.delegate;
    }

    @Override
    public final long firstIndexAt(long j, long j2) {
        return 0;
    }

    @Override
    public final SubtitleParser create(Format format) {
        format.getClass();
        SubtitleParser parser = ((DelegatingParserFactory) this.delegate).create(format);
        // Only PGS subtitles get the extra wrapper; other formats return the delegate's parser as
        // is.
        return Checks.areEqual(format.sampleMimeType, "application/pgs") ? new DelegatingWrapper(11, parser) : parser;
    }

    @Override
    public final Object parse(Uri uri, SourceStream stream) throws IOException {
        try {
            // Each call makes a fresh parser; a null encoding leaves detection to the parser.
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.delegate).newPullParser();
            newPullParser.setInput(stream, (String) null);
            return (ParsedManifest) new ManifestParser(uri.toString()).parseDocument(newPullParser);
        } catch (XmlPullParserException e) {
            // An I/O error wrapped by the XML parser is rethrown as that IOException; other XML
            // errors become a malformed-container ParserException.
            if (e.getDetail() instanceof IOException) {
                throw ((IOException) e.getDetail());
            }
            throw ParserException.createForMalformedContainer(e, (String) null);
        }
    }

    @Override
    public final void notifyFailure() {
        CastLog.LOGGER.warn("Failed to notify listener for onDeviceSuggestionReceived");
    }

    @Override
    public final MotionVector velocityAt(long j, MotionVector initial, MotionVector target, MotionVector velocity) {
        return ((VectorSpec) this.delegate).velocityAt(j, initial, target, velocity);
    }

    @Override
    public final MotionVector endVelocity(MotionVector initial, MotionVector target, MotionVector velocity) {
        return ((VectorSpec) this.delegate).endVelocity(initial, target, velocity);
    }

    /**
     * Built lazily on the first call while `delegate` is null, then cached in `delegate` for later
     * calls.
     */
    public final ServiceWorkerWebSettings getServiceWorkerSettings() {
        if (((ServiceWorkerWebSettings) this.delegate) == null) {
            ConverterHolder holder = WebViewGlue.CONVERTER;
            InvocationHandler invocationHandler = Proxy.getInvocationHandler(null);
            this.delegate = (ServiceWorkerWebSettings) ((WebkitToCompatConverterBoundaryInterface) holder.converter).convertServiceWorkerSettings(invocationHandler);
        }
        return (ServiceWorkerWebSettings) this.delegate;
    }

    @Override
    public final long durationOf(MotionVector initial, MotionVector target, MotionVector velocity) {
        return ((VectorSpec) this.delegate).durationOf(initial, target, velocity);
    }

    /**
     * Needs a TransformEngine delegate. It checks the thread, queues a completion event, and, if
     * the engine is running, reports progress to the exporter, creating the exporter first if
     * needed. Progress stays -1 unless `getProgress` returns 2. On the wrong looper the method
     * returns right after `Checks.illegalState`, so only that path leaves the session set. Every
     * other path clears it.
     */
    public final void transformAsync(Request request, RequestMetadata requestMetadata) {
        TransformEngine engine = (TransformEngine) this.delegate;
        int progress = -1;
        engine.verifyThread();
        engine.events.queueEvent(-1, new CompletionEvent(this, request, requestMetadata));
        if (engine.isRunning()) {
            ProgressHolder holder = new ProgressHolder(7);
            if (Looper.myLooper() != engine.looper) {
                Checks.illegalState("Transformer is accessed on the wrong thread.");
                return;
            }
            TransformerInternal session = engine.session;
            if ((session == null ? 0 : session.getProgress(holder)) == 2) {
                progress = holder.progress;
            }
            if (engine.exporter == null) {
                engine.createExporter();
            }
            ResultListener exporter = engine.exporter;
            exporter.getClass();
            exporter.finish(progress, requestMetadata, request);
        }
        engine.session = null;
    }

    // Clears the active flag only if it is still set for the given id.
    public final void resetState(int i) {
        AtomicReference atomicReference = (AtomicReference) this.delegate;
        StateFlag current = (StateFlag) atomicReference.get();
        if (current.id == i && current.active) {
            StateFlag cleared = new StateFlag(i, false);
            // Retries while the reference still holds the observed flag. It stops once the swap
            // succeeds or another thread has replaced the flag, so a newer flag is never
            // overwritten. With (5, active), `resetState(5)` stores (5, inactive), while
            // `resetState(4)` changes nothing.
            while (!atomicReference.compareAndSet(current, cleared) && atomicReference.get() == current) {
            }
        }
    }
}
