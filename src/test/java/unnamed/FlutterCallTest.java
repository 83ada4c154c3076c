/*
 * Tests two Flutter call adapters against a fake MethodChannel.Result that records each reply in
 * replies. MethodCallRequest exposes the call's method name and arguments and answers through the
 * given result. ReplySuccessContinuation answers success(null) when invoked, and when resumed with
 * a failure it rethrows it without replying.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import org.junit.Test;

public class FlutterCallTest {
    private final List<Object> replies = new ArrayList<>();
    /**
     * Each callback appends a value or a marker, so the tests can check both the kind and the
     * number of replies.
     */
    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override
        public void success(Object value) {
            replies.add(value);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            replies.add("error " + errorCode);
        }

        @Override
        public void notImplemented() {
            replies.add("notImplemented");
        }
    };

    @Test
    public void methodCallRequestReadsArgumentsAndAnswersThroughItsResult() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("sql", "SELECT 1");
        // The key is present with a null value; the next request shows that without the key
        // hasTransactionId is false, so presence of the key is what counts.
        arguments.put("transactionId", null);
        MethodCallRequest request = new MethodCallRequest(new MethodCall("query", arguments), result);
        assertEquals("query", request.getMethodName());
        assertEquals("SELECT 1", request.getArgument("sql"));
        assertTrue(request.hasTransactionId());
        assertFalse(new MethodCallRequest(new MethodCall("query", new HashMap<>()), result).hasTransactionId());
        request.getResult().success(42);
        assertEquals(List.of(42), replies);
    }

    @Test
    public void replySuccessContinuationAnswersSuccessNullUnlessResumedWithAFailure() {
        ReplySuccessContinuation lambda = new ReplySuccessContinuation(result, null);
        // invoke returns UnitValue.INSTANCE and sends exactly one success(null).
        assertSame(UnitValue.INSTANCE, lambda.invoke(null, null));
        assertEquals(1, replies.size());
        assertEquals(null, replies.get(0));

        IllegalStateException failure = new IllegalStateException("closed");
        try {
            // createFailure wraps the exception as a Kotlin Result failure. The same exception
            // object must come back out, and no second reply may be sent.
            lambda.invokeSuspend(ResultKt.createFailure(failure));
            fail();
        } catch (IllegalStateException e) {
            assertSame(failure, e);
        }
        assertEquals(1, replies.size());
    }
}
