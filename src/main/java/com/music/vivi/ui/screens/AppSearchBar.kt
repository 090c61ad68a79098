/** The search field above the pages: a query submitted opens its search page, and a search page fills it with its query. */
package com.music.vivi.ui.screens

import unnamed.StateSelector
import androidx.compose.runtime.derivedStateOf
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.vivi.music.desktop.R
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import unnamed.SearchQueryLoader

@Composable
fun AppSearchBar(navController: NavHostController) {
    val entry by navController.currentBackStackEntryAsState()
    val entryState = remember { mutableStateOf<NavBackStackEntry?>(null) }
    var query by remember { mutableStateOf("") }
    // The current route (StateSelector 3) and whether it is a search page (StateSelector 4).
    @Suppress("UNCHECKED_CAST")
    val onSearchPage = remember { derivedStateOf(StateSelector(derivedStateOf(StateSelector(entryState, 3) as () -> String?), 4) as () -> Boolean) }
    LaunchedEffect(entry) {
        entryState.value = entry
        if (onSearchPage.value) {
            @Suppress("UNCHECKED_CAST")
            val loader = SearchQueryLoader(entryState, null, 2) as suspend CoroutineScope.() -> Any?
            query = loader(this) as String
        }
    }
    val search = stringResource(R.string.search)
    OutlinedTextField(
        query,
        { query = it },
        Modifier.fillMaxWidth().semantics { contentDescription = search },
        leadingIcon = { Icon(painterResource(R.drawable.search), null) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            if (query.isNotBlank()) navController.navigate("search/" + URLEncoder.encode(query, "UTF-8"))
        }),
    )
}
