package unnamed;

// Output channel o is the sum over input channels i of in[i] * coefficients[i * outputChannelCount + o].
public final class MixingMatrix {
    public final int inputChannelCount;
    public final int outputChannelCount;
    public final float[] coefficients;

    public MixingMatrix(int inputChannelCount, int outputChannelCount, float[] coefficients) {
        if (coefficients.length != inputChannelCount * outputChannelCount) {
            throw new IllegalArgumentException("Coefficient count does not match the channel counts");
        }
        this.inputChannelCount = inputChannelCount;
        this.outputChannelCount = outputChannelCount;
        this.coefficients = coefficients;
    }
}
