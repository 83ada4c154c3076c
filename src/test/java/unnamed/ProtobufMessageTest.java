/*
 * Builds messages by reflection and checks that a message's builder produces a separate copy
 * carrying its field values. withField and read reach fields declared on the message's runtime
 * class, so the test depends on those exact field names. One instance of each class is constructed
 * first because the lookups that follow expect defaultInstances to hold both defaults by then.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class ProtobufMessageTest {
    /**
     * getDeclaredField only finds fields declared on the runtime class itself, not inherited ones,
     * so a name held by a superclass throws NoSuchFieldException.
     */
    private static GeneratedMessage withField(GeneratedMessage defaultInstance, String name, int value) throws Exception {
        GeneratedMessage message = (GeneratedMessage) defaultInstance.dynamicMethod(4, null);
        Field field = message.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(message, value);
        return message;
    }

    private static int read(GeneratedMessage message, String name) throws Exception {
        Field field = message.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(message);
    }

    @Test
    public void messagesBuildAndCopyThroughTheirBuilders() throws Exception {
        new ProtobufMessage();
        new GeneratedMessageImpl();
        GeneratedMessage protobufDefault = GeneratedMessage.defaultInstances.get(ProtobufMessage.class);
        GeneratedMessage implDefault = GeneratedMessage.defaultInstances.get(GeneratedMessageImpl.class);
        assertSame(protobufDefault, protobufDefault.dynamicMethod(6, null));

        GeneratedMessage message = withField(protobufDefault, "flags_", 5);
        MessageBuilder builder = message.toBuilder();
        GeneratedMessage copy = builder.build();
        assertNotSame(message, copy);
        assertEquals(5, read(copy, "flags_"));
        assertNotSame(copy, builder.build());
        // The default still reads 0, so the message withField changed was a separate object from
        // the default.
        assertEquals(0, read(protobufDefault, "flags_"));

        MessageBuilder implBuilder = withField(implDefault, "tertiaryValue", 9).toBuilder();
        assertTrue(implBuilder instanceof ConcreteMessageBuilder);
        assertEquals(9, read(implBuilder.build(), "tertiaryValue"));
    }
}
