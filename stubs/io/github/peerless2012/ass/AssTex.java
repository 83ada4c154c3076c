// Stands in for libass's rendered image: a bitmap, where it goes, and its colour (RGBA, alpha inverted).
package io.github.peerless2012.ass;

import android.graphics.Bitmap;

public final class AssTex {
    private final Bitmap bitmap;
    private final int x;
    private final int y;
    private final int color;

    public AssTex(Bitmap bitmap, int x, int y, int color) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.color = color;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getColor() {
        return color;
    }
}
