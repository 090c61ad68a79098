/** What UpdateCheckSuspendLambda kind 20 and its default kind name: a session runner's tasks, and a network probe. */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import java.net.HttpURLConnection
import java.net.URL

/** A task that a SessionRunner runs: its work, with what runs just before it and after it ends (onFinish also on failure). */
class RunnerSessionTask(val onStart: (() -> Unit)?, val onFinish: (() -> Unit)?, val work: suspend () -> Unit)

/** Runs a session task between its onStart and its onFinish (UpdateCheckSuspendLambda kind 20). */
class SessionRunner {
    suspend fun start(task: RunnerSessionTask) = UpdateCheckSuspendLambda(task, this, 20).invoke(null)

    suspend fun run(task: RunnerSessionTask) = task.work()
}

/** How long a probe may take to connect and to read. */
class ProbeConfig(val timeoutMillis: Int)

/** The device's connectivity, and a probe of an address through it (UpdateCheckSuspendLambda's default kind): its HTTP status, or null. */
class NetworkMonitor(context: Context) {
    val connectivityManager: ConnectivityManager? = context.getSystemService(ConnectivityManager::class.java)

    suspend fun probe(url: String, config: ProbeConfig) = UpdateCheckSuspendLambda(url, config, this, 29).invoke(null) as Int?
}

object NetworkProbe {
    /** The address's HTTP status; a failure when no network is connected or the request fails. */
    @Suppress("DEPRECATION")
    fun probe(url: String, config: ProbeConfig, connectivityManager: ConnectivityManager?): Result<Int> = runCatching {
        check(connectivityManager?.activeNetworkInfo?.isConnected == true) { "no connected network" }
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = config.timeoutMillis
        connection.readTimeout = config.timeoutMillis
        try { connection.responseCode } finally { connection.disconnect() }
    }
}
