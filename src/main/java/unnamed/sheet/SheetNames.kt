/**
 * The shrunk names ComposableContentLambda (the language sheet's list) is written with, each handing on to Compose:
 * they live in this package, which that file imports name by name, because other files of package unnamed may mean
 * other things by them.
 */
package unnamed.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.grid.ea3
import unnamed.grid.g93
import unnamed.grid.ql5
import unnamed.grid.tl5
import unnamed.n83

/** The unit value as the sheet's lambdas return it. */
class dd9 private constructor() {
    companion object {
        @JvmField val a = dd9()
    }
}

/** The list's scroll state (foundation's LazyListState). */
class ef6(@JvmField val state: LazyListState)

/** The sheet's coroutine scope. */
class xn1(scope: CoroutineScope) : CoroutineScope by scope

/** The bottom sheet's state (material3's SheetState), which a pick hides. */
class aj5 @OptIn(ExperimentalMaterial3Api::class) constructor(@JvmField val state: SheetState)

/** A state the list reads and a pick writes (Compose's MutableState). */
interface ht5<T> : MutableState<T>

/** The sheet content's column, as the outer lambda receives it. */
class ie6(@JvmField val scope: ColumnScope)

/** The column the list is laid in, as the inner lambda receives it. */
class co0(@JvmField val scope: ColumnScope)

/** A composable lambda kept under its key (the block itself, invoked in place). */
object i10 {
    @JvmStatic fun e0(key: Int, tracked: Boolean, block: Any, composer: ea3): Any = block
}

/** Sizes (foundation's fillMaxWidth). */
object n48 {
    @JvmStatic fun d(modifier: ql5, fraction: Float) = tl5(modifier.modifier.fillMaxWidth(fraction))
}

/** A column that runs its content with the column as receiver. */
@Composable
fun SheetListColumn(content: g93) {
    Column { content.invoke(co0(this), ea3(currentComposer), 0) }
}

/** A lazy column (foundation's LazyColumn) with its state, modifier and content. */
@Composable
fun SheetLazyColumn(state: ef6, modifier: tl5, content: (LazyListScope) -> Unit) {
    LazyColumn(state = state.state, modifier = modifier.modifier) { content(this) }
}

/**
 * The list's items (kind 2): one row a language (code, name), its radio button on the picked one. A click reports the
 * choice to the state, hides the sheet, then dismisses it.
 */
class tp6(
    private val items: List<*>,
    private val scope: xn1,
    private val lazyState: ef6,
    private val sheet: aj5,
    private val onDismiss: n83,
    private val choice: ht5<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        val filteredLanguages = items as List<Pair<String, String>>
        val coroutineScope = scope
        val sheetState = sheet.state
        val state = choice as MutableState<String>
        val selectedLanguage = state.value
        val onLanguageSelected: (String) -> Unit = { state.value = it }
        with(list) {
                items(filteredLanguages) { (code, name) ->
                    ListItem(
                        headlineContent = { Text(name) },
                        leadingContent = {
                            RadioButton(selected = code == selectedLanguage, onClick = null)
                        },
                        modifier = Modifier.clickable {
                            // The choice is reported first. onDismiss runs once the hide animation
                            // finishes, and also if it is cancelled.
                            onLanguageSelected(code)
                            coroutineScope.launch { sheetState.hide() }
                                .invokeOnCompletion { onDismiss() }
                        },
                    )
                }
        }
    }
}
