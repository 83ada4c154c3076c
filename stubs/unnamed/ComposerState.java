// Stand-in for Compose's Composer: remembers values in slots across compositions and renders into a flat list of texts and buttons.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ComposerState {
    public final List<UiElement> elements = new ArrayList<>();
    private final List<Object> slots = new ArrayList<>();
    private int cursor;
    private int depth;

    /**
     * The key is ignored here and the cursor resets only at the outermost group, where Compose
     * keys each group's own slots.
     */
    public void startRestartGroup(int key) {
        if (depth++ == 0) {
            cursor = 0;
        }
    }

    public RecomposeScope endRestartGroup() {
        depth--;
        return new RecomposeScope();
    }

    private Object swap(Object value) {
        Object previous = rememberedValue();
        slots.set(cursor - 1, value);
        return previous;
    }

    public boolean changed(Object value) {
        return !Objects.equals(swap(value), value);
    }

    public boolean changedInstance(Object value) {
        return swap(value) != value;
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public Object rememberedValue() {
        if (cursor == slots.size()) {
            slots.add(Slots.EMPTY);
        }
        return slots.get(cursor++);
    }

    public void updateRememberedValue(Object value) {
        slots.set(cursor - 1, value);
    }

    // A skipped group keeps what it rendered last time.
    public boolean shouldExecute(int force, boolean changed) {
        boolean execute = force != 0 || changed;
        if (execute && depth == 1) {
            elements.clear();
        }
        return execute;
    }

    /**
     * Empty here, whereas Compose's skipToGroupEnd moves its slot reader past the skipped group.
     */
    public void skipToGroupEnd() {
    }

    public void text(String text) {
        elements.add(new UiElement(text, null));
    }

    // The button's label is the text that its content renders.
    public void button(Action onClick, Object content) {
        int start = elements.size();
        ((BinaryFunction) content).invoke(this, 0);
        List<UiElement> inner = elements.subList(start, elements.size());
        StringBuilder label = new StringBuilder();
        for (UiElement element : inner) {
            label.append(element.text);
        }
        inner.clear();
        elements.add(new UiElement(label.toString(), onClick));
    }

    public Object click(String label) {
        for (UiElement element : elements) {
            if (element.onClick != null && element.text.equals(label)) {
                return element.onClick.run();
            }
        }
        throw new IllegalArgumentException("No button " + label);
    }
}
