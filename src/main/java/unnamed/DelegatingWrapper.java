/*
 * Adapts one held object, delegate, to many unrelated interfaces, with kind choosing the behavior
 * where one method serves more than one role. The int-only constructor builds the delegate for a
 * few kinds and an empty HeaderMultimap for every other kind. The other constructors set kind
 * themselves and store either a caller's object or a list or array they build. Methods that use
 * delegate cast it to the type they expect, so a call works only on an instance whose delegate has
 * that type and otherwise throws ClassCastException. accept, get and onSuccess branch on kind, and
 * kind 5 leaves delegate null.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Region;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.devicesuggestions.DeviceSuggestionResult;
import com.google.android.gms.cast.framework.devicesuggestions.DeviceSuggestionsCallback;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class DelegatingWrapper
        implements MediaCodecBufferEnqueuer, SplitterStrategy, ListenerNotifier, SubtitleParser, Animations, RemoteCall, HlsPlaylistParserFactory, DiagnosticsCallback, WebMessageCallbackBoundaryInterface, ix, i64, OnSuccessListener, OnFailureListener,
        OnCanceledListener, wm2 {
    /**
     * Typed Object so that one field can carry every kind's delegate; each method casts it to what
     * it needs at the moment of the call.
     */
    public Object delegate;
    /**
     * Read by the constructor's switch and by accept, get and onSuccess; every other method
     * ignores it.
     */
    public int kind;

    /**
     * Kinds 6, 10, 16, 19 and 26 get a newly built delegate, and kind 5 gets none, so delegate
     * stays null. Any other kind gets an empty HeaderMultimap, which the String constructor relies
     * on for kind 3.
     */
    public DelegatingWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                break;
            case 6:
                Region region = new Region();
                this.delegate = region;
                break;
            case 10:
                f46 f46Delegate = new f46(20);
                this.delegate = f46Delegate;
                break;
            case 16:
                this.delegate = new DefaultHlsPlaylistParserFactory(19);
                break;
            case 19:
                VelocityTracker tracker = new VelocityTracker();
                this.delegate = tracker;
                break;
            case 26:
                // With a count of one, a single countDown from onSuccess, onFailure or onCanceled
                // releases any thread waiting on the latch.
                CountDownLatch latch = new CountDownLatch(1);
                this.delegate = latch;
                break;
            default:
                HeaderMultimap headers = new HeaderMultimap();
                this.delegate = headers;
        }
    }

    /**
     * Like the other WebSettings pass-throughs, this requires delegate to be a
     * WebSettingsBoundaryInterface, or the cast throws ClassCastException.
     */
    public void setForceDarkBehavior2(int forceDarkBehavior) {
        ((WebSettingsBoundaryInterface)this.delegate).setForceDarkBehavior(forceDarkBehavior);
    }

    public void setPaymentRequestEnabled2(boolean paymentRequestEnabled) {
        ((WebSettingsBoundaryInterface)this.delegate).setPaymentRequestEnabled(paymentRequestEnabled);
    }

    public void setSafeBrowsingEnabled2(boolean safe) {
        ((WebSettingsBoundaryInterface)this.delegate).setSafeBrowsingEnabled(safe);
    }

    public void setWebauthnSupport2(int support) {
        ((WebSettingsBoundaryInterface)this.delegate).setWebauthnSupport(support);
    }

    /**
     * Requires a MediaCodec delegate, as b and c also do.
     */
    @Override
    public void a(Bundle parameters) {
        ((MediaCodec)this.delegate).setParameters(parameters);
    }

    /**
     * first is the client and second a TaskSource. Kind 25 sends the RequestParcel delegate in a
     * binder call and completes the task itself. Any other kind hands completion to a new
     * TaskCallbackBinder and does not complete it here.
     */
    @Override
    public void accept(Object first, Object second) {
        try {
            switch (this.kind) {
                case 25: {
                    TaskSource completion = (TaskSource) second;
                    GmsClient client = (RemoteClient) first;
                    ApiKey api = CastClientConstants.API;
                    BaseProxy service = (RemoteService) client.getService();
                    RequestParcel request = (RequestParcel) this.delegate;
                    // The parcel holds the interface token, then an int 1, then the request, in
                    // that order. The finally block recycles it even if transact throws.
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(service.descriptor);
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                    try {
                        // one-way transaction
                        service.remote.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    // The task is completed as soon as transact returns, without waiting for any
                    // reply, because no reply parcel is passed.
                    completion.setResult(null);
                    break;
                }
                default: {
                    DeviceSuggestionsClient owner = (DeviceSuggestionsClient) this.delegate;
                    TaskSource completion = (TaskSource) second;
                    GmsClient client = (RemoteClient) first;
                    TaskCallbackBinder callback = new TaskCallbackBinder(owner, completion, 3);
                    BaseProxy service = (RemoteService) client.getService();
                    Parcel parcel = service.zza();
                    BinderWriter.writeStrongBinder(parcel, callback);
                    service.zzc(4, parcel);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Queues from offset 0 of the buffer at index, taking the crypto details from
     * info.frameworkCryptoInfo.
     */
    @Override
    public void b(int index, CryptoInfo info, long presentationTimeUs, int flags) {
        ((MediaCodec)this.delegate).queueSecureInputBuffer(index, 0, info.frameworkCryptoInfo, presentationTimeUs, flags);
    }

    /**
     * Always queues size bytes starting at offset 0 of the buffer.
     */
    @Override
    public void c(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec)this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public Iterator f(Splitter splitter, CharSequence input) {
        return new SplittingIterator(this, splitter, input, 0);
    }

    @Override
    public void flush() {
    }

    /**
     * The argument is the listener. delegate is the DeviceSuggestionResult stored by the
     * constructor that sets kind 27.
     */
    @Override
    public void notifyListener(Object deviceSuggestionsCallback) {
        ((DeviceSuggestionsCallback)deviceSuggestionsCallback).onDeviceSuggestionExpired((DeviceSuggestionResult)this.delegate);
    }

    /**
     * For kind 17, delegate is the per-channel FloatSpring array built by the float constructor,
     * so channelIndex must be below its length. Every other kind returns the same single delegate
     * for any channel.
     */
    @Override
    public FloatSpec get(int channelIndex) {
        switch (this.kind) {
            case 17:
                return ((FloatSpring[])this.delegate)[channelIndex];
            default:
                return (FloatSpec)this.delegate;
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        // A new one-element array is built on every call.
        return (String[])(new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"});
    }

    @Override
    public void h() {
    }

    /**
     * outExtractors.getClass() throws NullPointerException on null before the delegate is asked.
     * As in x, the delegate's parser is wrapped in LambdaAdapter kind 18.
     */
    @Override
    public UriParser i(HlsMultivariantPlaylist outExtractors, HlsMediaPlaylist option) {
        outExtractors.getClass();
        UriParser result = ((HlsPlaylistParserFactory)this.delegate).i(outExtractors, option);
        return new LambdaAdapter(18, result);
    }

    @Override
    public void j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 6, 7 and 8 are logged at error level with throwable as the cause, and every other code
     * at debug level. The code is then stored on the ProfileInstallReceiver delegate in every
     * case.
     */
    @Override
    public void k(int resultCode, Object throwable) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            // Code 9 and any unlisted code are logged with an empty message.
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }

        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            // throwable is cast without a check, so for these three codes it must be a Throwable
            // or null.
            Log.e("ProfileInstaller", message, (Throwable) throwable);
        }

        ((ProfileInstallReceiver)this.delegate).setResultCode(resultCode);
    }

    /**
     * Counts down the latch that kind 26 creates.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch)this.delegate).countDown();
    }

    /**
     * Each display set is decoded separately through the delegate with ALL_CUES, and options are
     * applied only afterwards, to the combined timed results.
     */
    @Override
    public void parse(byte[] bytes, int offset, int length, OutputOptions options, Consumer executor) {
        SubtitleParser parser = (SubtitleParser) this.delegate;
        // Throws NullPointerException on null bytes before anything is read.
        bytes.getClass();
        // Segments starting with "PG" are split into display sets here; anything else goes to the delegate.
        if (length >= 2 && bytes[offset] == 80 && bytes[offset + 1] == 71) {
            // Start time of the display set that is currently open; it stays 0 until a type 22
            // fragment is seen.
            long credit = 0L;
            ArrayList credits = new ArrayList();
            int pos = offset;
            // Non-null only while a display set is open, so fragments that arrive outside an open
            // set are dropped.
            ByteArrayOutputStream byteArrayOutputStream = null;

            // Each fragment has a 13-byte header: the two marker bytes, a big-endian 32-bit time
            // at pos + 2, the type at pos + 10 and a big-endian 16-bit length at pos + 11. The
            // loop stops at a header that does not fit or lacks the marker.
            while (pos + 13 <= offset + length && bytes[pos] == 80 && bytes[pos + 1] == 71) {
                int fragType = bytes[pos + 10] & 255;
                // For example, bytes 0x01 0x2C give fragLen 300, so the whole fragment spans 313
                // bytes and pos then advances by 313.
                int fragLen = (bytes[pos + 11] & 255) << 8 | bytes[pos + 12] & 255;
                // A fragment whose payload runs past the end stops the scan, so it and everything
                // after it are dropped.
                if (pos + 13 + fragLen > offset + length) {
                    break;
                }

                // 22 starts a display set, 128 ends it
                if (fragType == 22) {
                    // A second type 22 fragment before a 128 discards the unfinished set and
                    // starts a new one.
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // The time is scaled by 100/9, so a value of 90000 gives 1000000.
                    credit = ((bytes[pos + 2] & 0xffL) << 24 | (bytes[pos + 3] & 0xffL) << 16
                            | (bytes[pos + 4] & 0xffL) << 8 | bytes[pos + 5] & 0xffL)
                            * 100L / 9L;
                }

                if (byteArrayOutputStream != null) {
                    // Writes fragLen + 3 bytes from pos + 10, that is the type, the length and the
                    // payload, so the first ten header bytes are not stored.
                    byteArrayOutputStream.write(bytes, pos + 10, fragLen + 3);
                }

                // A set that is still open when the input ends is never added.
                if (fragType == 128 && byteArrayOutputStream != null) {
                    byte[] frame = byteArrayOutputStream.toByteArray();
                    frame.getClass();
                    credits.add(new DisplaySet(credit, frame));
                    byteArrayOutputStream = null;
                }

                pos += fragLen + 13;
            }

            int n = 0;
            ArrayList out = new ArrayList<>(CollectionUtils.sizeOrDefault(credits, 10));

            for (Object item : credits) {
                int idx = n++;
                if (idx < 0) {
                    MediaTimeline.T();
                    throw null;
                }

                DisplaySet rec = (DisplaySet) item;
                Long nextT = null;
                DisplaySet next = (DisplaySet) CollectionsKt.getOrNull(credits, idx + 1);
                if (next != null) {
                    nextT = next.startTimeUs;
                }

                // The last set, and any set whose successor does not start later, gets the unset
                // sentinel as its duration. For starts of 1000000 and 1500000, the first set gets
                // 500000.
                long dur = -9223372036854775807L;
                if (nextT != null && nextT > rec.startTimeUs) {
                    dur = nextT - rec.startTimeUs;
                }

                // state starts as EmptyValues.list, and whatever it holds once the delegate's
                // parse returns becomes this set's cues.
                Ref.ObjectRef state = new Ref.ObjectRef();
                state.element = EmptyValues.list;

                parser.parse(rec.data, 0, rec.data.length, OutputOptions.ALL_CUES, new LambdaAdapter(15, state));
                List cues = (List) state.element;
                out.add(new CuesWithTiming(rec.startTimeUs, dur, cues));
            }

            // When seekUs is the unset sentinel every cue is kept; otherwise cues that start
            // before seekUs are held back.
            long seekUs = options.startTimeUs;
            List keep = new ArrayList();
            List skipped = new ArrayList();

            for (Object item : out) {
                CuesWithTiming cue = (CuesWithTiming) item;
                boolean tooEarly = seekUs != -9223372036854775807L && cue.startTimeUs < seekUs;
                if (tooEarly) {
                    skipped.add(cue);
                } else {
                    keep.add(cue);
                }
            }

            // Kept cues are sent first, in order, and held-back cues follow only when
            // outputAllCues is set. With seekUs 2000000 and cues at 1000000 and 3000000, the
            // 3000000 cue is sent before the 1000000 one.
            for (Object item : keep) {
                executor.accept((CuesWithTiming) item);
            }

            if (options.outputAllCues) {
                for (Object item : skipped) {
                    executor.accept((CuesWithTiming) item);
                }
            }

        } else {
            parser.parse(bytes, offset, length, options, executor);
        }
    }

    /**
     * Requires the HeaderMultimap that the int constructor's default branch builds. Both arguments
     * must be non-null, since both are trimmed.
     */
    public void addHeader(String name, String value) {
        HeaderMultimap renderResult = (HeaderMultimap)this.delegate;
        // The name is trimmed and passed through RtspHeaders.standardName, and the value is trimmed.
        String normalizedName = RtspHeaders.standardName(name.trim());
        renderResult.C(normalizedName, value.trim());
    }

    @Override
    public int getCueReplacementBehavior() {
        return ((SubtitleParser)this.delegate).getCueReplacementBehavior();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch)this.delegate).countDown();
    }

    /**
     * The handler is turned into a WebMessageBoundaryInterface proxy and port is wrapped in a
     * WebMessagePortImpl before either reaches the WebMessageCallbackCompat delegate.
     */
    @Override
    public void onMessage(InvocationHandler port, InvocationHandler webMessageInvocationHandler) {
        WebMessageBoundaryInterface webMessageAdapter;
        webMessageAdapter = (WebMessageBoundaryInterface)BundleFactory.proxyFor(WebMessageBoundaryInterface.class, webMessageInvocationHandler);
        // Messages that MessageAdapter.toMessage maps to null are dropped without reaching the delegate.
        CompatMessage message = MessageAdapter.toMessage(webMessageAdapter);
        if (message != null) {
            ((WebMessageCallbackCompat)this.delegate).onMessage((new WebMessagePortImpl(port)), message);
        }
    }

    @Override
    public void onSuccess(Object ignored) {
        // Kind 26 releases the latch. Every other kind treats delegate as a PendingResult and
        // completes it with a Status of code 0; the result argument is ignored in both cases.
        switch (this.kind) {
            case 26:
                ((CountDownLatch)this.delegate).countDown();
                break;
            default:
                int castSessionTag = CastSession.zza;
                ((PendingResult)this.delegate).setResult(new Status(0, null, null, null));
        }
    }

    /**
     * Each entry is split at its first colon plus at most one following whitespace character, and
     * entries without a colon are skipped. For example "CSeq:  2" gives "CSeq" and " 2", which
     * addHeader trims to "2", and "a:b:c" gives name "a" and value "b:c".
     */
    public void addHeaders(List headerList) {
        int limit = headerList.size();

        for(int index = 0; index < limit; ++index) {
            String header = (String)headerList.get(index);
            String[] pair = header.split(":\\s?", 2);
            if (pair.length == 2) {
                String key = pair[0];
                String value = pair[1];
                this.addHeader(key, value);
            }
        }

    }

    /**
     * Velocity packs x and y into one long. Each axis tracker is passed the matching component of
     * maximumVelocity, and its two results are packed back into one long.
     */
    public long getMaxVelocity(long maximumVelocity) {
        VelocityTracker tracker = (VelocityTracker)this.delegate;
        // Throws NullPointerException when delegate is null.
        tracker.getClass();
        // Both components must be positive, otherwise Checks.illegalArgument is called with the offending value.
        boolean positive = Velocity.getX(maximumVelocity) > 0.0F && Velocity.getY(maximumVelocity) > 0.0F;
        if (!positive) {
            Checks.illegalArgument("maximumVelocity should be a positive value. You specified=" + Velocity.toString(maximumVelocity));
        }

        return Velocity.of(((VelocityTracker1D)tracker.xVelocityTracker).calculateVelocity(Velocity.getX(maximumVelocity)), ((VelocityTracker1D)tracker.yVelocityTracker).calculateVelocity(Velocity.getY(maximumVelocity)));
    }

    public boolean isEnterpriseAuthenticationAppLinkPolicyEnabled() {
        return ((WebSettingsBoundaryInterface)this.delegate).getEnterpriseAuthenticationAppLinkPolicyEnabled();
    }

    @Override
    public void reset() {
        ((SubtitleParser)this.delegate).reset();
    }

    public int getForceDark2() {
        return ((WebSettingsBoundaryInterface)this.delegate).getForceDark();
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public void notifyFailure() {
        DeviceSuggestionsClient.logger.w("Failed to notify listener for onDeviceSuggestionExpired");
    }

    public boolean isSafeBrowsingEnabled() {
        return ((WebSettingsBoundaryInterface)this.delegate).getSafeBrowsingEnabled();
    }

    public boolean isAlgorithmicDarkeningAllowed2() {
        return ((WebSettingsBoundaryInterface)this.delegate).isAlgorithmicDarkeningAllowed();
    }

    public void setAlgorithmicDarkeningAllowed2(boolean allow) {
        ((WebSettingsBoundaryInterface)this.delegate).setAlgorithmicDarkeningAllowed(allow);
    }

    /**
     * Same wrapping as i, but with no arguments passed on to the delegate.
     */
    @Override
    public UriParser x() {
        UriParser result = ((HlsPlaylistParserFactory)this.delegate).x();
        return new LambdaAdapter(18, result);
    }

    public void setEnterpriseAuthenticationAppLinkPolicyEnabled2(boolean enableAuthLinks) {
        ((WebSettingsBoundaryInterface)this.delegate).setEnterpriseAuthenticationAppLinkPolicyEnabled(enableAuthLinks);
    }

    public void setForceDark2(int forceDark) {
        ((WebSettingsBoundaryInterface)this.delegate).setForceDark(forceDark);
    }

    /**
     * owner is not stored; only result is kept, for use by notifyListener.
     */
    public DelegatingWrapper(DeviceSuggestionsListenerBinder owner, DeviceSuggestionResult result) {
        this.kind = 27;
        this.delegate = result;
    }

    /**
     * Stores delegate as given, with no check that its type fits kind.
     */
    public DelegatingWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * this(3) takes the int constructor's default branch and so starts with an empty
     * HeaderMultimap. Headers are then added as User-Agent, then CSeq, then Session, the last only
     * when session is non-null.
     */
    public DelegatingWrapper(String userAgent, String session, int cSeq) {
        this(3);
        this.kind = 3;
        this.addHeader("User-Agent", userAgent);
        this.addHeader("CSeq", String.valueOf(cSeq));
        if (session != null) {
            this.addHeader("Session", session);
        }
    }

    public DelegatingWrapper(View view, PlatformTextInputHost host) {
        this.kind = 14;
        InputMethodManagerImpl inputMethods = new InputMethodManagerImpl(view);
        Choreographer.getInstance();
        this.delegate = view;
        long range = TextRange.ZERO;
        int textLength = (new AnnotatedText("")).text.length();
        AudioMediaUtils.clampRange(textLength, range);
        int selection = ImeAction.DEFAULT;
        new ArrayList();
        TextInputLambda initializer = new TextInputLambda(15, this);
        Coroutines.lazy(LazyThreadSafetyMode.NONE, initializer);
        new CursorAnchorInfo.Builder();
        new Matrix();
    }

    /**
     * The values are copied into a new MutableLongList. A null array gives MutableLongList(16) with
     * nothing added.
     */
    public DelegatingWrapper(long[] values) {
        // insertIndex is the list's current size, so the copied values go after anything the list
        // already holds.
        this.kind = 8;
        MutableLongList list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new MutableLongList(copy.length);
            int insertIndex = list.size;
            if (insertIndex < 0) {
                IndexErrors.outOfBounds("");
                throw null;
            }

            if (copy.length != 0) {
                int required = copy.length + insertIndex;
                long[] storage = list.content;
                // Capacity grows to the larger of required and 1.5 times the current length. With
                // 4 slots and 6 required this gives 6; with 10 slots and 11 required it gives 15.
                if (storage.length < required) {
                    list.content = Arrays.copyOf(storage, Math.max(required, storage.length * 3 / 2));
                }

                long[] grown = list.content;
                int size = list.size;
                if (insertIndex != size) {
                    // move the tail out of the way of the inserted values
                    ArraysKt.copyInto(grown, grown, copy.length + insertIndex, insertIndex, size);
                }

                ArraysKt.copyInto(copy, grown, insertIndex, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new MutableLongList(16);
        }

        this.delegate = list;
    }

    /**
     * Builds one FloatSpring per channel of source, each given the same value.
     */
    public DelegatingWrapper(float value, MotionVector source) {
        // Kind 17 makes get index into the array built here.
        this.kind = 17;
        int count = source.b();
        FloatSpring[] channels = new FloatSpring[count];

        for(int index = 0; index < count; ++index) {
            channels[index] = new FloatSpring(value, source.a(index));
        }

        this.delegate = channels;
    }

    // Rethrows checked exceptions from the binder calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
