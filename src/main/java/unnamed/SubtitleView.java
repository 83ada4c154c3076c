/*
 * Custom View that renders ASS subtitle frames on a background thread and draws the composed
 * bitmap. Attaching to a window creates a single-thread executor and registers requestRender with
 * the SubtitleEngine. requestRender records the playback time, and scheduleRender queues
 * renderTask unless one is already flagged. renderAndUpdate renders under the engine lock,
 * composes textures outside it, then stores a CachedFrame and posts an invalidate. onDraw shows
 * that frame only when it is marked current for the current source, and frameVersion lets results
 * made for an older source be set aside.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import io.github.peerless2012.ass.AssFrame;
import io.github.peerless2012.ass.AssRender;
import io.github.peerless2012.ass.AssTex;
import io.github.peerless2012.ass.AssTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SubtitleView extends View {
    public final SubtitleEngine provider;
    public final SubtitleState trackUpdater;
    /**
     * Render time in microseconds, written by requestRender and read once at the start of each
     * renderAndUpdate.
     */
    public volatile long timeUs;
    public final Paint colorPaint;
    public final BitmapPool bitmapPool;
    public final Object frameLock;
    public AssRender renderer;
    public volatile boolean hasSource;
    public volatile Object currentSource;
    /**
     * Bumped by setSource when the source changes or reappears after being null; a render becomes
     * the shown frame only if its version still matches.
     */
    public volatile int frameVersion;
    public volatile long timeOffsetUs;
    public final Paint drawPaint;
    /**
     * Latest render result; onDraw draws it only while current is true and its source is
     * currentSource.
     */
    public volatile CachedFrame cachedFrame;
    /**
     * While set, scheduleRender submits nothing more; it is cleared on rejection, when there is no
     * executor, and in release.
     */
    public final AtomicBoolean renderScheduled;
    public final AtomicBoolean renderPending;
    public ExecutorService renderExecutor;
    public volatile boolean rendering;
    public volatile boolean destroyed;
    public volatile boolean primaryVisible;
    public Allocator onInkChanged;
    /**
     * Last list of drawn rectangles reported to onInkChanged, compared by equals in onDraw.
     */
    public List inkRects;
    public volatile float fontScale;
    public float appliedFontScale;
    /**
     * Last requested time, kept so setFontScale can render the same moment again.
     */
    public volatile Long pendingTimeMs;
    public final RenderTask renderTask;

    public SubtitleView(Context context, SubtitleEngine subtitleProvider, SubtitleState trackUpdater) {
        super(context);
        // Throws NullPointerException at once when context is null.
        context.getClass();
        this.provider = subtitleProvider;
        this.trackUpdater = trackUpdater;
        final Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.colorPaint = paint;
        this.bitmapPool = new BitmapPool(0);
        this.frameLock = new Object();
        this.drawPaint = new Paint();
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.renderScheduled = atomicBoolean;
        final AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
        this.renderPending = atomicBoolean2;
        this.primaryVisible = true;
        this.fontScale = 1.0f;
        this.appliedFontScale = 1.0f;
        this.renderTask = new RenderTask(14, this);
        // A View with willNotDraw set skips onDraw, so the flag is cleared here.
        this.setWillNotDraw(false);
        this.inkRects = EmptyValues.list;
    }

    /**
     * Merges the frame's textures into one bitmap sized to the union of every non-empty texture
     * rectangle. Textures at (10,20) sized 30x5 and (15,40) sized 20x10 give left 10, top 20 and a
     * 30x30 bitmap, with the textures drawn at (0,0) and (5,20). Returns null when no texture has
     * a live, non-empty bitmap.
     */
    public final RenderedBitmap composeTextures(AssTex[] textures) {
        try {
            ArrayList<Rect> rects = new ArrayList<>(textures.length);
            int right = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (AssTex tex : textures) {
                Bitmap source = tex.getBitmap();
                if (source != null && !source.isRecycled()) {
                    Rect rect = new Rect(tex.getX(), tex.getY(),
                            tex.getX() + source.getWidth(), tex.getY() + source.getHeight());
                    if (!rect.isEmpty()) {
                        rects.add(rect);
                        left = Math.min(left, rect.left);
                        top = Math.min(top, rect.top);
                        right = Math.max(right, rect.right);
                        bottom = Math.max(bottom, rect.bottom);
                    }
                }
            }
            if (rects.isEmpty()) {
                return null;
            }
            CachedFrame previous = this.cachedFrame;
            RenderedBitmap previousRendered;
            Bitmap reusable;
            // The previous frame's bitmap is offered to the pool for reuse as the target.
            if (previous != null && (previousRendered = previous.rendered) != null) {
                reusable = (Bitmap) previousRendered.bitmap;
            } else {
                reusable = null;
            }
            Bitmap target = this.bitmapPool.obtain(right - left, bottom - top, reusable);
            Canvas canvas = new Canvas(target);
            for (AssTex tex : textures) {
                Bitmap source = tex.getBitmap();
                if (source != null && !source.isRecycled()) {
                    // Texture colours are RGBA with inverted alpha; convert to ARGB
                    int red = tex.getColor() >> 24 & 0xff;
                    int green = tex.getColor() >> 16 & 0xff;
                    int blue = tex.getColor() >> 8 & 0xff;
                    // For example, colour 0x00FF0080 gives red 0, green 255, blue 0 and alpha 255
                    // - 0x80 = 127, so the paint colour becomes 0x7F00FF00.
                    int alpha = 255 - tex.getColor() & 0xff;
                    this.colorPaint.setColor(alpha << 24 | red << 16 | green << 8 | blue);
                    canvas.drawBitmap(source, tex.getX() - left, tex.getY() - top, this.colorPaint);
                }
            }
            RenderedBitmap rendered = new RenderedBitmap(0);
            rendered.bitmap = target;
            rendered.left = left;
            rendered.top = top;
            rendered.rects = rects;
            return rendered;
        } finally {
            // Runs even on failure or a null result, recycling every source texture bitmap, so the
            // textures are unusable afterwards.
            for (AssTex tex : textures) {
                Bitmap bitmap = tex.getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Applies a render result only when a track exists (b) and n is still the current
     * frameVersion. A changed or missing frame replaces the cache: with both a frame and a result
     * it becomes the new current frame, and otherwise a current cache is swapped for a non-current
     * one without a bitmap. An unchanged frame leaves the cache alone unless it must be marked
     * current for a new source. Every replacement posts an invalidate.
     */
    public final void updateFrame(final AssFrame assFrame, final RenderResult renderResult, final int n, final boolean b) {
        if (b && n == this.frameVersion) {
            final CachedFrame cachedFrame = this.cachedFrame;
            if (assFrame == null || assFrame.getChanged() != 0) {
                if (assFrame != null && renderResult != null) {
                    final Object currentSource = this.currentSource;
                    if (currentSource == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    this.cachedFrame = new CachedFrame(currentSource, assFrame, (RenderedBitmap) renderResult.value, true);
                } else {
                    // There is nothing to hide when no cache exists or it is already not current.
                    if (cachedFrame == null || !cachedFrame.current) {
                        return;
                    }
                    // The lines are gone, so their bitmap is not kept for a later unchanged frame
                    // to show again.
                    this.cachedFrame = new CachedFrame(cachedFrame.source, cachedFrame.frame, null, false);
                }
                this.postInvalidate();
                return;
            }
            // When the cache is already current for this source there is nothing to do; otherwise
            // CachedFrame.copy re-marks it for currentSource.
            if (cachedFrame == null || cachedFrame.current && cachedFrame.source == this.currentSource) {
                return;
            }
            final Object currentSource2 = this.currentSource;
            if (currentSource2 == null) {
                Checks.fail("Required value was null.");
                return;
            }
            this.cachedFrame = CachedFrame.copy(cachedFrame, currentSource2, true, 6);
            this.postInvalidate();
        }
    }

    /**
     * Returns the frameVersion the render was made for. The engine lock is held only while the
     * track is read and the renderer is called, and composition runs unlocked. The result is kept
     * only if the view is not destroyed and the engine still has the same renderer.
     */
    public final int renderAndUpdate() {
        // Read once, so a concurrent requestRender cannot change the time in the middle of a
        // render.
        final long timeUs = this.timeUs;
        AssTrack track;
        int version;
        AssRender render;
        CachedFrame nextFrame;
        AssFrame renderFrame;
        synchronized (this.provider) {
            track = this.provider.track;
            this.setSource(track);
            version = this.frameVersion;
            SubtitleEngine provider = this.provider;
            render = provider.assRender;
            nextFrame = null;
            try {
                this.trackUpdater.update(provider);
                render = provider.assRender;
                if (!this.destroyed && track != null) {
                    AssRender current = this.provider.assRender;
                    // The font scale is pushed again whenever the engine hands out a different
                    // renderer or the scale has changed since it was last applied.
                    if (current != null && (current != this.renderer || this.appliedFontScale != this.fontScale)) {
                        current.setFontScale(this.fontScale);
                        this.renderer = current;
                        this.appliedFontScale = this.fontScale;
                    }
                    AssRender latest = this.provider.assRender;
                    // A timeUs of 1500000 is passed as 1500 ms; without a renderer no frame is
                    // produced.
                    if (latest != null) {
                        // The renderer works in milliseconds
                        renderFrame = latest.renderFrame(timeUs / 1000L, RenderType.BITMAP_ALPHA);
                    } else {
                        renderFrame = null;
                    }
                } else {
                    renderFrame = null;
                }
            } catch (Throwable e) {
                // Any failure while updating or rendering is treated as no frame.
                renderFrame = null;
            }
        }
        RenderResult renderResult;
        if (renderFrame != null) {
            AssTex[] images = renderFrame.getImages();
            if (images != null) {
                // An empty image array is handled like a missing one.
                if (images.length == 0) {
                    images = null;
                }
                if (images != null) {
                    try {
                        renderResult = new RenderResult(23, this.composeTextures(images));
                    } catch (Throwable e) {
                        // A composition failure still yields a result holding null, so the frame
                        // is stored without a bitmap and onDraw draws nothing.
                        renderResult = new RenderResult(23, null);
                    }
                } else {
                    renderResult = null;
                }
            } else {
                renderResult = null;
            }
        } else {
            renderResult = null;
        }
        synchronized (this.provider) {
            // Results from a renderer that was replaced while this render ran are dropped.
            if (!this.destroyed && this.provider.assRender == render) {
                if (version == this.frameVersion) {
                    this.updateFrame(renderFrame, renderResult, version, track != null);
                } else if (track != null && (renderFrame == null || renderFrame.getChanged() != 0)) {
                    if (renderFrame != null && renderResult != null) {
                        nextFrame = new CachedFrame(track, renderFrame, (RenderedBitmap) renderResult.value, false);
                    } else {
                        CachedFrame previous = this.cachedFrame;
                        if (previous != null) {
                            nextFrame = CachedFrame.copy(previous, null, false, 7);
                        }
                    }
                    this.cachedFrame = nextFrame;
                    this.postInvalidate();
                }
            }
        }
        return version;
    }

    /**
     * Subtracts timeOffsetUs from the given time, so 2000000 with an offset of 500000 renders at
     * 1500000 us. The time is recorded even before the engine has a renderer, but a render is
     * queued only once it has one.
     */
    public final void requestRender(final long longValue) {
        if (this.destroyed) {
            return;
        }
        this.pendingTimeMs = longValue;
        this.timeUs = longValue - this.timeOffsetUs;
        if (this.provider.assRender != null) {
            this.renderPending.set(true);
            this.scheduleRender();
        }
    }

    public final void scheduleRender() {
        if (this.destroyed) {
            return;
        }
        // Only the call that flips the flag from false to true submits the task.
        if (!this.renderScheduled.compareAndSet(false, true)) {
            return;
        }
        Executor executor = renderExecutor;
        // Before attach, after release, or when the executor rejects the task, the flag is cleared
        // so later calls can try again.
        if (executor == null) {
            this.renderScheduled.set(false);
            return;
        }
        try {
            executor.execute(this.renderTask);
        } catch (RejectedExecutionException unused) {
            this.renderScheduled.set(false);
        }
    }

    /**
     * Undoes onAttachedToWindow by unregistering from the engine first, so no new requests arrive.
     * It then stops the executor and clears the scheduling flags, the cached frame and the pooled
     * bitmaps.
     */
    public final void release() {
        this.provider.renderRequestListener = null;
        SubtitleEngine subtitleProvider = this.provider;
        subtitleProvider.viewCallback = null;
        ExecutorService executorService = renderExecutor;
        renderExecutor = null;
        if (executorService != null) {
            executorService.shutdown();
            try {
                // Waits up to 250 ms for a running render before interrupting it with shutdownNow.
                if (!executorService.awaitTermination(250L, TimeUnit.MILLISECONDS)) {
                    executorService.shutdownNow();
                }
            } catch (InterruptedException unused) {
                // Restores the interrupt status that the thrown InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
        }
        renderScheduled.set(false);
        renderPending.set(false);
        this.rendering = false;
        this.cachedFrame = null;
        // Uses the same monitor that onDraw holds while it picks a frame.
        synchronized (bitmapPool) {
            ((ArrayList) bitmapPool.bitmaps).clear();
        }
    }

    /**
     * Returns true when frameVersion was bumped. A null source only clears hasSource; the same
     * object again bumps the version only if the previous call had a null source; a different
     * object replaces currentSource and triggers a redraw.
     */
    public final boolean setSource(Object obj) {
        boolean z = this.hasSource;
        this.hasSource = obj != null;
        if (obj == null) {
            return false;
        }
        if (this.currentSource == obj) {
            if (z) {
                return false;
            }
            this.frameVersion++;
            return true;
        }
        this.currentSource = obj;
        this.frameVersion++;
        // invalidate must run on the main thread, so other threads use postInvalidate.
        if (Checks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            this.invalidate();
        } else {
            this.postInvalidate();
        }
        return true;
    }

    public final Allocator getOnInkChanged() {
        return this.onInkChanged;
    }

    public final long getTimeOffsetUs() {
        return this.timeOffsetUs;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.destroyed) {
            return;
        }
        if (this.renderExecutor == null) {
            // A single thread keeps renders sequential.
            this.renderExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("SubtitleView", 1, null));
        }
        final SubtitleEngine provider = this.provider;
        // Routes the engine's render requests to requestRender(long).
        provider.renderRequestListener = new FunctionRef(1, this, SubtitleView.class, "requestRender", "requestRender(J)V", 0, 0, 6);
        provider.viewCallback = new LambdaAdapter(16, this);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        this.release();
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        List list;
        RenderedBitmap composedFrame;
        // Frame selection happens under the pool lock that release also takes when it clears
        // pooled bitmaps.
        synchronized (bitmapPool) {
            boolean visible = this.primaryVisible;
            list = null;
            CachedFrame cachedFrame;
            // A frame is drawn only while primary content is visible, a source is set, and the
            // cache is current for that same source.
            if (!visible || !this.hasSource || (cachedFrame = this.cachedFrame) == null
                    || !cachedFrame.current || cachedFrame.source != this.currentSource) {
                cachedFrame = null;
            }
            if (cachedFrame != null) {
                composedFrame = cachedFrame.rendered;
            } else {
                composedFrame = null;
            }
            // On a hardware-accelerated canvas, the pool is told which bitmap, if any, is being
            // drawn.
            if (canvas.isHardwareAccelerated()) {
                this.bitmapPool.markInUse(composedFrame != null ? (Bitmap) composedFrame.bitmap : null);
            }
        }
        if (composedFrame != null) {
            list = (ArrayList) composedFrame.rects;
        }
        if (list == null) {
            list = EmptyValues.list;
        }
        // Listeners hear only of changes, and an empty list means nothing is drawn; the notice is
        // posted to run later on the view's message queue.
        if (!list.equals(this.inkRects)) {
            this.inkRects = list;
            final Allocator onInkChanged = this.onInkChanged;
            if (onInkChanged != null) {
                this.post(new PostedCall(11, onInkChanged, list));
            }
        }
        if (composedFrame == null) {
            return;
        }
        // Drawn at the union offset computed in composeTextures.
        canvas.drawBitmap((Bitmap) composedFrame.bitmap, composedFrame.left, composedFrame.top, this.drawPaint);
    }

    public final void setFontScale(float fontScale) {
        // Non-positive or unchanged scales are ignored; otherwise the last requested time is
        // rendered again so the new scale shows at once.
        if (fontScale > 0.0f && fontScale != this.fontScale) {
            this.fontScale = fontScale;
            final Number pendingTime = this.pendingTimeMs;
            if (pendingTime != null) {
                this.requestRender(pendingTime.longValue());
            }
        }
    }

    public final void setOnInkChanged(final Allocator onInkChanged) {
        this.onInkChanged = onInkChanged;
    }

    public final void setPrimaryVisible(final boolean primaryVisible) {
        if (this.primaryVisible == primaryVisible) {
            return;
        }
        // Redraws so onDraw shows or hides the cached frame.
        this.primaryVisible = primaryVisible;
        this.invalidate();
    }

    /**
     * Takes effect from the next requestRender onward, since only that method subtracts it.
     */
    public final void setTimeOffsetUs(long timeOffsetUs) {
        this.timeOffsetUs = timeOffsetUs;
    }
}
