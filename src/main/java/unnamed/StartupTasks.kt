/*
 * A single callable whose taskId selects one startup job. The default branch is the entry point:
 * it initializes the App, launches tasks 2 to 8 as fresh StartupTasks instances on the application
 * scope with the IO dispatcher, and runs a one-time preference reset. Task 0 reads one preference
 * value, and task 1 wraps it with a timeout and a fallback. Tasks 2 to 8 each watch one preference
 * and pass its changes to a collector.
 */
package unnamed

import com.music.vivi.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class StartupTasks(
    private val taskId: Int,
    private val app: App,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (taskId) {
            0 -> {
                // first suspends until the data store emits, then returns that first mapped value.
                PreferenceFlow(app.dataStore.data, 2).first()
            }
            1 -> {
                // Falls back to 512 when the stored value is not read within 1.5 seconds
                (withTimeoutOrNull(1500L, StartupTasks(0, app)) as Int?) ?: 512
            }
            2 -> {
                // distinctUntilChanged passes on only values that differ from the previous one, so
                // collectors are not re-run for repeated values.
                PreferenceFlow(app.dataStore.data, 3).distinctUntilChanged()
                    .collect(AppPreferenceCollector(app, 0))
            }
            3 -> {
                PreferenceFlow(app.dataStore.data, 4).distinctUntilChanged()
                    .collect(PreferenceCollector.forTask3)
            }
            4 -> {
                PreferenceFlow(app.dataStore.data, 5).distinctUntilChanged()
                    .collect(AppPreferenceCollector(app, 1))
            }
            5 -> {
                PreferenceFlow(app.dataStore.data, 6).distinctUntilChanged()
                    .collect(PreferenceCollector.forTask5)
            }
            6 -> {
                PreferenceFlow(app.dataStore.data, 7).distinctUntilChanged()
                    .collect(PreferenceCollector.forTask6)
            }
            7 -> {
                PreferenceFlow(app.dataStore.data, 8).distinctUntilChanged()
                    .collect(PreferenceCollector.forTask7)
            }
            8 -> {
                PreferenceFlow(app.dataStore.data, 9).distinctUntilChanged()
                    .collect(AppPreferenceCollector(app, 2))
            }
            else -> {
                // Runs before any task is launched, so every launched task starts after it
                // returns.
                App.initialize(app)
                launchTask(2)
                launchTask(3)
                launchTask(4)
                launchTask(5)
                launchTask(6)
                launchTask(7)
                // One-time reset of the stored new-release data
                val flagKey = "new_release_seen_reset_v1"
                // Mode 0 is MODE_PRIVATE.
                val migrations = app.getSharedPreferences("app_migrations", 0)
                // The flag is read before clearing and written only afterwards, so the clear runs
                // once unless app_migrations is itself cleared. apply writes asynchronously.
                if (!migrations.getBoolean(flagKey, false)) {
                    app.getSharedPreferences("new_release_prefs", 0).edit().clear().apply()
                    Timber.tag("NewReleaseCheckWorker")
                    Timber.d("Cleared all seen release data — will re-snapshot on next run")
                    migrations.edit().putBoolean(flagKey, true).apply()
                }

                // Launched after the migration block, but launched tasks run concurrently, so
                // their order of completion is not fixed.
                launchTask(8)
                Unit
            }
        }
    }

    private fun launchTask(taskId: Int) {
        // Each call creates a new instance for the given id and invokes it with the launched
        // coroutine's scope.
        app.applicationScope.launch(Dispatchers.IO) { StartupTasks(taskId, app)(this) }
    }
}
