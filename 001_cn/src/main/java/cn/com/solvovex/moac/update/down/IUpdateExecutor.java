package cn.com.solvovex.moac.update.down;

/**
 * Runs update checks off the main thread.
 */
public interface IUpdateExecutor {

    void check(UpdateWorker worker);
}
