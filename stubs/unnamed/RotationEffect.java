// Stand-in for Media3's ScaleAndRotateTransformation, rotation only.
package unnamed;

public final class RotationEffect implements FrameTransform {
    public final float degrees;

    public RotationEffect(float degrees) {
        this.degrees = degrees;
    }

    @Override
    public boolean isNoOp(int width, int height) {
        return degrees % 360.0F == 0.0F;
    }
}
