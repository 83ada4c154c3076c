// Stands in for the audio_session Flutter plugin's Android audio manager channel.
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class AudioEventChannel {
    public final MethodChannel channel;

    public AudioEventChannel(BinaryMessenger messenger) {
        this.channel = new MethodChannel(messenger, "com.ryanheise.android_audio_manager");
    }

    public void send(String method, Object arguments) {
        channel.invokeMethod(method, arguments);
    }
}
