// Stands in for Compose's saver save lambdas: each kind turns a value of one type into its saveable form.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class ValueEncoder implements BinaryFunction {
    private static final String TYPES = "             TLMSAhOsOEldfhbcb";

    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return encode(TYPES.charAt(kind), value);
    }

    static Object encode(char type, Object value) {
        if (value == null) {
            return null;
        }
        switch (type) {
            case 'L':
            case 'S':
                return new ArrayList((Collection) value);
            case 'A':
                return new ArrayList(Arrays.asList((Object[]) value));
            case 'M':
                ArrayList entries = new ArrayList();
                for (Object entry : ((Map) value).entrySet()) {
                    entries.add(((Map.Entry) entry).getKey());
                    entries.add(((Map.Entry) entry).getValue());
                }
                return entries;
            case 'E':
                Enum constant = (Enum) value;
                return new ArrayList(Arrays.asList(constant.getDeclaringClass().getName(), constant.name()));
            case 'O':
                return value;
            default:
                return String.valueOf(value);
        }
    }
}
