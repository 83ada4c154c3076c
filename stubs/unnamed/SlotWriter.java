// Stand-in for Compose's SlotWriter: groups[g] is where group g's data starts in slots.
package unnamed;

public final class SlotWriter {
    public final int[] groups;
    public final Object[] slots;

    public SlotWriter(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
    }

    public int anchorIndex(Anchor anchor) {
        return anchor.location;
    }

    /**
     * There is no gap here, so addresses equal indices, while Compose skips its gap.
     */
    public int groupAddress(int group) {
        return group;
    }

    public int dataIndex(int[] groups, int address) {
        return address < groups.length ? groups[address] : slots.length;
    }

    public int slotsEnd(int[] groups, int address) {
        return dataIndex(groups, address);
    }

    public int dataAddress(int index) {
        return index;
    }
}
