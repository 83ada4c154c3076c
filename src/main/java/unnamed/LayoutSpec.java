/*
 * Four ints set once at construction: a width and height, plus a left and top offset.
 */
package unnamed;

public final class LayoutSpec {
    public final int width;
    public final int height;
    public final int left;
    public final int top;

    public LayoutSpec(int width, int height, int left, int top) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }
}
