package com.music.vivi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.music.lastfm.LastFM;
import com.music.vivi.db.InternalDatabase;
import com.music.vivi.ui.screens.CrashActivity;
import com.music.vivi.viewmodels.BackupRestoreViewModel;
import com.vivi.music.desktop.R;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import java.io.PrintWriter;
import java.io.StringWriter;

import unnamed.AppPreferences;
import unnamed.MusicDatabase;
import unnamed.RootComponent;
import unnamed.SettingsStore;
import unnamed.StartupTask;

import timber.log.Timber;

/** The app's Application: creates the app's graph and sends a crash to CrashActivity. */
public class App extends Application implements GeneratedComponentManager<RootComponent>, androidx.work.Configuration.Provider {
    public static Context context;

    /** The app's database and settings store, made once here and handed to the graph. */
    public MusicDatabase database;
    public DataStore<Preferences> dataStore;

    private RootComponent component;

    /** The app's own coroutines, for as long as the app runs; the start work (StartupTasks) runs here. */
    public final CoroutineScope applicationScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    public static final StartupTask startupTask = StartupTask.INSTANCE;
    public Job startupJob;

    /** Readies what the start work needs before it runs: a log tree for the app's Timber calls. */
    public static void initialize(App app) {
        if (Timber.treeCount() == 0) Timber.plant(new Timber.DebugTree());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // A restore unpacked before the last exit is put in place before the database and the settings open.
        BackupRestoreViewModel.applyPendingRestore(this);
        database = new MusicDatabase(InternalDatabase.create(this));
        dataStore = SettingsStore.createDataStore(this);
        component = new RootComponent(this, database, dataStore);
        AppPreferences.INSTANCE.follow(this);
        LastFM.INSTANCE.setApiKey(getString(R.string.lastfm_api_key));
        LastFM.INSTANCE.setSecret(getString(R.string.lastfm_secret));
        startupJob = startupTask.start(this);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter log = new StringWriter();
            error.printStackTrace(new PrintWriter(log));
            startActivity(new Intent(this, CrashActivity.class)
                    .putExtra("crash_log", log.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // CrashActivity runs in a process of its own, so this one can end.
            Process.killProcess(Process.myPid());
        });
    }

    @Override
    public RootComponent generatedComponent() {
        return component;
    }

    /**
     * WorkManager's settings (the manifest starts no WorkManager of its own): the updater's "update_download" work runs on them,
     * at once in the app's own process, the package's (Robolectric leaves the application info's process name unset once the
     * manifest's application has meta-data).
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
