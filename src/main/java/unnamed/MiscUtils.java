/*
 * Static helpers for several unrelated jobs, kept in one abstract class whose subclasses, such as
 * the StandardHelper returned by createOrientation, supply getValue and createWithLabel.
 * Byte-level helpers cover zlib compression, chunk inflation, little-endian reads and writes, and
 * size-prefixed chunk buffers, while parseSeiMessages walks SEI messages and hands caption
 * payloads to handleCeaPayload. Media helpers guess image MIME types, combine rotation effects,
 * and choose or compare frame rates, all through isValidFrameRate. Accessibility helpers derive
 * status and display text, and shouldShowStatus combines getDisplayText, getStatusText and
 * hasErrorState. Focus helpers walk a modifier-node tree, with requestFocus using
 * hasFocusableAncestor to clear the old path and dispatchChildren handing off to dispatchEnter and
 * dispatchFocusEnter; the Render methods build dialogs inside composer restart groups, and the
 * rest are argument, thread and overflow checks and input quantizers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import kotlin.Pair;

public abstract class MiscUtils {
    public static boolean isEnabled;

    public static int sessionCount;

    public static final FlagHolder DISABLED_FLAG = new FlagHolder(false);

    /**
     * Zero-length arrays have no elements to change, so one shared instance can be returned
     * wherever an empty result is needed without allocating a new one.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    public static final Object LOCK = new Object();

    public MiscUtils(ViewHelper helper) {
        new Rect();
    }

    /**
     * Builds a ClickableModifier and appends it to the given chain with then, so the result is
     * modifier followed by the clickable element. A non-null indication is passed to the
     * ClickableModifier and a null one is passed as null, while interactionState, enabled and
     * onClick go through unchanged in both cases.
     */
    public static UiModifier createLayoutModifier(UiModifier modifier, InteractionState interactionState, IndicationSpec indication, boolean enabled, Action onClick) {
        UiModifier clickable;
        if (indication != null) {
            clickable = new ClickableModifier(interactionState, indication, enabled, onClick);
        } else if (indication == null) {
            clickable = new ClickableModifier(interactionState, null, enabled, onClick);
        } else if (interactionState != null) {
            int marker = IndicationConfig.marker;
            clickable = new IndicationModifier(interactionState, indication).then(new ClickableModifier(interactionState, null, enabled, onClick));
        } else {
            ClickableNodeFactory factory = new ClickableNodeFactory(indication, enabled, onClick);
            clickable = new ComposedModifier(factory);
        }
        return modifier.then(clickable);
    }

    /**
     * Wraps one or more handlers in a CompositeHandler built with tag 0. An empty varargs array,
     * including a call with no arguments at all, goes to Checks.illegalArgument with "Failed
     * requirement." instead.
     */
    public static CompositeHandler requireAny(Allocator... handlers) {
        if (handlers.length > 0) {
            return new CompositeHandler(0, handlers);
        }
        Checks.illegalArgument("Failed requirement.");
        return null;
    }

    /**
     * Null-tolerant ordering in which null sorts before every value and two nulls are equal:
     * (null, "a") gives -1 and ("a", null) gives 1. Two non-null values defer to
     * first.compareTo(second), so they must be comparable with each other, or the raw call can
     * throw ClassCastException.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        int result;
        if (first == null) {
            if (second == null) {
                result = 0;
                return result;
            }

            result = -1;
        } else {
            if (second == null) {
                result = 1;
                return result;
            }

            result = first.compareTo(second);
        }

        return result;
    }

    /**
     * Compresses data in zlib format at level 1, the fastest setting. The stream is closed before
     * toByteArray because closing finishes the deflate stream and writes its trailing bytes into
     * output, and reading output earlier would give incomplete data.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        byte[] result;
        try {
            DeflaterOutputStream stream = new DeflaterOutputStream(output, deflater);

            try {
                stream.write(data);
            } catch (Throwable error) {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }

                throw error;
            }

            stream.close();
            result = output.toByteArray();
        } finally {
            // A DeflaterOutputStream given its own Deflater does not end it on close, so end()
            // here releases the deflater's native memory on both the success and the failure path.
            deflater.end();
        }

        return result;
    }

    /**
     * Concatenates the remaining bytes of each buffer in argument order. The first pass sums
     * remaining() so the result is sized exactly, and the second pass's put advances each source
     * to its limit, which consumes the sources. Buffers with 3 and 5 bytes remaining give an
     * 8-byte result.
     */
    public static ByteBuffer concatBuffers(ByteBuffer... buffers) {
        int total = 0;
        for (ByteBuffer buffer : buffers) {
            total += buffer.remaining();
        }

        ByteBuffer result = ByteBuffer.allocate(total);
        for (ByteBuffer buffer : buffers) {
            result.put(buffer);
        }

        ((Buffer) result).flip();
        // The preceding flip sets the limit to the bytes written and the position to 0, so the
        // caller can read the result at once; without it the buffer would look empty.
        return result;
    }

    // Walks the SEI messages of a NAL unit and forwards the CEA-608/708 caption payloads.
    public static void parseSeiMessages(long presentationTimeUs, ParsableBytes data, SampleOutput[] outputs) {
        // Each pass reads one SEI message. The loop stops when one byte or fewer is left, because
        // fewer than two bytes cannot hold both a type byte and a size byte.
        while (true) {
            int remaining = data.bytesLeft();
            // match is reset to 1 on every pass. It is cleared only when provider 49's user
            // identifier differs from 1195456820, and it then masks isCaption.
            int match = 1;
            if (remaining <= 1) {
                return;
            }
            int payloadType = 0;
            int typeByte;
            // The payload type is a run of 255 bytes followed by one byte below 255, all summed,
            // so the bytes 255, 255, 4 give 514. Running out of bytes sets the type to -1.
            do {
                if (data.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = data.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            // The size uses the same coding with 255 as the continuation value. Truncation sets it
            // to -1, and the check below catches that.
            do {
                if (data.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = data.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            // The start of the next message is fixed before any payload byte is read. However many
            // bytes the caption checks consume, setPosition below always lands on the next
            // message.
            int nextPosition = data.position + payloadSize;
            // A size of -1, or a size larger than what is left, marks the whole unit malformed. A
            // warning is logged and the position jumps to the limit, which ends the loop on the
            // next pass.
            if (payloadSize != -1 && payloadSize <= data.bytesLeft()) {
                // Only payload type 4 with at least 8 bytes is inspected. Every other message is
                // skipped whole by the setPosition at the end of the pass.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = data.readUnsignedByte();
                    int providerCode = data.readUnsignedShort();
                    // A four-byte user identifier is read only for provider 49, and one extra byte
                    // after the type code is skipped only for provider 47. The reads therefore
                    // follow each provider's layout before handleCeaPayload takes over.
                    int userIdentifier = providerCode == 49 ? data.readInt() : 0;
                    int userDataTypeCode = data.readUnsignedByte();
                    if (providerCode == 47) {
                        data.skipBytes(1);
                    }
                    int isCaption;
                    // isCaption requires country code 181, provider 49 or 47, and user data type
                    // 3. For provider 49 the identifier must also equal 1195456820.
                    if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) {
                        isCaption = 1;
                    } else {
                        isCaption = 0;
                    }
                    if (providerCode == 49) {
                        if (userIdentifier != 1195456820) {
                            match = 0;
                        }
                        isCaption &= match;
                    }
                    if (isCaption != 0) {
                        handleCeaPayload(presentationTimeUs, data, outputs);
                    }
                }
            } else {
                Logger.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = data.limit;
            }
            data.setPosition(nextPosition);
        }
    }

    /**
     * Expects the position to be at a flags byte. Only when bit 0x40 is set does it skip one byte
     * and give (flags & 0x1f) * 3 bytes to each output; flags 0x45 gives 5 * 3 = 15 bytes. Without
     * that bit nothing is written, and the caller's setPosition moves on to the next message.
     */
    public static void handleCeaPayload(long presentationTimeUs, ParsableBytes data, SampleOutput[] outputs) {
        int flags = data.readUnsignedByte();
        if ((flags & 0x40) != 0) {
            data.skipBytes(1);
            int sampleSize = (flags & 0x1f) * 3;
            int start = data.position;

            for (SampleOutput output : outputs) {
                // Resetting to start before each output makes every output receive the same bytes,
                // rather than whatever the previous output left behind.
                data.setPosition(start);
                output.sampleData(sampleSize, data);
                // The timestamp may not equal -9223372036854775807, which is Long.MIN_VALUE + 1.
                // Each output then gets one sample with the arguments 1, sampleSize, 0 and null.
                CommonUtil.checkState(presentationTimeUs != -9223372036854775807L);
                output.sampleMetadata(presentationTimeUs, 1, sampleSize, 0, null);
            }
        }

    }

    /**
     * Returns true as soon as an audio processor is a SpeedProcessor or returns something other
     * than 1,000,000,000 from adjustDuration when given 1,000,000,000. For example, a processor
     * that returns 500,000,000 counts. Without any such processor the result is false.
     */
    public static boolean hasUnsupportedEntries(EffectGroup group) {
        int index = 0;
        ReadOnlyList effects;
        while (true) {
            ReadOnlyList processors = group.audioProcessors;
            effects = group.videoEffects;
            if (index >= processors.size()) {
                break;
            }
            if (processors.get(index) instanceof SpeedProcessor
                    || ((AudioProcessor) processors.get(index)).adjustDuration(1000000000L) != 1000000000L) {
                return true;
            }
            index++;
        }
        for (int i = 0; i < effects.size(); i++) {
            Effect effect = (Effect) effects.get(i);
        }
        return false;
    }

    /**
     * A toIndex equal to size passes, because it is an exclusive end. Only toIndex > size reaches
     * IndexErrors.outOfBounds, with both values in the message, for example "toIndex (5) is
     * greater than size (4).".
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }

        IndexErrors.outOfBounds(StringFormat.concat("toIndex (", toIndex, ") is greater than size (", size, ")."));
    }

    /**
     * Builds a ComponentSpec that provides LibraryVersion for the given name and version, with no
     * dependencies and no events. The LambdaFactory tagged 0 holds the LibraryVersion instance,
     * and the provided and dependency sets are copied into fresh HashSets before they are handed
     * over.
     */
    public static ComponentSpec createNamedComponent(String name, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(name, version);
        HashSet provided = new HashSet<>();
        HashSet dependencies = new HashSet<>();
        HashSet events = new HashSet<>();
        provided.add(Qualified.of(LibraryVersion.class));
        InstanceFactory factory = new LambdaFactory(0, libraryVersion);
        return new ComponentSpec(null, new HashSet<>(provided), new HashSet<>(dependencies), 0, 1, factory, events);
    }

    /**
     * Orientation 0 gives a horizontal helper and 1 a vertical one. Any other value raises an
     * illegal-argument error.
     */
    public static MiscUtils createOrientation(ViewHelper helper, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new StandardHelper(helper, 1);
            }

            Checks.illegalArgument("invalid orientation");
            return null;
        }

        return new StandardHelper(helper, 0);
    }

    /**
     * Integer division rounded toward positive infinity, because mode is fixed to CEILING. The
     * truncated quotient and remainder come first. sign is +1 when dividend and divisor share a
     * sign and -1 when they do not, since (a ^ b) >> 31 is 0 or -1 and | 1 turns that into 1 or
     * -1. For example, 7 / 2 gives quotient 3, remainder 1 and sign 1, so CEILING adds 1 and
     * returns 4. For -7 / 2 the quotient is -3 and sign is -1, so -3 is returned unchanged. Exact
     * divisions skip the switch.
     */
    public static int divideRounded(int dividend, int divisor) {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        // A zero divisor throws ArithmeticException before any division is done.
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            boolean exact = true;
            int sign = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    Preconditions.checkArgument(remainder != 0 ? false : exact);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (sign < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    if (sign > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int absRemainder = Math.abs(remainder);
                        int difference = absRemainder - (Math.abs(divisor) - absRemainder);
                        if (difference == 0) {
                            RoundingMode halfUp = RoundingMode.HALF_UP;
                            RoundingMode halfEven = RoundingMode.HALF_EVEN;
                            return quotient;
                        }
                        if (difference > 0) {
                            break;
                        }
                        return quotient;
                    }
                default:
                    BranchErrors.noMatch();
                    return 0;
            }
            // Every case that breaks out of the switch moves the quotient one step away from zero,
            // in the direction of the true result.
            quotient += sign;
        }
        return quotient;
    }

    /**
     * Like createNamedComponent, but the component requires Context and its factory, a
     * LambdaFactory tagged 13, carries name and extractor. A component may not depend on a type it
     * provides itself; that case goes to Checks.illegalArgument instead of building a spec.
     */
    public static ComponentSpec createDependentComponent(String name, ValueExtractor extractor) {
        Class[] interfaces = new Class[0];
        HashSet provided = new HashSet<>();
        HashSet dependencies = new HashSet<>();
        HashSet events = new HashSet<>();
        provided.add(Qualified.of(LibraryVersion.class));
        for (Class type : interfaces) {
            Shared.requireNonNull(type, "Null interface");
            provided.add(Qualified.of(type));
        }
        Dependency dependency = Dependency.required(Context.class);
        if (!provided.contains(dependency.target)) {
            dependencies.add(dependency);
            LambdaFactory factory = new LambdaFactory(13, name, extractor);
            return new ComponentSpec(null, new HashSet<>(provided), new HashSet<>(dependencies), 0, 1, factory, events);
        }
        Checks.illegalArgument("Components are not allowed to depend on interfaces they themselves provide.");
        return null;
    }

    // Falls back to guessing the image MIME type from the URI when none is declared.
    public static String getMimeType(Context context, MediaItem item) {
        LocalConfig config = item.localConfig;
        // An item without localConfig has no URI to inspect, so null is returned.
        if (config == null) {
            return null;
        }
        // A declared MIME type is returned untouched. Without one, content URIs ask the
        // ContentResolver, and other URIs are matched on the lowercased text after the last dot of
        // the path; for example, "/photos/IMG.JPG" gives "jpg" and then "image/jpeg".
        String mimeType = config.mimeType;
        Uri uri = config.uri;
        if (mimeType == null) {
            if (Objects.equals(uri.getScheme(), "content")) {
                return context.getContentResolver().getType(uri);
            }
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            // A path with no dot, or with a dot as its last character, falls through to the final
            // return of mimeType, which is null here. The last dot is searched in the whole path,
            // so "/a.b/file" gives the extension "b/file", which matches no case and returns null.
            int lastIndexOf = path.lastIndexOf(".");
            if (lastIndexOf >= 0) {
                int length = path.length();
                int kind = 1;
                if (lastIndexOf < length - 1) {
                    String extension = CommonUtil.toLowerInvariant(path.substring(lastIndexOf + 1));
                    // The first switch maps each known extension to a kind number and the second
                    // maps kinds to MIME types. kind starts at 1, so "bmp" keeps that value and
                    // maps to "image/bmp". Unknown extensions get -1 and return null.
                    switch (extension) {
                        case "arw":
                            kind = 0;
                            break;
                        case "bmp":
                            break;
                        case "cr2":
                            kind = 2;
                            break;
                        case "dib":
                            kind = 3;
                            break;
                        case "gif":
                            kind = 4;
                            break;
                        case "ico":
                            kind = 5;
                            break;
                        case "k25":
                            kind = 6;
                            break;
                        case "jfi":
                            kind = 7;
                            break;
                        case "jif":
                            kind = 8;
                            break;
                        case "jpe":
                            kind = 9;
                            break;
                        case "jpg":
                            kind = 10;
                            break;
                        case "png":
                            kind = 11;
                            break;
                        case "raw":
                            kind = 12;
                            break;
                        case "svg":
                            kind = 13;
                            break;
                        case "tif":
                            kind = 14;
                            break;
                        case "avif":
                            kind = 15;
                            break;
                        case "heic":
                            kind = 16;
                            break;
                        case "heif":
                            kind = 17;
                            break;
                        case "jfif":
                            kind = 18;
                            break;
                        case "jpeg":
                            kind = 19;
                            break;
                        case "svgz":
                            kind = 20;
                            break;
                        case "tiff":
                            kind = 21;
                            break;
                        case "webp":
                            kind = 22;
                            break;
                        default:
                            kind = -1;
                            break;
                    }
                    switch (kind) {
                        case 0:
                        case 2:
                        case 6:
                        case 12:
                            return "image/raw";
                        case 1:
                        case 3:
                            return "image/bmp";
                        case 4:
                            return "image/gif";
                        case 5:
                            return "image/x-icon";
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 18:
                        case 19:
                            return "image/jpeg";
                        case 11:
                            return "image/png";
                        case 13:
                        case 20:
                            return "image/svg+xml";
                        case 14:
                        case 21:
                            return "image/tiff";
                        case 15:
                            return "image/avif";
                        case 16:
                            return "image/heic";
                        case 17:
                            return "image/heif";
                        case 22:
                            return "image/webp";
                        default:
                            return null;
                    }
                }
            }
        }
        return mimeType;
    }

    /**
     * Returns true when the item has a TOGGLE_STATE entry, or when it has a SELECTED entry and its
     * role is absent or has a value other than 4. Only the unmerged config is read.
     */
    public static final boolean hasErrorState(SemanticsItem item) {
        SemanticsConfig config = item.unmergedConfig;
        ToggleState toggle = (ToggleState) config.entries.get(SemanticsKeys.TOGGLE_STATE);
        SemanticsMap map = item.unmergedConfig.entries;
        Role role = (Role) map.get(SemanticsKeys.ROLE);
        boolean hasToggle = toggle != null;
        if ((Boolean) map.get(SemanticsKeys.SELECTED) != null && (role == null || role.value != 4)) {
            return true;
        }
        return hasToggle;
    }

    /**
     * Builds the state text. An explicit STATE_DESCRIPTION takes priority. Otherwise each later
     * check fills text only while it is still null, in the order toggle state, selection, then
     * progress. The numeric ids are passed straight to resources.getString.
     */
    public static final String getStatusText(SemanticsItem item, Resources resources) {
        SemanticsConfig config = item.unmergedConfig;
        Object text = config.entries.get(SemanticsKeys.STATE_DESCRIPTION);
        String emptyText = null;
        SemanticsMap map = config.entries;
        ToggleState toggle = (ToggleState) map.get(SemanticsKeys.TOGGLE_STATE);
        Role role = (Role) map.get(SemanticsKeys.ROLE);
        // Toggle ordinals 0 and 1 add text only for a role with value 2. Ordinal 2 adds text
        // whatever the role is, and any other ordinal goes to BranchErrors.noMatch.
        if (toggle != null) {
            int ordinal = toggle.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        BranchErrors.noMatch();
                        return null;
                    }
                    if (text == null) {
                        text = resources.getString(2131886279);
                    }
                } else if (role != null && role.value == 2 && text == null) {
                    text = resources.getString(2131886403);
                }
            } else if (role != null && role.value == 2 && text == null) {
                text = resources.getString(2131886404);
            }
        }
        Boolean selected = (Boolean) map.get(SemanticsKeys.SELECTED);
        if (selected != null) {
            boolean isSelected = selected;
            // Selection text is skipped for a role with value 4. Otherwise the boolean chooses
            // between two strings, one for selected and one for not selected.
            if ((role == null || role.value != 4) && text == null) {
                if (isSelected) {
                    text = resources.getString(2131886400);
                } else {
                    text = resources.getString(2131886393);
                }
            }
        }
        ProgressInfo progress = (ProgressInfo) map.get(SemanticsKeys.PROGRESS);
        if (progress != null) {
            if (progress != ProgressInfo.INDETERMINATE) {
                if (text == null) {
                    FloatRange range = progress.range;
                    float end = range.end;
                    float start = range.start;
                    float fraction;
                    // A zero-width range gives fraction 0 rather than a division by zero, and the
                    // two checks below clamp the fraction to [0, 1].
                    if (end - start == 0.0F) {
                        fraction = 0.0F;
                    } else {
                        fraction = (progress.current - start) / (range.end - start);
                    }
                    if (fraction < 0.0F) {
                        fraction = 0.0F;
                    }
                    if (fraction > 1.0F) {
                        fraction = 1.0F;
                    }
                    // The percentage is 0 or 100 only at the exact ends, and anything in between
                    // is rounded and then clamped to 1..99. For example, 0.004 rounds to 0 but
                    // becomes 1, and 0.996 rounds to 100 but becomes 99, so a partial value never
                    // reads as empty or as complete.
                    text = resources.getString(2131886409,
                            Integer.valueOf(fraction == 0.0F ? 0 : fraction == 1.0F ? 100 : Ranges.clampInt(Math.round(fraction * 100.0F), 1, 99)));
                }
            } else if (text == null) {
                text = resources.getString(2131886278);
            }
        }
        SemanticsKey editableKey = SemanticsKeys.EDITABLE_TEXT;
        // When the item has EDITABLE_TEXT, any text chosen above is replaced. The config of a
        // fresh SemanticsItem over the same nodes is checked. Only when it has no content
        // description, no text, and an editable value that is missing or empty does the result
        // become the empty-field string; otherwise null is returned.
        if (map.contains(editableKey)) {
            SemanticsMap merged = new SemanticsItem(item.outerNode, true, item.layoutNode, config).getConfig().entries;
            Collection descriptions = (Collection) merged.get(SemanticsKeys.CONTENT_DESCRIPTION);
            if (descriptions == null || descriptions.isEmpty()) {
                Collection texts = (Collection) merged.get(SemanticsKeys.TEXT);
                if (texts == null || texts.isEmpty()) {
                    CharSequence editable = (CharSequence) merged.get(editableKey);
                    if (editable == null || editable.length() == 0) {
                        emptyText = resources.getString(2131886402);
                    }
                }
            }
            text = emptyText;
        }
        return (String) text;
    }

    /**
     * Editable text takes precedence. Otherwise the first TEXT entry is returned, or null when
     * there is no list or the list is empty.
     */
    public static final AnnotatedText getDisplayText(SemanticsItem item) {
        AnnotatedText firstText = null;
        AnnotatedText editable = (AnnotatedText) item.unmergedConfig.entries.get(SemanticsKeys.EDITABLE_TEXT);
        List texts = (List) item.unmergedConfig.entries.get(SemanticsKeys.TEXT);
        if (texts != null) {
            firstText = (AnnotatedText) Lists.firstOrNull(texts);
        }
        if (editable == null) {
            return firstText;
        }
        return editable;
    }

    /**
     * Passes ProtocolParser's result through unchanged, except that 4 is reported as 2.
     */
    public static int getHttpVersion(String protocol) {
        int version = ProtocolParser.parse(protocol);
        int result;
        if (version == 4) {
            result = 2;
        } else {
            result = version;
        }

        return result;
    }

    /**
     * Runs SQLite's changes(), which reports the rows touched by the most recent statement on this
     * connection, steps once and reads column 0. The statement is closed on both paths: on failure
     * closeFinally receives the error before it is rethrown, and on success it receives null. The
     * long result is narrowed to int.
     */
    public static final int getChangeCount(Session connection) {
        SqlStatement statement = connection.prepare("SELECT changes()");
        long changes;
        try {
            statement.step();
            changes = statement.getLong(0);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                BundleFactory.closeFinally(statement, error);
            }
        }
        BundleFactory.closeFinally(statement, null);
        return (int) changes;
    }

    /**
     * Sends the exception to the ExceptionHandler in the context when one is present. With no
     * handler, or when the handler itself throws, the exception goes to
     * ExceptionHandlers.handleUncaught. A handler failure with a different throwable is wrapped in
     * a RuntimeException that carries the original as suppressed, so neither is lost, while a
     * handler that rethrows the same exception passes it on unchanged.
     */
    public static final void handleCoroutineException(CoroutineCtx context, Throwable exception) {
        try {
            ExceptionHandler handler = (ExceptionHandler) context.get(ContextKeys.EXCEPTION_HANDLER);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ExceptionUtils.addSuppressed(wrapped, exception);
                exception = wrapped;
            }

            ExceptionHandlers.handleUncaught(context, exception);
            return;
        }

        ExceptionHandlers.handleUncaught(context, exception);
    }

    /**
     * Converts the key code with toLongBits and compares it with Keys.same against four key
     * constants: center, enter, numpad enter and space.
     */
    public static final boolean isDpadKey(KeyEvent event) {
        long key = toLongBits(event.getKeyCode());
        return Keys.same(key, Keys.centerKey) || Keys.same(key, Keys.enterKey) || Keys.same(key, Keys.numpadEnterKey)
                || Keys.same(key, Keys.spaceKey);
    }

    /**
     * True only when both rates are present and valid and they differ by more than 1% relative to
     * current. For example, 30 against 30.2 differs by about 0.67% and gives false, while 30
     * against 30.5 differs by about 1.67% and gives true. A missing or invalid value on either
     * side gives false, and a valid baseRate is at least 1, so the division never divides by zero.
     */
    public static boolean hasFrameRateChanged(FrameRateInfo current, FrameRateInfo other) {
        Float value = current.value;
        if (value != null) {
            double rate = value.floatValue();
            Double validRate = rate;
            boolean valid = isValidFrameRate(rate);
            Double otherValidRate = null;
            if (!valid) {
                validRate = null;
            }
            if (validRate != null) {
                double baseRate = validRate;
                Float otherValue = other.value;
                if (otherValue != null) {
                    double otherRate = otherValue.floatValue();
                    Double boxedOtherRate = otherRate;
                    if (isValidFrameRate(otherRate)) {
                        otherValidRate = boxedOtherRate;
                    }
                    if (otherValidRate != null && Math.abs(otherValidRate.doubleValue() - baseRate) / baseRate > 0.01) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Accepts rates from 1 to 120 inclusive. NaN fails because every comparison with it is false,
     * and infinities fail both the Math.abs check and the range.
     */
    public static boolean isValidFrameRate(double rate) {
        boolean valid;
        if (Math.abs(rate) <= Double.MAX_VALUE && 1.0 <= rate && rate <= 120.0) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Appends a StateModifier built from state, provider, orientation and reverse to the chain.
     */
    public static final UiModifier createDrawModifier(UiModifier modifier, StateHolder state, ItemProvider provider, ScrollOrientation orientation, boolean reverse) {
        return modifier.then(new StateModifier(state, provider, orientation, reverse));
    }

    /**
     * Subtracts padding from a frame's length. When flag bit 8 is set, one byte is deducted first,
     * so length 100, flags 8 and padding 10 leave 89. Padding larger than what remains goes to
     * ProtocolErrors.raise, and 0 is returned if that call returns.
     */
    public static int computePadding(int length, int flags, int padding) {
        int remaining = length;
        if ((flags & 8) != 0) {
            remaining = length - 1;
        }

        if (padding <= remaining) {
            remaining -= padding;
        } else {
            ProtocolErrors.raise(StringFormat.interleave("PROTOCOL_ERROR padding ", " > remaining length ", padding, remaining));
            remaining = 0;
        }

        return remaining;
    }

    /**
     * Opens a restart group keyed by a fixed number and works out which arguments changed. It then
     * either draws an alert dialog or skips to the group end. The scope returned by
     * endRestartGroup gets an updateBlock that reruns this function with the same arguments and
     * the caller's original changed bits.
     */
    public static final void RenderPanel(PanelState state, Action onDismiss, Allocator onChange, Allocator onApply, ComposerState composer, int changed) {
        composer.startRestartGroup(-486735477);
        // Each checked argument owns a bit pair in dirty, with the higher bit set when the
        // composer reports a change: state uses 4/2, onChange 256/128 and onApply 2048/1024.
        // onDismiss is not checked and keeps whatever the caller put in 32/16. Mask 1171 covers
        // bit 0 plus the lower bit of each pair, so a result of 1170 means every lower bit is set
        // and bit 0 is clear; that test and dirty & 1 go to shouldExecute.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onChange) ? 256 : 128) | (composer.changedInstance(onApply) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // The remembered FloatState is rebuilt when state.scale changed or nothing has been
            // remembered yet (Slots.EMPTY). It starts from the scale, or from 1.0 when the scale
            // is null; otherwise the stored state is reused.
            boolean scaleChanged = composer.changed(state.scale);
            Object remembered = composer.rememberedValue();
            if (scaleChanged || remembered == Slots.EMPTY) {
                Float scale = state.scale;
                remembered = NodeUtil.floatStateOf(scale != null ? scale.floatValue() : 1.0F);
                composer.updateRememberedValue(remembered);
            }
            FloatState scaleState = (FloatState) remembered;

            DialogUi.alertDialog(onDismiss, ServiceHost.composableLambda(1510794707, new ButtonBlock(1, onDismiss), composer), null,
                    ServiceHost.composableLambda(-2028148521, new PanelBlock(state, 1), composer),
                    ServiceHost.composableLambda(1382082968, new PanelContentBlock(state, scaleState, onApply, onChange, onDismiss), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1769526);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        // A null scope means no restart block is stored for this call.
        if (scope != null) {
            scope.updateBlock = new PanelRestartBlock(state, onDismiss, onChange, onApply, changed);
        }

    }

    /**
     * Because the mode is fixed to UNNECESSARY, value must be a positive power of two, and
     * checkArgument receives false otherwise. The result is 31 - numberOfLeadingZeros: 8 has 28
     * leading zeros and gives 3, and 1 gives 0. Values of zero or below go to
     * Checks.illegalArgument with the value in the message.
     */
    public static int ceilLog2(int value) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (value > 0) {
            switch (mode) {
                case UNNECESSARY:
                    // (value - 1 & value) == 0 holds only for powers of two: 8 & 7 is 0, while 6 &
                    // 5 is 4.
                    Preconditions.checkArgument(value > 0 & (value - 1 & value) == 0);
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(value - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int leadingZeros = Integer.numberOfLeadingZeros(value);
                        return 31 - leadingZeros + (((-1257966797 >>> leadingZeros) - value) >>> 31);
                    }
                default:
                    BranchErrors.noMatch();
                    return 0;
            }
            return 31 - Integer.numberOfLeadingZeros(value);
        }
        Checks.illegalArgument(StringFormat.concat("x (", value, ") must be > 0"));
        return 0;
    }

    /**
     * Uses the same restart pattern as RenderPanel, with items at 4/2 and onSelect at 256/128.
     * Mask 147 covers bit 0 and the lower bits 2, 16 and 128. The dialog gets the shared list
     * title and a ComposableBlock holding items and onSelect.
     */
    public static final void RenderList(List items, Action onDismiss, Allocator onSelect, ComposerState composer, int changed) {
        composer.startRestartGroup(-2001207348);
        int dirty = changed | (composer.changed(items) ? 4 : 2) | (composer.changedInstance(onSelect) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            DialogUi.alertDialog(onDismiss, ServiceHost.composableLambda(933594244, new ButtonBlock(0, onDismiss), composer), null, Shared.listTitle,
                    ServiceHost.composableLambda(-993778337, new ComposableBlock(0, items, onSelect), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ListBlock(items, onDismiss, onSelect, changed);
        }

    }

    /**
     * Sums the rotation effects and returns the total modulo 360. It returns -1 when the chain is
     * not a pure rotation: an effect that is not a FrameTransform, a rotation that is not a
     * multiple of 90, or another transform that changes the frame at its current size. No effects
     * gives 0, rotations of 90 and 180 give 270, and a lone -90 gives -90, because Java's % keeps
     * the sign.
     */
    public static float getRotation(Format format, ReadOnlyList effects) {
        int rotationDegrees = format.rotationDegrees;
        int height = format.height;
        int width = format.width;
        // The frame's own rotationDegrees decides the displayed size: 90 or 270 swaps width and
        // height. A 1920 x 1080 frame with rotationDegrees 90 starts as 1080 x 1920.
        int quarterTurns = rotationDegrees % 180;
        int currentWidth = quarterTurns == 0 ? width : height;
        int currentHeight = quarterTurns == 0 ? height : width;
        float totalDegrees = 0.0F;

        for (int i = 0; i < effects.size(); ++i) {
            Effect effect = (Effect) effects.get(i);
            if (!(effect instanceof FrameTransform)) {
                return -1.0F;
            }

            FrameTransform transform = (FrameTransform) effect;
            if (effect instanceof RotationEffect) {
                float degrees = ((RotationEffect) effect).degrees;
                if (degrees % 90.0F != 0.0F) {
                    return -1.0F;
                }

                totalDegrees += degrees;
                // After each rotation the displayed size is recomputed from the original width and
                // height plus the total turned so far, so the next non-rotation transform is
                // checked at the size it actually receives.
                float halfTurn = (rotationDegrees + totalDegrees) % 180.0F;
                currentWidth = halfTurn == 0.0F ? width : height;
                currentHeight = halfTurn == 0.0F ? height : width;
            } else if (!transform.isNoOp(currentWidth, currentHeight)) {
                return -1.0F;
            }
        }

        float normalized = totalDegrees % 360.0F;
        if (normalized % 90.0F == 0.0F) {
            return normalized;
        }

        return -1.0F;
    }

    /**
     * Puts the key code in the upper 32 bits and leaves the lower half zero; for example, key code
     * 5 becomes 5L << 32. isDpadKey compares keys in this form.
     */
    public static final long toLongBits(int keyCode) {
        int keyBase = Keys.keyBase;
        return (long) keyCode << 32;
    }

    /**
     * Maps any int into 0..65535. Java's % keeps the dividend's sign, so a negative remainder has
     * 65536 added back: 70000 gives 4464 and -1 gives 65535.
     */
    public static int toUnsignedShort(int value) {
        int remainder = value % 65536;
        if (remainder >= 0) {
            return remainder;
        }

        return remainder + 65536;
    }

    /**
     * A single-argument form of the restart pattern: only state is checked (4/2), and mask 19
     * tests bit 0 with the lower bits 2 and 16. The dialog shows the shared icon title and a
     * PanelBlock over state.
     */
    public static final void RenderIconButton(PanelState state, Action onDismiss, ComposerState composer, int changed) {
        composer.startRestartGroup(93096325);
        int dirty = changed | (composer.changed(state) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            DialogUi.alertDialog(onDismiss, ServiceHost.composableLambda(-780967475, new ButtonBlock(3, onDismiss), composer), null, Shared.iconTitle,
                    ServiceHost.composableLambda(568932882, new PanelBlock(state, 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableBlock(state, onDismiss, changed, 7);
        }

    }

    /**
     * Packs the raw bit patterns of two floats into one long, with first in the high 32 bits and
     * second in the low 32. The low part is masked with 0xffffffff so that the sign extension of a
     * negative pattern cannot overwrite the high half. encodeVector reads the halves back with >>
     * 32 and a plain int cast.
     */
    public static final long packFloats(float first, float second) {
        return (long) Float.floatToRawIntBits(first) << 32 | (long) Float.floatToRawIntBits(second) & 4294967295L;
    }

    /**
     * Checks items at 32/16, onConfirm at 2048/1024 and onSelect at 16384/8192, and mask 9363
     * tests bit 0 plus each lower bit. Bit 8 of defaults marks onConfirm as omitted: both of its
     * dirty bits (3072) are set, and the body uses null in its place. The restart block receives
     * the resolved confirm and the original defaults, so a rerun resolves the same way.
     */
    public static final void RenderLabeledList(String title, List items, Action onDismiss, Action onConfirm, Allocator onSelect, ComposerState composer, int changed, int defaults) {
        composer.startRestartGroup(637262352);
        int dirty = changed | (composer.changed(items) ? 32 : 16);
        int confirmDefault = defaults & 8;
        Action confirm = onConfirm;
        if (confirmDefault != 0) {
            dirty |= 3072;
        } else {
            dirty |= composer.changedInstance(onConfirm) ? 2048 : 1024;
        }

        dirty |= composer.changedInstance(onSelect) ? 16384 : 8192;
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            if (confirmDefault != 0) {
                confirm = null;
            }

            DialogUi.alertDialog(onDismiss, ServiceHost.composableLambda(-348617128, new ButtonBlock(2, onDismiss), composer), null,
                    ServiceHost.composableLambda(-781333156, new TextBlock(4, title), composer),
                    ServiceHost.composableLambda(184229661, new ListBlock(confirm, items, onSelect, 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabeledListRestartBlock(title, items, onDismiss, confirm, onSelect, changed, defaults);
        }

    }

    /**
     * Ordinal 1 must have a focused child, or an illegal-argument error is raised. The child is
     * asked first, and this node's onExit runs only when the child reports None.
     */
    public static final FocusResult dispatchEnter(FocusNode node, int direction) {
        int ordinal = node.getFocusState().ordinal();
        FocusResult none = FocusResult.None;
        // States 0 and 3 give None at once and state 2 gives Cancelled. Only state 1 descends to
        // the focused child.
        if (ordinal != 0) {
            FocusResult cancelled = FocusResult.Cancelled;
            FocusResult childResult = null;
            if (ordinal == 1) {
                FocusNode child = CommonUtil.activeChild(node);
                if (child != null) {
                    FocusResult result = dispatchEnter(child, direction);
                    if (result != none) {
                        childResult = result;
                    }
                    if (childResult == null) {
                        // The flag blocks re-entry while onExit runs, since onExit may request
                        // focus and lead back here. A nested call just returns None. The finally
                        // block resets the flag even if onExit throws.
                        if (!node.isProcessingEnter) {
                            node.isProcessingEnter = true;
                            try {
                                FocusProperties properties = node.fetchProperties();
                                FocusEnterScope scope = new FocusEnterScope(direction);
                                FocusOwnerImpl owner = (FocusOwnerImpl) ((AndroidOwner) NodeUtil.requireOwner(node)).getFocusOwner();
                                FocusNode before = owner.activeFocusNode();
                                properties.onExit.invoke(scope);
                                FocusNode after = owner.activeFocusNode();
                                if (scope.cancelled) {
                                    FocusRedirect cancel = FocusRedirect.CANCEL;
                                    return cancelled;
                                }
                                // After onExit, focus that did not move, or that was cleared,
                                // counts as None. A move to another node gives Cancelled when
                                // FocusRedirect.current is DEFAULT and Redirected otherwise.
                                if (before == after || after == null) {
                                    return none;
                                }
                                if (FocusRedirect.current == FocusRedirect.DEFAULT) {
                                    return cancelled;
                                }
                                return FocusResult.Redirected;
                            } finally {
                                node.isProcessingEnter = false;
                            }
                        }
                        return none;
                    }
                    return childResult;
                }
                Checks.illegalArgument("ActiveParent with no focused child");
                return null;
            }
            if (ordinal == 2) {
                return cancelled;
            }
            if (ordinal != 3) {
                BranchErrors.noMatch();
                return null;
            }
        }
        return none;
    }

    /**
     * Checks icon at 4/2 and onClick at 256/128. label (32/16), modifier (2048/1024) and rounded
     * (131072/65536) are checked only when the caller left their pair empty in changed. Mask 74899
     * is bit 0 plus the lower bit of each pair. Defaults bit 8 marks the modifier as omitted and
     * bit 32 marks rounded as omitted; an omitted argument gets both of its dirty bits set, and
     * the body substitutes EmptyModifier.INSTANCE or false.
     */
    public static final void RenderCard(VectorIcon icon, String label, Action onClick, UiModifier modifier, float size, boolean rounded, ComposerState composer, int changed, int defaults) {
        composer.startRestartGroup(-2125678950);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        dirty = ((changed & 48) == 0 ? dirty | (composer.changed(label) ? 32 : 16) : dirty) | (composer.changedInstance(onClick) ? 256 : 128);
        int modifierDefault = defaults & 8;
        UiModifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            actualModifier = modifier;
        } else if ((changed & 3072) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }

        int roundedDefault = defaults & 32;
        if (roundedDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composer.changedBoolean(rounded) ? 131072 : 65536;
        }

        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            if (modifierDefault != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            }

            if (roundedDefault != 0) {
                rounded = false;
            }

            // Rounded cards use a corner shape of 40 and others a plain rectangle. The sized
            // modifier is built from the resolved modifier and size.
            CornerShape shape = rounded ? Shapes.rounded(40.0F) : Shapes.RECTANGLE;
            // dirty >> 6 & 14 moves onClick's bit pair from 256/128 down to 4/2, which is the
            // first-argument position, matching onClick's place as iconButton's first argument.
            Coroutines.iconButton(onClick, Sizing.size(actualModifier, size), false, shape, null, null, null,
                    ServiceHost.composableLambda(1881978248, new CardContentBlock(0, icon, label), composer), composer,
                    dirty >> 6 & 14 | 805306368);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CardRestartBlock(icon, label, onClick, actualModifier, size, rounded, changed, defaults);
        }

    }

    /**
     * Runs this node's onEnter callback under the isProcessingExit guard. The results follow the
     * same rules as the onExit path: Cancelled if the scope was cancelled, None if focus stayed,
     * otherwise Cancelled or Redirected depending on FocusRedirect.current.
     */
    public static final FocusResult dispatchFocusEnter(FocusNode node, int direction) {
        // A nested call made while onEnter is running returns None at once. The finally block
        // clears the flag even if onEnter throws.
        if (!node.isProcessingExit) {
            node.isProcessingExit = true;
            try {
                FocusProperties properties = node.fetchProperties();
                FocusEnterScope scope = new FocusEnterScope(direction);
                FocusOwnerImpl owner = (FocusOwnerImpl) ((AndroidOwner) NodeUtil.requireOwner(node)).getFocusOwner();
                FocusNode before = owner.activeFocusNode();
                properties.onEnter.invoke(scope);
                FocusNode after = owner.activeFocusNode();
                if (scope.cancelled) {
                    FocusRedirect cancel = FocusRedirect.CANCEL;
                    return FocusResult.Cancelled;
                }
                if (before != after && after != null) {
                    if (FocusRedirect.current == FocusRedirect.DEFAULT) {
                        return FocusResult.Cancelled;
                    }
                    return FocusResult.Redirected;
                }
                return FocusResult.None;
            } finally {
                node.isProcessingExit = false;
            }
        }
        return FocusResult.None;
    }

    public static final void RenderPanelDefault(PanelState state, Action onDismiss, Allocator onChange, Allocator onApply, ComposerState composer) {
        RenderPanel(state, onDismiss, onChange, onApply, composer, 48);
    }

    /**
     * States 0 and 2 give None, and state 1 hands its focused child to dispatchEnter. State 3
     * looks up the nearest focus ancestor and acts on that ancestor's state. A state-1 node
     * without a focused child goes to Checks.illegalArgument.
     */
    public static final FocusResult dispatchChildren(FocusNode node, int direction) {
        int ordinal = node.getFocusState().ordinal();
        FocusResult none = FocusResult.None;
        if (ordinal != 0) {
            FocusResult childResult = null;
            if (ordinal == 1) {
                FocusNode child = CommonUtil.activeChild(node);
                if (child != null) {
                    return dispatchEnter(child, direction);
                }
                Checks.illegalArgument("ActiveParent with no focused child");
                return null;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (!node.selfNode.attached) {
                        Checks.illegalState("visitAncestors called on an unattached node");
                    }
                    // Find the nearest focus node among the ancestors.
                    UiNode current = node.selfNode.parent;
                    // The search walks modifier nodes upward through parent links inside one
                    // layout node, then continues from the tail of the parent layout node's chain.
                    // The head's aggregateChildKindSet lets a whole layout node be skipped when
                    // none of its nodes carries bit 0x400.
                    LayoutTreeNode layout = NodeUtil.requireLayoutNode(node);
                    UiNode found;
                    search: while (true) {
                        if (layout == null) {
                            found = null;
                            break;
                        }
                        if ((((UiNode) layout.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                            for (; current != null; current = current.parent) {
                                if ((current.kindSet & 0x400) != 0) {
                                    found = current;
                                    NodeVector stack = null;
                                    while (found != null) {
                                        if (found instanceof FocusNode) {
                                            break search;
                                        }
                                        // A delegating node with exactly one matching delegate is
                                        // followed directly. With several, all matching delegates
                                        // go onto a stack created on demand with room for 16, and
                                        // they are popped one at a time whenever the current node
                                        // is not a FocusNode.
                                        if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingModifierNode) {
                                            UiNode delegate = ((DelegatingModifierNode) found).delegate;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x400) != 0) {
                                                    if (++count == 1) {
                                                        found = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new NodeVector(new UiNode[16]);
                                                        }
                                                        if (found != null) {
                                                            stack.add(found);
                                                            found = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        found = NodeUtil.popOrNull(stack);
                                    }
                                }
                            }
                        }
                        layout = layout.parentNode();
                        if (layout != null) {
                            NodeChain chain = layout.nodes;
                            if (chain != null) {
                                current = (TailNode) chain.tail;
                                continue;
                            }
                        }
                        current = null;
                    }
                    // When the walk runs out of layout nodes, found is null and the method returns
                    // None.
                    FocusNode parentFocus = (FocusNode) found;
                    if (parentFocus == null) {
                        return none;
                    }
                    // The ancestor's state decides the outcome. Ordinal 0 runs its enter callback,
                    // ordinal 1 recurses from it, ordinal 2 cancels, and ordinal 3 tries its own
                    // ancestors first and falls back to its enter callback when they give None.
                    int parentOrdinal = parentFocus.getFocusState().ordinal();
                    if (parentOrdinal != 0) {
                        if (parentOrdinal != 1) {
                            if (parentOrdinal != 2) {
                                if (parentOrdinal == 3) {
                                    FocusResult result = dispatchChildren(parentFocus, direction);
                                    if (result != none) {
                                        childResult = result;
                                    }
                                    if (childResult == null) {
                                        return dispatchFocusEnter(parentFocus, direction);
                                    }
                                    return childResult;
                                }
                                BranchErrors.noMatch();
                                return null;
                            }
                            return FocusResult.Cancelled;
                        }
                        return dispatchChildren(parentFocus, direction);
                    }
                    return dispatchFocusEnter(parentFocus, direction);
                }
                BranchErrors.noMatch();
                return null;
            }
        }
        return none;
    }

    public static final void RenderListDefault(List items, Action onDismiss, Allocator onSelect, ComposerState composer) {
        RenderList(items, onDismiss, onSelect, composer, 48);
    }

    /**
     * Tries to make node the owner's active focus node and notifies each node whose state changes.
     * It returns true only if node is still the active focus node at the end, so any callback that
     * moves focus elsewhere makes it return false.
     */
    public static final boolean requestFocus(FocusNode node) {
        FocusOwnerImpl owner = (FocusOwnerImpl) ((AndroidOwner) NodeUtil.requireOwner(node)).getFocusOwner();
        FocusNode previous = owner.activeFocusNode();
        FocusState state = node.getFocusState();
        // When node is already focused, its onStateChanged is called with the same state on both
        // sides and the request succeeds.
        if (previous == node) {
            node.onStateChanged(state, state);
            return true;
        }
        // Proceeds only when the previous node exists and is not committed, when node is
        // committed, or when the owner's requestTracker is pending; otherwise the result is false.
        if (previous != null && !previous.committed || node.committed
                || ((FocusOwnerImpl) ((AndroidOwner) NodeUtil.requireOwner(node)).getFocusOwner()).requestTracker.isPending()) {
            // Collect the focus ancestors of the previously focused node.
            NodeVector previousAncestors;
            // previousAncestors gathers every focus ancestor of the previous node, nearest first.
            // It uses the same upward walk as dispatchChildren but collects all matches instead of
            // stopping at the first.
            if (previous != null) {
                previousAncestors = new NodeVector(new FocusNode[16]);
                if (!previous.selfNode.attached) {
                    Checks.illegalState("visitAncestors called on an unattached node");
                }
                UiNode current = previous.selfNode.parent;
                LayoutTreeNode layout = NodeUtil.requireLayoutNode(previous);
                while (layout != null) {
                    if ((((UiNode) layout.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                        for (; current != null; current = current.parent) {
                            if ((current.kindSet & 0x400) != 0) {
                                UiNode candidate = current;
                                NodeVector stack = null;
                                while (candidate != null) {
                                    if (candidate instanceof FocusNode) {
                                        previousAncestors.add((FocusNode) candidate);
                                    } else if ((candidate.kindSet & 0x400) != 0 && candidate instanceof DelegatingModifierNode) {
                                        UiNode delegate = ((DelegatingModifierNode) candidate).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++count == 1) {
                                                    candidate = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        stack = new NodeVector(new UiNode[16]);
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate);
                                                        candidate = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    candidate = NodeUtil.popOrNull(stack);
                                }
                            }
                        }
                    }
                    layout = layout.parentNode();
                    if (layout != null) {
                        NodeChain chain = layout.nodes;
                        if (chain != null) {
                            current = (TailNode) chain.tail;
                            continue;
                        }
                    }
                    current = null;
                }
            } else {
                previousAncestors = null;
            }
            // Collect the focus ancestors of this node that are not shared with the previous one.
            Object[] ancestors = new FocusNode[16];
            if (!node.selfNode.attached) {
                Checks.illegalState("visitAncestors called on an unattached node");
            }
            UiNode current = node.selfNode.parent;
            LayoutTreeNode layout = NodeUtil.requireLayoutNode(node);
            int previousOutside = 1;
            int ancestorCount = 0;
            while (layout != null) {
                if ((((UiNode) layout.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                    for (; current != null; current = current.parent) {
                        if ((current.kindSet & 0x400) != 0) {
                            UiNode candidate = current;
                            NodeVector stack = null;
                            while (candidate != null) {
                                if (candidate instanceof FocusNode) {
                                    FocusNode ancestor = (FocusNode) candidate;
                                    Boolean shared;
                                    if (previousAncestors != null) {
                                        shared = previousAncestors.remove(ancestor);
                                    } else {
                                        shared = null;
                                    }
                                    if (shared == null || !shared) {
                                        int newCount = ancestorCount + 1;
                                        // When full, the array grows to the larger of the needed
                                        // size and double its length, starting from 16, so appends
                                        // stay amortized constant time.
                                        if (ancestors.length < newCount) {
                                            int length = ancestors.length;
                                            Object[] grown = new Object[Math.max(newCount, length * 2)];
                                            System.arraycopy(ancestors, 0, grown, 0, length);
                                            ancestors = grown;
                                        }
                                        ancestors[ancestorCount] = ancestor;
                                        ancestorCount = newCount;
                                    }
                                    // previousOutside becomes 0 when the previous focus node is
                                    // itself an ancestor of node, which means it stays on the
                                    // focus path.
                                    if (ancestor == previous) {
                                        previousOutside = 0;
                                    }
                                } else if ((candidate.kindSet & 0x400) != 0 && candidate instanceof DelegatingModifierNode) {
                                    UiNode delegate = ((DelegatingModifierNode) candidate).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeVector(new UiNode[16]);
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate);
                                                    candidate = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                candidate = NodeUtil.popOrNull(stack);
                            }
                        }
                    }
                }
                layout = layout.parentNode();
                if (layout != null) {
                    NodeChain chain = layout.nodes;
                    if (chain != null) {
                        current = (TailNode) chain.tail;
                        continue;
                    }
                }
                current = null;
            }
            // When the previous node is outside node's path, hasFocusableAncestor must clear it
            // from that node downward, or the request fails.
            if (previousOutside == 0 || previous == null || hasFocusableAncestor(previous, false)) {
                BundleFactory.observeReads(node, new FocusBlock(3, node));
                // After observeReads, states 1 and 3 schedule an invalidation of node with the
                // owner, while states 0 and 2 do not.
                int ordinal = node.getFocusState().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                BranchErrors.noMatch();
                                return false;
                            }
                            ((FocusOwnerImpl) ((AndroidOwner) NodeUtil.requireOwner(node)).getFocusOwner()).scheduleInvalidation(node);
                        }
                    } else {
                        ((FocusOwnerImpl) ((AndroidOwner) NodeUtil.requireOwner(node)).getFocusOwner()).scheduleInvalidation(node);
                    }
                }
                FocusState inactive = FocusState.Inactive;
                FocusState active = FocusState.Active;
                // Notifications run in this order: the previous node goes from Active to Inactive;
                // ancestors losing focus go from ActiveParent to Inactive, outermost first; new
                // ancestors go to ActiveParent, outermost first, from Active for the previous node
                // and from Inactive otherwise; finally node goes from its old state to Active.
                if (previousOutside != 0 && previous != null) {
                    previous.onStateChanged(active, inactive);
                }
                FocusState activeParent = FocusState.ActiveParent;
                if (previousAncestors != null) {
                    int index = previousAncestors.size - 1;
                    Object[] content = previousAncestors.content;
                    if (index < content.length) {
                        for (; index >= 0; index--) {
                            FocusNode ancestor = (FocusNode) content[index];
                            // The check before each notification stops the sequence as soon as a
                            // callback has moved focus away from node.
                            if (owner.activeFocusNode() != node) {
                                return false;
                            }
                            ancestor.onStateChanged(activeParent, inactive);
                        }
                    }
                }
                ancestorCount--;
                if (ancestorCount < ancestors.length) {
                    for (; ancestorCount >= 0; ancestorCount--) {
                        FocusNode ancestor = (FocusNode) ancestors[ancestorCount];
                        if (owner.activeFocusNode() != node) {
                            return false;
                        }
                        ancestor.onStateChanged(ancestor == previous ? active : inactive, activeParent);
                    }
                }
                if (owner.activeFocusNode() == node) {
                    node.onStateChanged(state, active);
                    if (owner.activeFocusNode() == node) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final void RenderIconButtonDefault(PanelState state, Action onDismiss, ComposerState composer) {
        RenderIconButton(state, onDismiss, composer, 48);
    }

    /**
     * Reads exactly length bytes, looping because a single read may return fewer. When the stream
     * ends first, Checks.illegalState is called with the length in the message. A length of 0
     * returns an empty array without reading.
     */
    public static byte[] readFully(InputStream stream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int read;
        for (int offset = 0; offset < length; offset += read) {
            read = stream.read(buffer, offset, length - offset);
            if (read < 0) {
                Checks.illegalState(Texts.concat(length, "Not enough bytes to read: "));
                return null;
            }
        }

        return buffer;
    }

    /**
     * True when the item's config has no HIDDEN entry.
     */
    public static final boolean isNotEmpty(SemanticsItem item) {
        SemanticsConfig config = item.getConfig();
        SemanticsKey hiddenKey = SemanticsKeys.HIDDEN;
        return !config.entries.contains(hiddenKey);
    }

    /**
     * Inflates compressedSize bytes from the stream into a result of uncompressedSize bytes. Input
     * is fed in chunks of up to 2048 bytes, and each inflate call may fill only the space left in
     * result. The loop ends when the inflater finishes, needs a dictionary, or the counted input
     * reaches compressedSize. After that, the count must equal compressedSize and the inflater
     * must be finished, or IllegalStateException is thrown.
     */
    public static byte[] inflateStream(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();

        byte[] result;
        try {
            result = new byte[uncompressedSize];
            byte[] chunk = new byte[2048];
            int totalRead = 0;
            int totalInflated = 0;

            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                int read = stream.read(chunk);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " + compressedSize + " bytes");
                }

                inflater.setInput(chunk, 0, read);
                int space = uncompressedSize - totalInflated;

                try {
                    totalInflated += inflater.inflate(result, totalInflated, space);
                    // totalRead counts whole chunks as they are read, so the equality check below
                    // passes only when the reads add up to exactly compressedSize.
                    totalRead += read;
                } catch (DataFormatException e) {
                    // Corrupt input surfaces as an IllegalStateException carrying the
                    // DataFormatException's message.
                    throw new IllegalStateException(e.getMessage());
                }
            }

            if (totalRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead);
            }

            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() releases the inflater's native memory on every path, including the exceptions
            // thrown above.
            inflater.end();
        }

        return result;
    }

    /**
     * hasContent is 1 when any of these gives something: the first content description,
     * getDisplayText, getStatusText or hasErrorState. The item is shown when DialogUi.isHidden is
     * false and either its config merges descendants or it is eligible and has content.
     */
    public static final boolean shouldShowStatus(SemanticsItem item, Resources resources) {
        SemanticsConfig config = item.unmergedConfig;
        List descriptions = (List) config.entries.get(SemanticsKeys.CONTENT_DESCRIPTION);
        int hasContent = (descriptions != null ? (String) Lists.firstOrNull(descriptions) : null) == null && getDisplayText(item) == null
                && getStatusText(item, resources) == null && !hasErrorState(item) ? 0 : 1;
        return !DialogUi.isHidden(item) && (item.unmergedConfig.mergesDescendants || item.isEligible() && hasContent != 0);
    }

    /**
     * Little-endian: byte i lands at bit 8 * i and is masked to 0..255 so that negative bytes do
     * not sign-extend. The bytes 0x01, 0x02 give 0x0201, which is 513.
     */
    public static long readLittleEndianLong(InputStream stream, int length) throws IOException {
        byte[] bytes = readFully(stream, length);
        long value = 0L;

        for (int i = 0; i < length; ++i) {
            value += (long) (bytes[i] & 255) << i * 8;
        }

        return value;
    }

    /**
     * For each anchor, finds its group, reads the group's first data slot when the group has one,
     * and sets owner on that slot if it holds a RecomposeScope. A group with an empty data range
     * yields Slots.EMPTY and is left alone.
     */
    public static void assignCallbacks(SlotWriter writer, List anchors, CompositionOwner owner) {
        if (!anchors.isEmpty()) {
            int size = anchors.size();
            for (int i = 0; i < size; i++) {
                int group = writer.anchorIndex((Anchor) anchors.get(i));
                int address = writer.groupAddress(group);
                int dataIndex = writer.dataIndex(writer.groups, address);
                Object slot;
                // The slot exists only when the group's data start lies below the slots end
                // computed from the next group's address.
                if (dataIndex < writer.slotsEnd(writer.groups, writer.groupAddress(group + 1))) {
                    int slotAddress = writer.dataAddress(dataIndex);
                    slot = writer.slots[slotAddress];
                } else {
                    slot = Slots.EMPTY;
                }

                RecomposeScope scope;
                if (slot instanceof RecomposeScope) {
                    scope = (RecomposeScope) slot;
                } else {
                    scope = null;
                }

                if (scope != null) {
                    scope.owner = owner;
                }
            }
        }
    }

    /**
     * Quantizes a 2D vector into two ints packed in a long. Magnitudes up to 0.02 give 0. Larger
     * ones are rescaled so that 0.02 maps to 0 and 1 stays 1 with the direction kept, then snapped
     * by encodeOctant and scaled to -32767..32767. The vector (1, 0) has scale 1, snaps to (1, 0),
     * and yields 32767 in the high half and 0 in the low half.
     */
    public static final long encodeVector(float x, float y, SnapMode mode) {
        float magnitude = (float) Math.hypot(x, y);
        if (!(magnitude <= 0.02F) && magnitude != 0.0F) {
            float scale = (magnitude - 0.02F) / 0.98F / magnitude;
            long snapped = encodeOctant(Ranges.clamp(x * scale, -1.0F, 1.0F), Ranges.clamp(y * scale, -1.0F, 1.0F), mode);
            // Each snapped half is unpacked and clamped to [-1, 1] again before scaling. The low
            // int is masked so that a negative value does not fill the high half.
            return (long) NodeUtil.roundToInt(Ranges.clamp(Float.intBitsToFloat((int) (snapped >> 32)), -1.0F, 1.0F) * 32767.0F) << 32
                    | NodeUtil.roundToInt(Ranges.clamp(Float.intBitsToFloat((int) snapped), -1.0F, 1.0F) * 32767.0F) & 0xffffffffL;
        }

        return 0L;
    }

    /**
     * Returns an immutable one-element set, on which add or remove throws
     * UnsupportedOperationException.
     */
    public static Set singleSet(Object element) {
        return Collections.singleton(element);
    }

    /**
     * A one-axis form of encodeVector's dead zone. Values of 0.02 or less give 0, and 1 gives
     * 32767. Values in between scale linearly after subtracting 0.02 and dividing by 0.98, and
     * values above 1 are clamped to 32767.
     */
    public static final int encodeScalar(float value) {
        if (value <= 0.02F) {
            return 0;
        }

        return NodeUtil.roundToInt(Ranges.clamp((value - 0.02F) / 0.98F, 0.0F, 1.0F) * 32767.0F);
    }

    /**
     * On success the source gets result. On failure it gets a ResolvableApiError when status.s is
     * non-null and an ApiError otherwise, each built from the status.
     */
    public static void completeTask(Status status, Object result, TaskSource source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(status.s != null ? new ResolvableApiError(status) : new ApiError(status));
        }
    }

    /**
     * ensureLoaded must run before count is read. A snapshot with no entries is replaced by the
     * shared ItemSnapshot.EMPTY.
     */
    public static ItemSnapshot requireNonEmpty(ItemSnapshot snapshot) {
        LazyMap map = snapshot.map;
        map.ensureLoaded();
        if (map.count > 0) {
            return snapshot;
        } else {
            return ItemSnapshot.EMPTY;
        }
    }

    // Snaps a direction to an axis or a diagonal depending on the mode.
    public static final long encodeOctant(float x, float y, SnapMode mode) {
        float absX = Math.abs(x);
        float absY = Math.abs(y);
        float max = Math.max(absX, absY);
        // A zero vector has no direction, and returning early avoids dividing by zero when ratio
        // is computed.
        if (max == 0.0F) {
            return packFloats(x, y);
        }
        // ratio is the smaller component over the larger: 0 on an axis and 1 on an exact diagonal.
        // Mode ordinal 0 snaps to the axis at 0.176327 or below and to a diagonal at 0.700208 or
        // above, leaving the vector unchanged in between. Ordinal 1 always snaps, to the axis at
        // 0.414214 or below and to a diagonal above it. Ordinal 2 never snaps.
        float ratio = Math.min(absX, absY) / max;
        int ordinal = mode.ordinal();
        int diagonal = 0;
        int axis = 1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    BranchErrors.noMatch();
                    return 0L;
                }
                axis = 0;
            } else {
                if (ratio <= 0.414214F) {
                    diagonal = 1;
                }
                axis = diagonal;
                diagonal ^= 1;
            }
        } else {
            axis = ratio <= 0.176327F ? 1 : 0;
            if (ratio >= 0.700208F) {
                diagonal = 1;
            }
        }
        // Axis snapping keeps the larger component and zeroes the other, and a tie keeps x. With
        // mode 0, (1, 0.1) has ratio 0.1 and becomes (1, 0).
        if (axis != 0) {
            if (absX >= absY) {
                return packFloats(x, 0.0F);
            }
            return packFloats(0.0F, y);
        }
        // Diagonal snapping keeps the length and the signs but makes both components equal: (1,
        // 0.8) has a length of about 1.2806, so both become about 0.9055.
        if (diagonal != 0) {
            float component = (float) Math.hypot(x, y) * 0.707107F;
            return packFloats(x < 0.0F ? -component : component, y < 0.0F ? -component : component);
        }
        return packFloats(x, y);
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            Checks.illegalArgument(message);
        }
    }

    /**
     * Three-way sign with hysteresis: a magnitude of 0.4 is needed to enter +1 or -1, but once
     * there the sign holds down to 0.2. With previous 1, a value of 0.3 stays 1; with previous 0,
     * 0.3 gives 0; and 0.1 gives 0 either way.
     */
    public static final int signWithHysteresis(float value, int previous) {
        byte sign;
        if (value >= 0.4F) {
            sign = 1;
        } else if (value <= -0.4F) {
            sign = -1;
        } else if (previous == 1 && value >= 0.2F) {
            sign = 1;
        } else if (previous == -1 && value <= -0.2F) {
            sign = -1;
        } else {
            sign = 0;
        }

        return sign;
    }

    /**
     * Throws IllegalStateException when called on a thread other than the handler's looper thread.
     * A thread without a looper is reported as "null current looper". The builder is pre-sized for
     * both names plus the fixed text.
     */
    public static void checkLooper(Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            String currentName;
            if (looper != null) {
                currentName = looper.getThread().getName();
            } else {
                currentName = "null current looper";
            }

            String expectedName = handler.getLooper().getThread().getName();
            int expectedLength = String.valueOf(expectedName).length();
            int currentLength = String.valueOf(currentName).length();
            StringBuilder builder = new StringBuilder(expectedLength + 35 + 1 + currentLength);
            Strings.appendAll(builder, "Must be called on ", expectedName, " thread, but got ", currentName);
            builder.append(".");
            String message = builder.toString();
            throw new IllegalStateException(message);
        }
    }

    /**
     * Builds a chunk with an 8-byte header: a big-endian int holding the total size, header
     * included, then the first four UTF-8 bytes of type. Every payload's remaining bytes follow in
     * list order, so payloads of 10 and 6 bytes give a size of 24. type must encode to at least
     * four bytes, or put throws IndexOutOfBoundsException, and the payload buffers are consumed.
     */
    public static ByteBuffer buildChunk(String type, List payloads) {
        int size = 8;

        for (int i = 0; i < payloads.size(); i++) {
            size += ((ByteBuffer) payloads.get(i)).remaining();
        }

        ByteBuffer chunk = ByteBuffer.allocate(size);
        chunk.putInt(size);
        byte[] typeBytes = type.getBytes(StandardCharsets.UTF_8);
        chunk.put(typeBytes, 0, 4);

        for (int i = 0; i < payloads.size(); ++i) {
            ByteBuffer payload = (ByteBuffer) payloads.get(i);
            chunk.put(payload);
        }

        ((Buffer) chunk).flip();
        // The preceding flip makes the chunk readable from position 0 up to the written size.
        return chunk;
    }

    /**
     * Passes only on the main looper's thread. Any other thread, including one with no looper,
     * goes to Checks.illegalState with message.
     */
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return;
        }

        Checks.illegalState(message);
    }

    public static ByteBuffer buildChunkWithBuffer(String type, ByteBuffer payload) {
        byte[] typeBytes = type.getBytes(StandardCharsets.UTF_8);
        return buildChunkBytes(typeBytes, payload);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both go to Checks.illegalArgument.
     */
    public static void checkNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            return;
        }

        Checks.illegalArgument("Given String is empty or null");
    }

    /**
     * Uses the same layout as buildChunk for a single payload, so 12 payload bytes give a size of
     * 20. remaining() is read for the allocation and for the size field before put consumes the
     * payload, so both see the same value.
     */
    public static ByteBuffer buildChunkBytes(byte[] type, ByteBuffer payload) {
        ByteBuffer chunk = ByteBuffer.allocate(payload.remaining() + 8);
        chunk.putInt(payload.remaining() + 8);
        chunk.put(type, 0, 4);
        chunk.put(payload);
        ((Buffer) chunk).flip();
        return chunk;
    }

    public static void checkNotEmptyWithMessage(String value, String message) {
        if (!TextUtils.isEmpty(value)) {
            return;
        }

        Checks.illegalArgument(message);
    }

    /**
     * Writes the lowest length bytes of value, least significant first: 513 with length 2 gives
     * 0x01, 0x02.
     */
    public static void writeLittleEndian(ByteArrayOutputStream stream, long value, int length) throws IOException {
        byte[] bytes = new byte[length];

        for (int i = 0; i < length; ++i) {
            bytes[i] = (byte) ((int) (value >> i * 8 & 255L));
        }

        stream.write(bytes);
    }

    /**
     * A null value goes to NullChecks.fail with the fixed text "null reference".
     */
    public static void checkNotNull(Object value) {
        if (value != null) {
            return;
        }

        NullChecks.fail("null reference");
    }

    /**
     * Only the low 16 bits are written, low byte first: 0x1234 becomes 0x34, 0x12.
     */
    public static void writeShort(ByteArrayOutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, (long) value, 2);
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        if (value != null) {
            return;
        }

        NullChecks.fail(message);
    }

    public static void checkStateWithMessage(String message, boolean condition) {
        if (!condition) {
            Checks.illegalState(message);
        }

    }

    /**
     * Adds in long, where the true sum of two ints always fits, and then checks whether narrowing
     * to int changes it. Integer.MAX_VALUE + 1 gives 2147483648, which narrows to -2147483648, so
     * an ArithmeticException naming both operands is thrown.
     */
    public static int checkedAdd2(int first, int second) {
        long sum = (long) first + (long) second;
        int result = (int) sum;
        if (sum != (long) result) {
            throw new ArithmeticException(StringFormat.concat("overflow: checkedAdd(", first, ", ", second, ")"));
        }

        return result;
    }

    // Picks the most trustworthy frame rate: header, then measurement, then the server values.
    public static FrameRateInfo resolveFrameRate(FrameRateHints hints) {
        HeaderRate header = hints.header;
        // A header counts only when it is present, has a known scan type and has a valid fps.
        if (header == null || header.scanType == ScanType.UNKNOWN || !isValidFrameRate(header.fps)) {
            header = null;
        }
        boolean doubled = false;
        if (header != null) {
            double fps = header.fps;
            // Interlaced headers within 0.05 of 25 or of 29.97002997002997 are reported at twice
            // the rate with the doubled flag set, so 25 becomes 50.
            if (ViewHelper.isInterlaced(header.scanType) && (Math.abs(fps - 25.0) <= 0.05 || Math.abs(fps - 29.97002997002997) <= 0.05)) {
                doubled = true;
            }
            return new FrameRateInfo((float) (doubled ? fps * 2.0 : fps), FrameRateSource.HEADER, doubled);
        }
        IntervalClassification measurement = hints.measurement;
        Double measured;
        if (measurement != null) {
            measured = measurement.frameRate;
            // Pattern ordinal 0 starts from averageFrameRate and may replace it with frameRate
            // divided by the first residue count's key. That happens when the key is at least 1
            // and the dominant duration lies within 1% of the duration the candidate implies. For
            // example, frameRate 60 with key 2 gives 30 and an expected 33,333.3 µs; a dominant
            // duration of 33,367 differs by about 0.1%, so 30 is used. Ordinals 1 and 2 keep
            // frameRate, and ordinal 3 drops the measurement.
            int ordinal = measurement.pattern.ordinal();
            if (ordinal == 0) {
                double estimate = measurement.averageFrameRate;
                if (measured != null) {
                    double average = measured;
                    Pair first = (Pair) Lists.firstOrNull(measurement.residueCounts);
                    if (first != null) {
                        int divisor = ((Number) first.getFirst()).intValue();
                        Integer positiveDivisor = divisor;
                        if (divisor < 1) {
                            positiveDivisor = null;
                        }
                        if (positiveDivisor != null) {
                            double candidate = average / positiveDivisor.intValue();
                            double expected = 1E06 / candidate;
                            long frameDuration = measurement.dominantDurationUs;
                            if (frameDuration > 0L && Math.abs(frameDuration - expected) / expected <= 0.01) {
                                estimate = candidate;
                            }
                        }
                    }
                }
                measured = estimate;
            } else if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    BranchErrors.noMatch();
                    return null;
                }
                measured = null;
            } else if (measured == null) {
                measured = null;
            }
        } else {
            measured = null;
        }
        if (measurement != null && measured != null) {
            double measuredRate = measured;
            Double average = measurement.frameRate;
            if (average != null && isValidFrameRate(average) && isValidFrameRate(measuredRate)) {
                int sampleCount = measurement.count;
                // A measured rate is accepted when both it and frameRate are valid and there are
                // at least 120 samples, or at least 12 for the UNIFORM pattern.
                if (sampleCount >= 120 || measurement.pattern == IntervalPattern.UNIFORM && sampleCount >= 12) {
                    return new FrameRateInfo((float) measured.doubleValue(), FrameRateSource.MEASURED, false);
                }
            }
        }
        // Server values are tried in the order real, average, hint, each used only when valid.
        // When none is valid, a FrameRateInfo with a null rate and source NONE is returned.
        Number realRate = hints.realRate;
        if (realRate == null || !isValidFrameRate(realRate.floatValue())) {
            realRate = null;
        }
        if (realRate != null) {
            float rate = realRate.floatValue();
            return new FrameRateInfo(rate, FrameRateSource.SERVER_REAL, false);
        }
        Number averageRate = hints.averageRate;
        if (averageRate == null || !isValidFrameRate(averageRate.floatValue())) {
            averageRate = null;
        }
        if (averageRate != null) {
            float rate = averageRate.floatValue();
            return new FrameRateInfo(rate, FrameRateSource.SERVER_AVERAGE, false);
        }
        Number hintRate = hints.hintRate;
        if (hintRate == null || !isValidFrameRate(hintRate.floatValue())) {
            hintRate = null;
        }
        if (hintRate != null) {
            float rate = hintRate.floatValue();
            return new FrameRateInfo(rate, FrameRateSource.SERVER_HINT, false);
        }
        return new FrameRateInfo(null, FrameRateSource.NONE, false);
    }

    /**
     * Clears focus from node downward and reports whether that worked. States 0 and 3 succeed at
     * once, and state 2 returns forced. State 1 first clears its focused child, where a missing
     * child counts as cleared, and on success calls onStateChanged(ActiveParent, Inactive) on the
     * node itself. requestFocus calls it with forced set to false.
     */
    public static final boolean hasFocusableAncestor(FocusNode node, boolean forced) {
        int ordinal = node.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode child = CommonUtil.activeChild(node);
                if (child != null ? hasFocusableAncestor(child, forced) : true) {
                    node.onStateChanged(FocusState.ActiveParent, FocusState.Inactive);
                    return true;
                }
                return false;
            }

            if (ordinal == 2) {
                return forced;
            }

            if (ordinal != 3) {
                BranchErrors.noMatch();
                return false;
            }
        }

        return true;
    }

    public abstract Object getValue();

    public abstract MiscUtils createWithLabel(Allocator handler, String label);

    public MiscUtils() {}
}
