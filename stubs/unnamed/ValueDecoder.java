// Stands in for Compose's saver restore lambdas: each kind rebuilds a value of one type from its saveable form.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class ValueDecoder implements Allocator {
    public final int kind;

    public ValueDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object map(Object saved) {
        return decode(kind == 28 ? 'i' : 'T', saved);
    }

    static Object decode(char type, Object saved) {
        if (saved == null) {
            return null;
        }
        switch (type) {
            case 'L':
                return new ArrayList((List) saved);
            case 'S':
                return new LinkedHashSet((List) saved);
            case 'A':
                return ((List) saved).toArray();
            case 'M':
                List entries = (List) saved;
                Map map = new LinkedHashMap();
                for (int i = 0; i + 1 < entries.size(); i += 2) {
                    map.put(entries.get(i), entries.get(i + 1));
                }
                return map;
            case 'E':
                List names = (List) saved;
                try {
                    return Enum.valueOf((Class) Class.forName((String) names.get(0)), (String) names.get(1));
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException(e);
                }
            case 'O':
                return saved;
            case 'l':
                return Long.valueOf((String) saved);
            case 'i':
                return Integer.valueOf((String) saved);
            case 'h':
                return Short.valueOf((String) saved);
            case 'b':
                return Byte.valueOf((String) saved);
            case 'd':
                return Double.valueOf((String) saved);
            case 'f':
                return Float.valueOf((String) saved);
            case 'z':
                return Boolean.valueOf((String) saved);
            case 'c':
                return ((String) saved).charAt(0);
            default:
                return saved;
        }
    }
}
