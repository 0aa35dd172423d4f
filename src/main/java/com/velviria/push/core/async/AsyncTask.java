/*
 * Runs a subclass's doInBackground on a shared thread pool and delivers the result to
 * onPostExecute on the main looper. execute moves a task from PENDING to RUNNING and submits its
 * FutureTask. That task's Callable runs the work and posts the result through one static handler.
 * The handler calls onPostExecute unless the task is cancelled, then marks it FINISHED.
 * defaultExecutor may be switched to a serial executor that limits direct submissions to the CPU
 * count and queues the rest.
 */
package com.velviria.push.core.async;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AsyncTask<Params,Progress,Result> {

    /**
     * Set to RUNNING by execute on the caller's thread and to FINISHED by the handler on the main
     * thread, hence volatile.
     */
    public volatile Status status = Status.PENDING;
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set before any work in call(), so any run that reached call() posts its own result.
     */
    final AtomicBoolean taskInvoked = new AtomicBoolean();
    private static int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * A {@link Callable} object that that performs some work in a background thread and returns the computed
     * result. The action performed in the background thread is performed by overriding the {@link
     * AsyncTask#doInBackground()} method.
     */
    public final WorkerTask<Params, Result> worker = new WorkerTask<Params,Result>() {
        // The finally block posts even when doInBackground throws, so onPostExecute then gets
        // null; the exception still reaches the FutureTask and is logged in done().
        public Result call() throws Exception {
            taskInvoked.set(true);
            Result result = null;
            try {
                result = doInBackground();
            } finally {
                postResult(result);
            }
            return result;
        }
    };

    /**
     * A {@link FutureTask} object that personates the {@link AsyncTask} Object. The underlying computation of this {@link
     * FutureTask} object is represented by {@link #worker}.
     */
    public final FutureTask<Result> future = new FutureTask<Result>(worker) {
        @Override
        protected void done() {
            try {
                // get() throws when the task was cancelled or failed; a failed task has already
                // posted a null result from call(), a cancelled one posts nothing here.
                postResultIfNotInvoked(get());
            } catch (InterruptedException e) {
            } catch (ExecutionException e) {
                Log.e(AsyncTask.class.getSimpleName(), "doInBackground failed", e.getCause());
            } catch (CancellationException e) {
            }

        }
    };

    private TaskListener listener;

    /**
     * Starts the task once on {@link #defaultExecutor}: doInBackground runs there, onPostExecute on the
     * main looper. A task that already ran or runs can't be started again.
     */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        // A task runs at most once: neither execute nor the handler sets the status back to
        // PENDING, so a second call throws.
        if (status != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + status);
        }
        status = Status.RUNNING;
        worker.params = params;
        // Read at call time, so switching defaultExecutor affects only later executions.
        defaultExecutor.execute(future);
        return this;
    }


    protected static void doNothing(){

    }

    /**AsyncTask的状态*/
    public enum Status{

        /**正在运行之前，尚未放入队列或线程池中*/
        PENDING,
        /**已经放入队列或线程池中*/
        RUNNING,
        /**此异步任务已完成*/
        FINISHED
    }

    protected abstract Result doInBackground();

    /**
     * Called on the main looper by the handler, and skipped when the task's cancelled flag is set.
     */
    protected void onPostExecute(Result result){

    }


    public interface TaskListener{
    }

    /**异步任务线程工厂*/
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();
        // Numbering starts at 0, so the first thread is named SmartExecutor Thread # 0.
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable,
                    "SmartExecutor Thread # "+count.getAndIncrement());
        }
    };

    /**
     * Core size of the pool. The SynchronousQueue holds nothing, so each submission goes to an
     * idle thread or starts a new one. Threads above the core count exit after 10 idle seconds; on
     * 4 CPUs, 6 overlapping tasks run on 6 threads and 2 later time out.
     */
    private static final int corePoolSize = cpuCount;

    /** 工作队列 */
    private static final BlockingQueue<Runnable> workQueue = new SynchronousQueue<Runnable>();

    /**
     * 线程池
     * */
    public static final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            corePoolSize,Integer.MAX_VALUE,10, TimeUnit.SECONDS,workQueue,threadFactory
    );


    public static final Executor serialExecutor = new SmartSerialExecutor();

    /**
     * Volatile so a switch made on one thread is seen by execute on any other.
     */
    public static volatile Executor defaultExecutor = threadPoolExecutor;

    static protected InternalHandler handler;
    static{

        Log.i(AsyncTask.class.getSimpleName(), "CPU ： "+cpuCount);

        // Handler() binds to the looper of the thread loading this class, so off the main thread
        // the main looper is passed explicitly; both branches deliver results on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper())
            handler = new InternalHandler(Looper.getMainLooper());
        else
            handler = new InternalHandler();
    }

    @SuppressLint("HandlerLeak")
    private static final class InternalHandler extends Handler{

        @Override
        public final void handleMessage(Message message) {
            TaskResult result = (TaskResult) message.obj;
            switch (message.what) {
                case TaskResult.MESSAGE_POST_RESULT:
                    // A cancelled task gets no onPostExecute call but is still marked FINISHED
                    // below.
                    if (result.task.cancelled.get()){
                        if (result.task.listener!=null){
                        }
                    }else{
                        result.task.onPostExecute(result.data[0]);
                    }
                    result.task.status = Status.FINISHED;
                    break;
                case TaskResult.MESSAGE_POST_PROGRESS:
                    doNothing();
                    break;
            }
        }

        public InternalHandler(Looper looper) {
            super(looper);
        }

        public InternalHandler() {
            super();
        }

    }

    /**
     * Pairs the result with its task so the one shared handler knows whose onPostExecute to call;
     * sendToTarget only queues the message, so onPostExecute runs later on the main thread.
     */
    final Result postResult(Result result) {
        Message message = handler.obtainMessage(TaskResult.MESSAGE_POST_RESULT,
                new TaskResult<Result>(this,result));
        message.sendToTarget();
        return result;
    }

    /** 任务尚未被执行时投递结果 */
    private void postResultIfNotInvoked(Result result) {
        // call() sets taskInvoked before posting, so this guard keeps a run that reached call()
        // from being posted a second time.
        if (!taskInvoked.get()) {
            postResult(result);
        }
    }

    /**
     * A class containing implementation of callable that returns the results of it's computation in the {@link
     * #call()} method
     *
     * @param <Params> The type of the parameter
     * @param <Result> The type of the result
     */
    private abstract static class WorkerTask<Params,Result> implements Callable<Result> {
        public Params[] params;
    }

    private static final class TaskResult<Data>{

        private static final int MESSAGE_POST_RESULT = 0x1;

        private static final int MESSAGE_POST_PROGRESS = 0x2;

        final AsyncTask task;

        final Data[] data;

        @SafeVarargs
        TaskResult(AsyncTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    private static final class SmartSerialExecutor implements Executor{

        /**
         * Static, so each SmartSerialExecutor constructor rewrites them for all instances; with 4
         * CPUs maxThreads is 4 and maxQueue is (4 + 3) * 16 = 112.
         */
        private static int maxThreads;
        private static int maxQueue;
        private ObjectDeque<Runnable> tasks = new ObjectDeque<Runnable>(maxQueue);
        private int poolSize = cpuCount;
        /**
         * LIFO by default: the most recently queued task starts first when a slot frees.
         */
        private ScheduleStrategy strategy = ScheduleStrategy.LIFO;

        enum ScheduleStrategy {
            LIFO, FIFO
        }

        /**
         * Called after each serial task finishes, so each completion starts at most one waiting
         * task; synchronized on the same lock as execute so queue changes never interleave.
         */
        public final synchronized void scheduleNext() {
            Runnable next;
            switch (strategy) {
                case LIFO:
                    next = tasks.pollLast();
                    break;
                case FIFO:
                    next = tasks.pollFirst();
                    break;
                default:
                    next = tasks.pollLast();
            }
            if (null != next) {
                threadPoolExecutor.execute(next);
            }
        }

        @Override
        public final synchronized void execute(Runnable command) {
            Runnable task = new SerialRunnable(this,command);
            // getActiveCount covers every busy thread of the shared pool, including work submitted
            // to it directly, so that work also pushes serial tasks into the queue.
            if (threadPoolExecutor.getActiveCount() < maxThreads) {
                threadPoolExecutor.execute(task);
            } else {
                // At capacity the head entry is polled and discarded before the new task is
                // offered, so with 112 queued the 113th displaces one.
                if (tasks.size() >= maxQueue) tasks.pollFirst();
                tasks.offer(task);
            }
        }

        /**
         * Runs one task, then lets the executor start the next queued one.
         */
        private static final class SerialRunnable implements Runnable {
            private final SmartSerialExecutor executor;
            private final Runnable command;

            SerialRunnable(SmartSerialExecutor executor, Runnable command) {
                this.executor = executor;
                this.command = command;
            }

            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    // In finally so a command that throws still lets the next queued task start.
                    executor.scheduleNext();
                }
            }
        }

        public SmartSerialExecutor(){
            this.poolSize = cpuCount;
            this.maxThreads = cpuCount;
            this.maxQueue = (maxThreads+3)*16;
        }
    }

}
