/*
 * Failed-check result that keeps the checked value, a message and a failure mode, and builds a
 * CheckException up front whose stack trace omits its two innermost frames. getValue then acts on
 * the mode: it throws that exception, logs the message and returns null, or just returns null.
 * createWithLabel returns the same object, so the failure passes through any transform unchanged.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;

public final class FailedCheck extends MiscUtils {

    public final Object value;

    public final String message;

    public final FailureMode mode;

    public final CheckException exception;

    public FailedCheck(Object value, String message, FailureInfo info, FailureMode mode) {
        super();
        // value and mode must not be null; getClass throws NullPointerException for either.
        value.getClass();
        mode.getClass();
        this.value = value;
        this.message = message;
        this.mode = mode;
        CheckException checkException = new CheckException(message + " value: " + value);
        StackTraceElement[] stackTrace = checkException.getStackTrace();
        stackTrace.getClass();
        // Drop the two innermost frames.
        int count = stackTrace.length - 2;
        int kept = count >= 0 ? count : 0;
        if (kept < 0) {
            Checks.illegalArgument(StringFormat.concat("Requested element count ", kept, " is less than zero."));
            throw null;
        }
        // For a 5-frame trace kept is 3 and elements 2 to 4 survive, while a trace of 2 or fewer
        // frames becomes empty.
        Collection trimmed = kept == 0 ? EmptyValues.list : stackTrace.length <= kept ? ArrayOps.toList(stackTrace) : kept == 1 ? MediaTimeline.singletonList(stackTrace[stackTrace.length - 1]) : Arrays.asList(ArrayOps.copyRange(stackTrace, stackTrace.length - kept, stackTrace.length));
        trimmed.getClass();
        Object[] array = trimmed.toArray(new StackTraceElement[0]);
        array.getClass();
        checkException.setStackTrace((StackTraceElement[]) array);
        this.exception = checkException;
    }

    @Override
    public final Object getValue() {
        try {
            FailureMode failureMode = this.mode;
            CheckException checkException = this.exception;
            Object obj = this.value;
            int ordinal = failureMode.ordinal();
            if (ordinal == 0) {
                // The same exception instance, built in the constructor, is thrown on every call
                // in this mode.
                throw checkException;
            }
            if (ordinal == 1) {
                obj.getClass();
                Log.d("pm4", this.message + " value: " + obj);
                return null;
            }
            if (ordinal != 2) {
                BranchErrors.noMatch();
                return null;
            }
            return null;
        } catch (Throwable thrown) {
            // Passes whatever was caught on unchanged, checked exceptions included, without
            // wrapping it.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public final MiscUtils createWithLabel(Allocator transform, String s) {
        return this;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
