package unnamed;

// The view's extractors with Dolby Vision handling: whether to strip it, the compat mode, the
// profile 7 to 8 converter and where compat reports go.
public final class DoviExtractorsFactory implements VideoExtractorsFactory {
    public final PlayerExtractorsFactory extractors;
    public final ViewCallback stripDolbyVision;
    public final ViewCallback compatMode;
    public final StaticFunctionRef converter;
    public final UnitFunctionRef reports;

    public DoviExtractorsFactory(PlayerExtractorsFactory extractors, ViewCallback stripDolbyVision, ViewCallback compatMode,
            StaticFunctionRef converter, UnitFunctionRef reports) {
        this.extractors = extractors;
        this.stripDolbyVision = stripDolbyVision;
        this.compatMode = compatMode;
        this.converter = converter;
        this.reports = reports;
    }
}
