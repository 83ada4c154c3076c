/*
 * Shows how FailedCheck.getValue depends on its FailureMode. STRICT throws the exception stored in
 * the check, LOG writes the message under the "pm4" tag and returns null, and QUIET returns null
 * without logging. createWithLabel hands back the same failed instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FailedCheckTest {
    @Test
    public void failureModesThrowLogOrStayQuiet() {
        FailedCheck strict = new FailedCheck("tablet", "Not a fold", null, FailureMode.STRICT);
        CheckException error = assertThrows(CheckException.class, strict::getValue);
        // The thrown exception is the one the check holds, not a new one made per call.
        assertSame(strict.exception, error);
        assertEquals("Not a fold value: tablet", error.getMessage());

        // Clears the log so that only this check's output is counted.
        ShadowLog.clear();
        assertNull(new FailedCheck("tablet", "Not a fold", null, FailureMode.LOG).getValue());
        assertEquals("Not a fold value: tablet", ShadowLog.getLogsForTag("pm4").get(0).msg);

        ShadowLog.clear();
        FailedCheck quiet = new FailedCheck("tablet", "Not a fold", null, FailureMode.QUIET);
        assertNull(quiet.getValue());
        assertEquals(0, ShadowLog.getLogsForTag("pm4").size());
        // Relabeling a failed check returns it unchanged.
        assertSame(quiet, quiet.createWithLabel(value -> value, "label"));
    }
}
