// Stands in for AndroidX webkit's WebViewGlueCommunicator: CONVERTER is the provider's converter.
package unnamed;

public final class WebViewGlue {
    public static final ConverterHolder CONVERTER = new ConverterHolder();

    private WebViewGlue() {}
}
