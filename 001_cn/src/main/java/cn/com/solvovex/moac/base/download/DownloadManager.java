package cn.com.solvovex.moac.base.download;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Process-wide singleton. A scheduler thread moves tasks from the unbounded waiting queue into a
 * bounded running queue, which caps concurrent downloads.
 */
public class DownloadManager {

    private static final int DEFAULT_MAX_RUNNING = 10;

    private static volatile DownloadManager instance;

    private final LinkedBlockingQueue<DownloadTask> runningQueue;
    private final LinkedBlockingQueue<DownloadTask> waitingQueue;
    private final ConcurrentHashMap<String, DownloadTask> pool = new ConcurrentHashMap<>();

    private Handler handler;

    private volatile boolean enable = false;
    private ExecutorService EXECUTOR;
    private SchedulerThread scheduler;

    private DownloadManager(int maxRunning) {
        handler = new Handler(Looper.getMainLooper());

        EXECUTOR = Executors.newCachedThreadPool();
        scheduler = new SchedulerThread();

        // The capacity makes put() block once maxRunning tasks are active. A slot is freed when
        // the proxy removes a finished, failed or cancelled task.
        runningQueue = new LinkedBlockingQueue<>(maxRunning);
        waitingQueue = new LinkedBlockingQueue<>();

        start();
    }

    /**
     * maxRunning only matters on the first call. Later calls return the existing instance whatever
     * value they pass.
     */
    public static DownloadManager get(int maxRunning) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(maxRunning);
                }
            }
        }
        return instance;
    }

    public static DownloadManager get() {
        return get(DEFAULT_MAX_RUNNING);
    }

    public void start() {
        enable = true;
        // A Thread can be started only once, so calling start() again on the same instance throws.
        scheduler.start();
    }

    /**
     * 使用 无回调 方式 添加下载任务。
     *
     * @return 如果管理器未启用，或任务已经处于 "下载中" 或 "等待中" 状态，则返回false，反之true。
     */
    public boolean enqueue(@NonNull DownloadTask task) {
        return enqueue(task, null);
    }

    /**
     * 使用 回调 方式 添加下载任务。
     *
     * @return 如果管理器未启用，或任务已经处于 "下载中" 或 "等待中" 状态，则返回false，反之true。
     */
    public boolean enqueue(@NonNull DownloadTask task, DownloadStatusCallback callback) {
        if (!enable) {
            return false;
        }

        // Tasks are deduplicated by URL. A URL whose task already succeeded, failed or was
        // cancelled can be enqueued again.
        DownloadTask localTask = pool.get(task.getUrl());
        if (localTask != null
                && (localTask.getStatus() == DownloadStatus.WAITING
                || localTask.getStatus() == DownloadStatus.DOWNLOADING)) {
            return false;
        }

        // The proxy is set before the waiting status and the pool entry, so every later state
        // change goes through it.
        task.setProxyCallback(new CallbackProxy(handler, callback, task, pool, runningQueue));

        // 默认 任务加入成功后，一定处于等待状态
        task.getProxyCallback().onWaiting();

        // 处于 等待 或者 下载中 的任务，才会加入了任务池。
        pool.put(task.getUrl(), task);

        waitingQueue.offer(task);
        return true;
    }

    /**
     * 关闭管理器，阻塞队列中所有 下载中 和 等待中 状态的任务都会被处于 取消 状态
     */
    public void shutdown() {
        // Interrupting the scheduler runs its finally block, which cancels all queued tasks and
        // clears the pool. A new get() then creates a fresh manager.
        enable = false;
        scheduler.interrupt();
        EXECUTOR.shutdown();
        instance = null;
    }

    /**
     * 从 pool 中找到符合 url 的任务，没有则返回null。
     */
    public DownloadTask find(String url) {
        return pool.get(url);
    }

    /**
     * 调度线程：从等待队列中取出任务，放入运行队列后交给线程池执行。
     */
    private class SchedulerThread extends Thread {

        private DownloadTask readyTask;

        @Override
        public void run() {
            try {
                while (enable) {
                    DownloadTask task = waitingQueue.take();
                    // Tasks cancelled while waiting are dropped here without using a running slot.
                    if (task.isCanceled()) {
                        task.getProxyCallback().onCancel();
                        continue;
                    }
                    DefaultDownloadAdapter adapter = new DefaultDownloadAdapter(task);
                    task.setAdapter(adapter);

                    // 为了避免在 put 过程中发生中断事件，所以尽量让具有赋值操作的代码离 put 尽量近。
                    readyTask = task;
                    // Blocks while the running queue is full. This is the concurrency limit.
                    runningQueue.put(readyTask);
                    readyTask = null;

                    EXECUTOR.execute(adapter);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // 在 runningQueue.put 的过程中可能发生中断事件，所以会丢弃下一个值
                if (readyTask != null && !readyTask.isCanceled()) {
                    readyTask.cancel();
                }
                while (!waitingQueue.isEmpty()) {
                    DownloadTask task = waitingQueue.poll();
                    task.cancel();
                }
                while (!runningQueue.isEmpty()) {
                    DownloadTask task = runningQueue.poll();
                    task.cancel();
                }
                pool.clear();
            }
        }
    }

    /**
     * Updates the task status and pool membership on the calling thread, then forwards each event
     * to the user callback on the main thread. The callback may be null.
     */
    static class CallbackProxy implements DownloadStatusCallback {
        private Handler handler;
        private volatile DownloadStatusCallback callback;
        private DownloadTask task;
        private ConcurrentHashMap<String, DownloadTask> pool;
        private LinkedBlockingQueue<DownloadTask> runningQueue;

        CallbackProxy(Handler handler, DownloadStatusCallback callback, DownloadTask task,
                ConcurrentHashMap<String, DownloadTask> pool,
                LinkedBlockingQueue<DownloadTask> runningQueue) {
            this.handler = handler;
            this.callback = callback;
            this.task = task;
            this.pool = pool;
            this.runningQueue = runningQueue;
        }

        @Override
        public void onDownloadSuccess(final File file) {
            // The task leaves the pool and the running queue before the status change. This frees
            // a slot and lets the same URL be enqueued again.
            pool.remove(task.getUrl());
            runningQueue.remove(task);

            task.setStatus(DownloadStatus.SUCCESS);
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDownloadSuccess(file);
                    }
                });
            }
        }

        @Override
        public void onProgress(final int progress, final float percentFloat,
                               final String percentStr) {
            // Sets the status on every progress event, including throttled ones that reach the
            // proxy.
            task.setStatus(DownloadStatus.DOWNLOADING);
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(progress, percentFloat, percentStr);
                    }
                });
            }

        }

        @Override
        public void onDownloadFail(final String error) {
            pool.remove(task.getUrl());
            runningQueue.remove(task);
            task.setStatus(DownloadStatus.FAIL);
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDownloadFail(error);
                    }
                });
            }
        }

        @Override
        public void onCancel() {
            pool.remove(task.getUrl());
            runningQueue.remove(task);
            task.setStatus(DownloadStatus.CANCELED);
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
            }

        }

        @Override
        public void onStart(final long fileSize) {
            task.setStatus(DownloadStatus.DOWNLOADING);
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart(fileSize);
                    }
                });
            }

        }

        @Override
        public void onWaiting() {
            task.setStatus(DownloadStatus.WAITING);
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onWaiting();
                    }
                });
            }
        }

        public void setCallback(DownloadStatusCallback callback) {
            this.callback = callback;
        }
    }


}
