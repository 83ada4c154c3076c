// Stand-in for Compose's Indication.
package unnamed;

public class IndicationSpec {
}
