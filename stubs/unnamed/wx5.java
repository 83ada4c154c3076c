// Stands in for a renamed Play services client of one service.
package unnamed;

public abstract class wx5 extends mx {
}
