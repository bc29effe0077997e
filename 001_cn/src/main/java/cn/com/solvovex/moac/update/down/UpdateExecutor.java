package cn.com.solvovex.moac.update.down;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the update checks one after another on a single background thread.
 */
public class UpdateExecutor implements IUpdateExecutor {

    private static UpdateExecutor executor;

    private ExecutorService pool = Executors.newSingleThreadExecutor();

    public static synchronized UpdateExecutor getInstance() {
        if (executor == null) {
            executor = new UpdateExecutor();
        }
        return executor;
    }

    private UpdateExecutor() {
    }

    @Override
    public void check(UpdateWorker worker) {
        pool.execute(worker);
    }
}
