// Stands in for libass's rendered frame: its images, and 0 when it is the same as the frame before.
package io.github.peerless2012.ass;

public final class AssFrame {
    private final AssTex[] images;
    private final int changed;

    public AssFrame(AssTex[] images, int changed) {
        this.images = images;
        this.changed = changed;
    }

    public AssTex[] getImages() {
        return images;
    }

    public int getChanged() {
        return changed;
    }
}
