// Stand-in for a shrunk library executor: hands each task to the wrapped ExecutorService.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class WrappingExecutor implements Executor {
    private final ExecutorService delegate;

    public WrappingExecutor(ExecutorService delegate, int kind) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
