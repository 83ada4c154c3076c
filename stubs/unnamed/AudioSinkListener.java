// Stands in for Media3's AudioSink.Listener: the audio output's callbacks to its renderer.
package unnamed;

public interface AudioSinkListener {
    void e(int audioSessionId);

    void g(boolean skipSilenceEnabled);

    void h(long positionUs);

    void i();

    void j();

    void k(AudioTrackConfig config);

    void m(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void o(AudioTrackConfig config);

    void q();

    void u(Exception error);

    void v();

    void z();
}
