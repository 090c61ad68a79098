package com.music.vivi

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.vivi.ui.screens.AppLanguageKey
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import unnamed.NavigationAction
import unnamed.PlaylistActions
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class ScreensLanguageSheetTest {
    @Test
    fun aLanguagePickedFromTheAppLanguageSheetsListIsSavedAndTheSheetCloses() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        NavigationAction(PlaylistActions(activity.navController), 18).invoke()
        repeat(100) { if ("App language" !in Screen.text(activity)) { Screen.settle(); Thread.sleep(50) } }
        var row = Screen.nodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "App language" } == true }
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        // Paused, each 16 ms step of the clock runs one of the sheet's frames (see ScreensSettingRowsTest).
        ShadowChoreographer.setPaused(true)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            row.config[SemanticsActions.OnClick].action!!.invoke()
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            fun <T> step(read: () -> T, until: (T) -> Boolean): T {
                repeat(300) { val v = read(); if (until(v)) return v; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(5) }
                return read()
            }
            fun windows() = ReflectionHelpers.getField<List<View>>(ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews").toList()
            fun labels(view: View) = Screen.nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }
            // The list's rows are ComposableContentLambda's (tp6 kind 2).
            val sheet = step({ windows().firstOrNull { it != activity.window.decorView && "English" in labels(it) } }) { it != null }!!
            var pick = Screen.nodes(sheet).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "English" } == true }
            while (pick.config.getOrNull(SemanticsActions.OnClick) == null) pick = pick.parent!!
            pick.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals("en", step({ runBlocking { app.dataStore.data.first()[AppLanguageKey] } }) { it != null })
            assertTrue(step({ windows().none { it != activity.window.decorView && "English" in labels(it) } }) { it })
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            ShadowChoreographer.setPaused(false)
            activity.finish()
        }
    }
}
