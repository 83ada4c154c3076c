/*
 * Reads an HTTP/1.1 chunked response body from the exchange's buffered source. When the current
 * chunk is used up, a read parses the next hex size line, then copies at most the rest of that
 * chunk into the sink. A zero-size chunk ends the body: trailers are read, handed to the client's
 * cookie jar, and the body is marked complete. close() tries to drain an unfinished body and, if
 * that fails, bars the connection from new exchanges.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class ChunkedSource extends AbstractSource {
  public final Http1ExchangeCodec exchange;
  public final HttpUrl request;
  public long bytesRemaining;
  public boolean hasMoreChunks;

  public ChunkedSource(Http1ExchangeCodec exchange, HttpUrl request) {
    super(exchange);
    request.getClass();
    this.exchange = exchange;
    this.request = request;
    // -1 means no size has been read yet, so the first read does not consume a line ending from an
    // earlier chunk.
    this.bytesRemaining = -1L;
    this.hasMoreChunks = true;
  }

  @Override
  public final long read(long byteCount, Buffer sink) {
    RealBufferedSource source = (RealBufferedSource) exchange.source;
    sink.getClass();
    if (byteCount >= 0L) {
      if (!closed) {
        if (hasMoreChunks) {
          if (bytesRemaining == 0L || bytesRemaining == -1L) {
            // At 0 a chunk's data has just been read, so the line ending after it is consumed
            // before the next size line.
            if (bytesRemaining != -1L) {
              source.readUtf8LineStrict();
            }
            try {
              bytesRemaining = source.readHexadecimalUnsignedLong();
              String string = Lines.trim(source.readUtf8LineStrict()).toString();
              // After the size, only a ';'-started extension is allowed. For example, "1a;name=x"
              // gives 26 bytes, but "1a x" is rejected.
              if (bytesRemaining < 0L
                  || (string.length() > 0 && !Lines.startsWith(string, ";", false))) {
                throw sneakyThrow(new ProtocolException(
                    "expected chunk size and optional extensions but was \""
                        + bytesRemaining
                        + string
                        + "\""));
              }
            } catch (NumberFormatException e) {
              throw sneakyThrow(new ProtocolException(e.getMessage()));
            }
            if (bytesRemaining == 0L) {
              hasMoreChunks = false;
              exchange.trailers = ((HeadersReader) exchange.headersReader).readHeaders();
              OkHttpClient client = (OkHttpClient) exchange.client;
              client.getClass();
              CookieJar cookieJar = client.cookieJar;
              Headers trailers = (Headers) exchange.trailers;
              trailers.getClass();
              HttpHeaders.receiveHeaders(cookieJar, request, trailers);
              responseBodyComplete();
            }
            if (!hasMoreChunks) {
              return -1L;
            }
          }
          // Never requests more than the rest of the current chunk, so a later read sees 0 and
          // parses the next size line.
          long read = super.read(Math.min(byteCount, bytesRemaining), sink);
          // The stream ended mid-chunk, so the connection is barred from reuse and the body is
          // completed before the exception propagates.
          if (read == -1L) {
            ((RealConnection) exchange.connection).noNewExchanges();
            ProtocolException e = new ProtocolException("unexpected end of stream");
            responseBodyComplete();
            throw sneakyThrow(e);
          }
          bytesRemaining -= read;
          return read;
        }
        return -1L;
      }
      Checks.illegalState("closed");
      return 0L;
    } else {
      String cause = Texts.concat(byteCount, "byteCount < 0: ");
      Checks.illegalArgument(cause);
      return 0L;
    }
  }

  @Override
  public final void close() {
    if (closed) {
      return;
    }
    // An unfinished body is discarded through Util.discard with limit 100. If that fails,
    // noNewExchanges() and responseBodyComplete() run instead.
    if (hasMoreChunks) {
      byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
      TimeUnit.MILLISECONDS.getClass();
      boolean discarded = false;
      try {
        discarded = Util.discard(this, 100);
      } catch (Exception e) {
        // The discard helper can throw IOException without declaring it.
        if (!(e instanceof IOException)) {
          throw e;
        }
        discarded = false;
      }
      if (!discarded) {
        ((RealConnection) exchange.connection).noNewExchanges();
        responseBodyComplete();
      }
    }
    closed = true;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
