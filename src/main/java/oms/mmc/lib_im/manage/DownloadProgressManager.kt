package oms.mmc.lib_im.manage

/**
 * Download progress of chat media, by message id: listeners registered for an id receive each
 * progress value (0–100) that is posted for it, and the last value is kept for late listeners.
 */
object DownloadProgressManager {

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    private val listeners = HashMap<String, MutableList<ProgressListener>>()
    private val progressMap = HashMap<String, Int>()

    @JvmStatic
    @Synchronized
    fun registerProgressListener(id: String?, listener: ProgressListener?) {
        if (id == null || listener == null) return
        listeners.getOrPut(id) { mutableListOf() }.add(listener)
        progressMap[id]?.let { listener.onProgress(it) }
    }

    @JvmStatic
    @Synchronized
    fun unregisterProgressListener(id: String?, listener: ProgressListener?) {
        if (id == null || listener == null) return
        listeners[id]?.let {
            it.remove(listener)
            if (it.isEmpty()) listeners.remove(id)
        }
    }

    @JvmStatic
    fun updateProgress(id: String?, progress: Int) {
        if (id == null) return
        val targets = synchronized(this) {
            if (progress >= 100) progressMap.remove(id) else progressMap[id] = progress
            listeners[id]?.toList() ?: emptyList()
        }
        targets.forEach { it.onProgress(progress) }
    }
}
