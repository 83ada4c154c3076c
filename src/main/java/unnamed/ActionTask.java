/*
 * Bundles many small, unrelated callbacks into one Action. The int kind picks which branch of
 * run() executes, and payload is cast to the type that branch expects. Branches range from running
 * a held task and detaching jobs to building SQLite helpers, probing AudioTrack support, checking
 * window-extension classes by reflection, draining a pool under a lock and packing version
 * numbers. Both fields are final, so an instance always takes the same branch, and a payload of
 * the wrong type fails at the cast. Any kind outside 0 to 27 falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.ViewParent;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionTask implements Action {
  public final int kind;
  public final Object payload;

  public ActionTask(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * Fixes kind to 2 whatever the second argument is; that argument is not stored.
   */
  public ActionTask(ServiceHost payload, long ignored) {
    this.kind = 2;
    this.payload = payload;
  }

  @Override
  public final Object run() {
    switch (kind) {
      case 0:
        ((ScopeHolder) payload).task.run();
        return Boolean.TRUE;

      case 1:
        Coroutines.detach((ChildJob) payload);
        return UnitValue.INSTANCE;

      case 2:
        Failure failure = (Failure) payload;
        throw null;

      case 3:
        return ArrayOps.asList((Object[]) payload);

      case 4:
        return (StateValue) ((LazyHolder) payload).lazyValue.getValue();

      case 5:
        return ReleaseHelper.release((ReleaseHelper) payload);

      case 6:
        // Passes the name ":memory:", which SQLite treats as a database held in memory rather than
        // in a file.
        return ((DatabaseFactory) payload).open(":memory:");

      case 7: {
        DbConfig config = (DbConfig) payload;
        String name = config.name;
        SQLiteOpenHelper helper;
        // The name is moved under the no-backup files directory only when a name exists and the
        // flag is set. Otherwise config.name is passed through as it is, so a null name reaches
        // the helper as null.
        if (name != null && config.noBackupDirectory) {
          Context ctx = config.context;
          String path = new File(Objects.requireNonNull(ctx.getNoBackupFilesDir()), name).getAbsolutePath();
          helper =
              new WalOpenHelper(
                  config.context,
                  path,
                  new DbRefHolder(6, (byte) 0),
                  config.callback,
                  config.allowDataLoss);
        } else {
          helper =
              new WalOpenHelper(
                  config.context,
                  config.name,
                  new DbRefHolder(6, (byte) 0),
                  config.callback,
                  config.allowDataLoss);
        }
        helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
        return helper;
      }

      case 8: {
        AudioFormat format = (AudioFormat) payload;
        LazyValue audioProvider = AudioDefaults.attributes;
        format.getClass();
        // min stays -1 when the size query throws. Math.max then falls back to 61440 bytes, and it
        // also covers negative error codes. For example, a minimum of 3840 gives 61440, while
        // 100000 stays 100000.
        int min =
            -1;
        try {
          min =
        AudioTrack.getMinBufferSize(format.getSampleRate(), format.getChannelMask(), format.getEncoding()) ;
        } catch (Exception e) {
          min = -1;
        }
        // The result is true only when the builder succeeds and the track reports
        // STATE_INITIALIZED. A build exception leaves it false.
        boolean valid = false;
        AudioTrack track = null;
        try {
          track =
          new AudioTrack.Builder()
                  .setAudioAttributes((AudioAttributes) audioProvider.getValue())
                  .setAudioFormat(format)
                  .setBufferSizeInBytes(Math.max(min, 61440))
                  .setTransferMode(AudioTrack.MODE_STREAM)
                  .build();
         } catch (Exception e) {
          valid = false;
        }
        if (track != null) {
          track.getClass();
          try {
            valid = track.getState() == AudioTrack.STATE_INITIALIZED;
          } finally {
            // Released in finally, so the probe track is freed even if getState throws.
            track.release();
          }
        }
        return valid;
      }

      case 9:
        RequestState rs = ((ViewModelHolder) payload).state;
        // True when the request never started or has finished, and false only while it is in
        // progress.
        return !rs.hasStarted() || rs.isDone();

      case 10:
        return ((StateSource) payload).current().value;

      case 11:
        SubtitleView subtitles = ((AtomicReference<SubtitleView>) payload).get();
        // Renders only when all three flags are set and a pending time exists. Otherwise nothing
        // happens, and Unit is still returned.
        if (subtitles != null && subtitles.rendering && subtitles.hasSource && subtitles.primaryVisible) {
          Number pendingMs = subtitles.pendingTimeMs;
          if (pendingMs != null) {
            subtitles.requestRender(pendingMs.longValue());
          }
        }
        return UnitValue.INSTANCE;

      case 12:
        return (AnyHolder) payload;

      case 13:
        return (WindowProvider)
            Guard.unwrap(((ResultHolder) payload).getValue());

      case 14: {
        try {
          DelegatingWrapper wrapper = (DelegatingWrapper) payload;
          ClassLoader loader = (ClassLoader) wrapper.delegate;
          Class<?> providerCls =
              loader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
          providerCls.getClass();
          Method getter = providerCls.getDeclaredMethod("getWindowExtensions");
          ClassLoader cl = (ClassLoader) wrapper.delegate;
          String windowCls = "androidx.window.extensions.WindowExtensions";
          Class<?> extensionsCls = cl.loadClass(windowCls);
          extensionsCls.getClass();
          getter.getClass();
          return getter.getReturnType().equals(extensionsCls) && Modifier.isPublic(getter.getModifiers());
        } catch (ReflectiveOperationException e) {
          throw sneakyThrow(e);
        }
      }

      case 15: {
        ValueCell cell = (ValueCell) payload;
        Saver decoder = cell.decoder;
        Object stored = cell.value;
        Object result = null;
        // A null stored value goes to Checks.fail instead of the decoder, and result stays null if
        // that call returns.
        if (stored != null) {
          result = decoder.b(cell, stored);
        } else {
          Checks.fail("Value should be initialized");
        }
        return result;
      }

      case 16: {
        BundleHolder holder = (BundleHolder) payload;
        BundleWriter writer = holder.writer;
        if (writer != null) {
          // Starts from an empty bundle and lets the writer fill it. Returns null instead of an
          // empty bundle when nothing was written, and also when there is no writer.
          Pair2[] emptyPairs = new Pair2[0];
          Pair2[] args = Arrays.copyOf(emptyPairs, 0);
          Bundle bundle = BundleFactory.bundleOf(args);
          writer.write(bundle);
          return !bundle.isEmpty() ? bundle : null;
        }
        return null;
      }

      case 17:
        return ProcessingUtils.evaluate((SourceBody) payload);

      case 18: {
        ComponentOwner owner = (ViewTreeOwner) payload;
        var lifecycle = owner.getLifecycle();
        HandLifecycleObserver observer = new HandLifecycleObserver(0, owner);
        lifecycle.a(observer);
        return UnitValue.INSTANCE;
      }

      case 19: {
        ViewState state = (ViewState) payload;
        OverscrollConfiguration profile =
            (OverscrollConfiguration) Coroutines.readLocal(state, CompositionLocals.OVERSCROLL_CONFIGURATION);
        state.profile = profile;
        // A missing overscroll configuration clears both profile and callbacks. Otherwise
        // callbacks are rebuilt from the profile's context, density, color and padding on every
        // run.
        if (profile == null) {
          state.callbacks = null;
          return UnitValue.INSTANCE;
        }
        state.callbacks =
            new CallbackHolder(profile.context, profile.density, profile.color, profile.padding);
        return UnitValue.INSTANCE;
      }

      case 20:
        return ((ViewParent) payload);

      case 21: {
        ContentItem item = (ContentItem) payload;
        return ViewUtils.resolve(item, item.key);
      }

      case 22: {
        Holder holder = (Holder) payload;
        State lazyDefault = holder.sizeState;
        long packed = ((Size) lazyDefault.getValue()).packedValue;
        if (packed != 9205357640488583168L && !Size.isUnspecified(packed)) {
          throw null;
        }
        return null;
      }

      case 23: {
        Controller controller = (Controller) payload;
        // The callback runs only while disabled holds false, and a null callback is skipped.
        boolean async = ((Boolean) controller.disabled.getValue()).booleanValue();
        if (!async) {
          Action callback = controller.callback;
          if (callback != null) {
            callback.run();
          }
        }
        return UnitValue.INSTANCE;
      }

      case 24: {
        Pool pool = (Pool) payload;
        // Loops until processPending returns false. Each pass takes pool.lock, then processes the
        // entries unless running is already set. The running flag stops re-entry from the same
        // thread, which synchronized alone would allow. It is reset in finally, so an exception
        // cannot leave the pool marked busy.
        while (true) {
          Object lock1 = pool.lock;
          synchronized (lock1) {
            if (!pool.running) {
              pool.running = true;
              try {
                ObjectList buffers = pool.entries;
                Object[] slotArr = buffers.content;
                int count = buffers.size;
                for (int slot = 0; slot < count; ++slot) {
                  PoolEntry entry = (PoolEntry) slotArr[slot];
                  Bucket bucket = entry.bucket;
                  Allocator allocator = entry.allocator;
                  Object[] items = bucket.elements;
                  long[] flags = bucket.metadata;
                  // Metadata holds one byte per slot, eight per long, and limit is the index of
                  // the last group scanned. An array shorter than two longs skips the scan, but
                  // the bucket is still cleared.
                  int limit = flags.length - 2;
                  if (limit >= 0) {
                    for (int group = 0; ; ++group) {
                      long word = flags[group];
                      // A group is skipped only when every byte has its high bit set and its
                      // lowest bit clear.
                      if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Groups before limit give 8 slots. At group == limit, ~0 >>> 31 is 1, so
                        // the last group gives 7.
                        int bits = 8 - (~(group - limit) >>> 31);
                        for (int bit = 0; bit < bits; ++bit) {
                          // A byte below 128 (high bit clear) sends the item at that slot to the
                          // allocator.
                          if ((word & 0xFFL) < 128L) {
                            int idx = (group << 3) + bit;
                            allocator.map(items[idx]);
                          }
                          word >>= 8;
                        }
                        if (bits != 8) {
                          break;
                        }
                      }
                      if (group == limit) break;
                    }
                  }
                  bucket.clear();
                }
              } finally {
                pool.running = false;
              }
            }
          }
          if (!pool.processPending()) {
            return UnitValue.INSTANCE;
          }
        }
      }

      case 25: {
        Node node = (Node) payload;
        // Clears the owner before invalidating, requesting a draw and detaching, then returns
        // true.
        node.owner = null;
        ProcessingUtils.invalidate(node);
        ViewHelper.requestDraw(node);
        Coroutines.detach(node);
        return Boolean.TRUE;
      }

      case 26:
        return ((ClippingPeriod) payload).getOffset();

      case 27: {
        Version v = (Version) payload;
        // Shifts major, minor and patch into consecutive 32-bit positions. For example, 1.2.3 gives
        // 2^64 + 2·2^32 + 3.
        return BigInteger.valueOf((long) v.major)
            .shiftLeft(32)
            .or(BigInteger.valueOf((long) v.minor))
            .shiftLeft(32)
            .or(BigInteger.valueOf((long) v.patch));
      }

      default:
        // Every kind outside 0 to 27 lands here and must carry a Signal payload.
        Notifier.signal((Signal) payload);
        return UnitValue.INSTANCE;
    }
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
