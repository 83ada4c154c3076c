// Stands in for sqflite's result wrapper: hands an operation's outcome to the Flutter call's result.
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class MethodResultWrapper implements ResultSink {
    public final MethodChannel.Result result;

    public MethodResultWrapper(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        result.success(value);
    }
}
