/*
 * IntSerializer writes an int through an encoder lambda and reads it through a decoder lambda; 3.9
 * is written as 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntSerializerTest {
    @Test
    public void writesAndReadsAnIntThroughAnEncoderAndDecoder() {
        int[] written = new int[1];
        IntSerializer.INSTANCE.serialize(value -> written[0] = value, 3.9);
        assertEquals(3, written[0]);
        assertEquals(3, IntSerializer.INSTANCE.deserialize(() -> written[0]));
    }
}
