/*
 * The bitmap and video size travel with the callback. Once the copy ends, it builds the snapshot
 * through the view, frees the bitmap, clears captureBusy and answers the channel.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import io.flutter.plugin.common.MethodChannel;

// Answers captureFrame once the surface's pixels are copied: the snapshot's map, or null when the copy failed.
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final VideoPlayerView view;
    public final Bitmap bitmap;
    public final MethodChannel.Result result;
    public final int videoWidth;
    public final int videoHeight;

    public PixelCopyCallback(VideoPlayerView view, Bitmap bitmap, MethodChannel.Result result, int videoWidth, int videoHeight) {
        this.view = view;
        this.bitmap = bitmap;
        this.result = result;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        // Only PixelCopy.SUCCESS builds a snapshot; any other result code answers null.
        FrameSnapshot snapshot = copyResult == PixelCopy.SUCCESS ? view.createSnapshot(videoWidth, videoHeight, bitmap) : null;
        // The bitmap is recycled after createSnapshot has used it, whichever way the copy ended.
        bitmap.recycle();
        view.captureBusy = false;
        result.success(snapshot != null ? snapshot.toMap(videoWidth, videoHeight) : null);
    }
}
