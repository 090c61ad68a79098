package com.music.vivi

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.music.vivi.ui.screens.ListenTogetherScreen
import com.vivi.music.desktop.R
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.FeatureFlagsProvider
import unnamed.RootComponent
import unnamed.ScopedComponent

/** The launcher activity: the app's Compose content and its navigation host. */
class MainActivity : ComponentActivity() {
    /** This activity's component; its view-model keys say which view models the graph makes. */
    lateinit var component: FeatureFlagsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val root = (application as GeneratedComponentManager<RootComponent>).generatedComponent()
        component = FeatureFlagsProvider(root, ScopedComponent(root))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    AppNavHost()
                }
            }
        }
    }

    companion object {
        @JvmField
        val stability = 0

        @JvmField
        val staticFlags = 0
    }
}

@Composable
private fun AppNavHost() {
    val navController = rememberNavController()
    NavHost(navController, startDestination = "home", modifier = Modifier.safeDrawingPadding()) {
        composable("home") {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        }
        composable("listen_together") {
            @Suppress("UNCHECKED_CAST")
            val root = (LocalContext.current.applicationContext as GeneratedComponentManager<RootComponent>).generatedComponent()
            ListenTogetherScreen(navController, root.listenTogetherManager())
        }
    }
}
