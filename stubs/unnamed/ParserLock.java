// Stands in for the lock shared by the SSA subtitle parsers of one renderer.
package unnamed;

public final class ParserLock {}
