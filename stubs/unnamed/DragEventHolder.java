// Stands in for Compose's DragAndDropEvent, which wraps the platform DragEvent.
package unnamed;

public final class DragEventHolder {
    public Object platformEvent;
}
