// Stands in for the media engine's PlayerMessage: a typed payload delivered to a target on the playback thread.
package unnamed;

public final class PlayerMessageBuilder {
    public interface Target {
        void handleMessage(int type, Object payload);
    }

    public final PlayerInternal internal;
    public final Target target;
    public int type;
    public Object payload;

    public PlayerMessageBuilder(PlayerInternal internal, Target target) {
        this.internal = internal;
        this.target = target;
    }

    public PlayerMessageBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public PlayerMessageBuilder setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    public PlayerMessageBuilder send() {
        int type = this.type;
        Object payload = this.payload;
        internal.handler.post(() -> target.handleMessage(type, payload));
        return this;
    }
}
