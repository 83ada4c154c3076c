// Stands in for Compose's Animations: the float spec of each vector channel.
package unnamed;

public interface IndexedSpecs {
    FloatSpec get(int channel);
}
