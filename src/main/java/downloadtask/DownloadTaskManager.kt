package downloadtask

/**
 * The save paths of the IM media downloads now running, so a list row that is bound again while
 * its file is still downloading does not start a second download of the same file.
 */
object DownloadTaskManager {
    private val running = HashSet<String>()

    @JvmStatic
    @Synchronized
    fun isDownloading(path: String?): Boolean = path != null && running.contains(path)

    /** Marks the path as downloading; false when a download of it is already running. */
    @JvmStatic
    @Synchronized
    fun start(path: String?): Boolean = path != null && running.add(path)

    @JvmStatic
    @Synchronized
    fun finish(path: String?) {
        if (path != null) running.remove(path)
    }
}
