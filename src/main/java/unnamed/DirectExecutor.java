/*
 * Runs each command at once on the calling thread, so execute returns only after the command
 * finishes, and its exceptions reach the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
  INSTANCE;

  @Override
  public final void execute(Runnable command) {
    command.getClass();
    command.run();
  }

  @Override
  public final String toString() {
    return "DirectExecutor";
  }
}
