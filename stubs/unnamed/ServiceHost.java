// Stand-in for Compose's composableLambda: the block itself is the composable.
package unnamed;

public class ServiceHost {
    public static Object composableLambda(int key, Object block, ComposerState composer) {
        return block;
    }
}
