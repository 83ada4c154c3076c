// Stands in for the media engine's ExoPlayerImpl.ComponentListener: follows the video surface of a SurfaceHolder or TextureView.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class PlayerComponentListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final PlayerEngine player;

    public PlayerComponentListener(PlayerEngine player) {
        this.player = player;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player.surfaceHolderSurfaceIsVideoOutput) {
            player.setVideoOutputInternal(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        player.maybeNotifySurfaceSizeChanged(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player.surfaceHolderSurfaceIsVideoOutput) {
            player.setVideoOutputInternal(null);
        }
        player.maybeNotifySurfaceSizeChanged(0, 0);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        Surface surface = new Surface(texture);
        player.setVideoOutputInternal(surface);
        player.ownedSurface = surface;
        player.maybeNotifySurfaceSizeChanged(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        player.maybeNotifySurfaceSizeChanged(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        player.setVideoOutputInternal(null);
        player.maybeNotifySurfaceSizeChanged(0, 0);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
