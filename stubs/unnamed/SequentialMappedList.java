// Stands in for Guava's Lists.TransformingSequentialList: a live view mapping each element.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class SequentialMappedList extends AbstractList {
    private final ElementMapper mapper;
    private final List list;

    public SequentialMappedList(ElementMapper mapper, List list) {
        this.mapper = mapper;
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return mapper.apply(list.get(index));
    }

    @Override
    public int size() {
        return list.size();
    }
}
