// Stand-in for Media3's SpeedChangingAudioProcessor, as a type only: the transformer checks refuse it.
package unnamed;

public abstract class SpeedProcessor extends AudioProcessor {
}
