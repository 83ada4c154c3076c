package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

/**
 * Reads a chunked HTTP body. bytesRemaining is -1 before the first size line, then counts down the
 * bytes left in the current chunk.
 */
public final class ChunkedSource extends q02 {
  public final u02 exchange;
  public final y12 request;
  public long bytesRemaining;
  public boolean hasMoreChunks;

  public ChunkedSource(u02 exchange, y12 request) {
    super(exchange);
    request.getClass();
    this.exchange = exchange;
    this.request = request;
    this.bytesRemaining = -1L;
    this.hasMoreChunks = true;
  }

  @Override
  public final long C(long byteCount, Buffer2 sink) {
    x20 source = (x20) exchange.d;
    sink.getClass();
    if (byteCount >= 0L) {
      if (!r) {
        if (hasMoreChunks) {
          if (bytesRemaining == 0L || bytesRemaining == -1L) {
            if (bytesRemaining != -1L) {
              // Consumes the line that ends a finished chunk's data before the next size line.
              source.A();
            }
            try {
              bytesRemaining = source.M();
              String string = Lines.trim(source.A()).toString();
              // A negative size, or extension text failing the ';' check, is a protocol error.
              if (bytesRemaining < 0L
                  || (string.length() > 0 && !xv4.B0(string, ";", false))) {
                throw sneakyThrow(new ProtocolException(
                    "expected chunk size and optional extensions but was \""
                        + bytesRemaining
                        + string
                        + "\""));
              }
            } catch (NumberFormatException e) {
              throw sneakyThrow(new ProtocolException(e.getMessage()));
            }
            // A zero size is the last chunk; every later read returns -1.
            if (bytesRemaining == 0L) {
              hasMoreChunks = false;
              exchange.g = ((ul) exchange.f).R();
              zj3 address = (zj3) exchange.b;
              address.getClass();
              op0 handshake = address.z;
              ex1 response = (ex1) exchange.g;
              response.getClass();
              s12.b(handshake, request, response);
              c();
            }
            if (!hasMoreChunks) {
              return -1L;
            }
          }
          // Capped at bytesRemaining so a read never runs past the current chunk.
          long read = super.C(Math.min(byteCount, bytesRemaining), sink);
          // The source ended inside a chunk.
          if (read == -1L) {
            ((l34) exchange.c).k();
            ProtocolException e = new ProtocolException("unexpected end of stream");
            c();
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
    if (r) {
      return;
    }
    // An unfinished body is discarded through rg5.q with limit 100. If that fails, k() and c() run
    // instead.
    if (hasMoreChunks) {
      byte[] emptyBytes = rg5.a;
      TimeUnit.MILLISECONDS.getClass();
      boolean discarded = false;
      try {
        discarded = rg5.q(this, 100);
      } catch (Exception e) {
        // The discard helper can throw IOException without declaring it.
        if (!(e instanceof IOException)) {
          throw e;
        }
        discarded = false;
      }
      if (!discarded) {
        ((l34) exchange.c).k();
        c();
      }
    }
    // Later close calls return at once.
    r = true;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
