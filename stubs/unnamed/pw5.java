// Stands in for a renamed Play services client's constants: a is its API.
package unnamed;

public final class pw5 {
    public static final wg a = new wg("Cast.API_CXLESS");

    private pw5() {}
}
