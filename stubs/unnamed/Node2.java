// Stands in for the node type that CloneableDelegate wraps.
package unnamed;

public class Node2 {}
