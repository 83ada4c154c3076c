// Stands in for Compose's Animations: the float spec of each vector channel.
package unnamed;

public interface Animations {
    FloatSpec get(int channel);
}
