// Stands in for protobuf-lite's GeneratedMessageLite, the base of the generated messages. The served runtime
// builds a schema from each message's info string, which these messages carry blank, so this one copies a
// message's declared fields instead.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage {
    public static final Map<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int methodToInvoke, GeneratedMessage arg);

    public final MessageBuilder toBuilder() {
        MessageBuilder builder = (MessageBuilder) dynamicMethod(5, null);
        builder.copyFrom(this);
        return builder;
    }

    final void copyFieldsFrom(GeneratedMessage other) {
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(this, field.get(other));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
