package oms.mmc.fast.base.util

import android.os.Handler
import android.os.Looper

/**
 * Runs a set of tasks and tells its listener once every task has called [Task.finishTask]
 * (on the main thread). ASYNC starts them all at once, SYNC one after the other, each when the one
 * before it has finished. With a timeout (ms, 0 = none) the listener hears onTimeOut instead if the
 * tasks are not all finished by then; whichever comes first is the only call.
 */
class MultiAsyncTask(private val mode: InvokeMode, private val listener: TaskListener?, private val timeoutMs: Long = 0L) {

    enum class InvokeMode { ASYNC, SYNC }

    interface TaskListener {
        fun onFinish()
        fun onTimeOut()
    }

    abstract class Task {
        internal var owner: MultiAsyncTask? = null
        internal var finished = false

        abstract fun taskRun()

        fun finishTask() {
            owner?.onTaskFinished(this)
        }
    }

    private val tasks = ArrayList<Task>()
    private val handler = Handler(Looper.getMainLooper())
    private var done = false
    private val timeout = Runnable { complete(timedOut = true) }

    fun addTask(task: Task): MultiAsyncTask {
        task.owner = this
        tasks.add(task)
        return this
    }

    fun execute() {
        if (tasks.isEmpty()) {
            complete(timedOut = false)
            return
        }
        if (timeoutMs > 0) handler.postDelayed(timeout, timeoutMs)
        when (mode) {
            InvokeMode.ASYNC -> tasks.toList().forEach { it.taskRun() }
            InvokeMode.SYNC -> tasks[0].taskRun()
        }
    }

    @Synchronized
    private fun onTaskFinished(task: Task) {
        if (done || task.finished) return
        task.finished = true
        val next = tasks.firstOrNull { !it.finished }
        if (next == null) {
            complete(timedOut = false)
        } else if (mode == InvokeMode.SYNC) {
            next.taskRun()
        }
    }

    private fun complete(timedOut: Boolean) {
        synchronized(this) {
            if (done) return
            done = true
        }
        handler.removeCallbacks(timeout)
        val notify = Runnable { if (timedOut) listener?.onTimeOut() else listener?.onFinish() }
        if (Looper.myLooper() == Looper.getMainLooper()) notify.run() else handler.post(notify)
    }
}
