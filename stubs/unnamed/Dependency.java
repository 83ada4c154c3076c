// Stand-in for Firebase's Dependency.
package unnamed;

public final class Dependency {
    public final Qualified target;

    private Dependency(Qualified target) {
        this.target = target;
    }

    /**
     * Firebase's version also marks the dependency required and direct; this keeps only the
     * target.
     */
    public static Dependency required(Class type) {
        return new Dependency(Qualified.of(type));
    }
}
