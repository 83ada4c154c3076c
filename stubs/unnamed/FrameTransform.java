// Stand-in for Media3's MatrixTransformation/GlMatrixTransformation.
package unnamed;

public interface FrameTransform extends Effect {
    boolean isNoOp(int width, int height);
}
