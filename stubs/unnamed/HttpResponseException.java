// Stands in for the media engine's HttpDataSource.InvalidResponseCodeException.
package unnamed;

import java.io.IOException;

public final class HttpResponseException extends IOException {
    public final Integer responseCode;

    public HttpResponseException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
