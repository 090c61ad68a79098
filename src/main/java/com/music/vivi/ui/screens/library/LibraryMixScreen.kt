/**
 * The library mix ("library_mix"): the library's playlists, bookmarked artists and bookmarked albums in one list,
 * sorted by the date they came in, their name or their last update (ascending or descending) and filtered by a search;
 * the first commit's SearchSortFilter combines the lists, the query and the sort into what the page shows.
 */
package com.music.vivi.ui.screens.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import com.music.vivi.db.DatabaseDao
import com.vivi.music.desktop.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.Album2
import unnamed.FileHolder
import unnamed.Podcast
import unnamed.SearchSortFilter

/** The library mix's orders, in SearchSortFilter's order. */
enum class SortOrder { CREATE_DATE, NAME, LAST_UPDATED }

/** The library mix's sort: its order and whether it runs descending. */
class SortState(@JvmField val order: SortOrder, @JvmField val descending: Boolean)

class LibraryMixViewModel(dao: DatabaseDao) : ViewModel() {
    val query = MutableStateFlow("")
    val sort = MutableStateFlow(SortState(SortOrder.CREATE_DATE, true))

    @Suppress("UNCHECKED_CAST")
    val items = combine(
        dao.libraryPlaylists().map { it.map(::FileHolder) },
        dao.bookmarkedArtists().map { it.map(::Album2) },
        dao.bookmarkedAlbums().map { it.map { album -> Podcast(album, emptyList()) } },
        query,
        sort,
        SearchSortFilter(null) as suspend (List<FileHolder>, List<Album2>, List<Podcast>, String, SortState) -> List<Any?>,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}

@Composable
fun LibraryMixScreen(dao: DatabaseDao, navController: NavController) {
    val viewModel = viewModel<LibraryMixViewModel>(factory = viewModelFactory { initializer { LibraryMixViewModel(dao) } })
    val query by viewModel.query.collectAsState()
    val sort by viewModel.sort.collectAsState()
    val items by viewModel.items.collectAsState()
    Column {
        OutlinedTextField(query, { viewModel.query.value = it }, label = { Text(stringResource(R.string.search)) }, singleLine = true)
        Row {
            listOf(SortOrder.CREATE_DATE to R.string.sort_by_create_date, SortOrder.NAME to R.string.sort_by_name, SortOrder.LAST_UPDATED to R.string.sort_by_last_updated).forEach { (order, label) ->
                FilterChip(sort.order == order, { viewModel.sort.value = SortState(order, sort.descending) }, { Text(stringResource(label)) })
            }
            FilterChip(sort.descending, { viewModel.sort.value = SortState(sort.order, !sort.descending) }, { Text(stringResource(R.string.descending)) })
        }
        // A playlist opens its library page, an artist and an album theirs.
        LazyColumn {
            items(items) { item ->
                when (item) {
                    is FileHolder -> ListItem({ Text(item.playlist.name) }, Modifier.clickable { navController.navigate("local_playlist/${item.playlist.id}") })
                    is Album2 -> ListItem({ Text(item.album.name) }, Modifier.clickable { navController.navigate("artist/${item.album.id}") })
                    is Podcast -> ListItem({ Text(item.album.title) }, Modifier.clickable { navController.navigate("album/${item.album.id}") })
                }
            }
        }
    }
}
