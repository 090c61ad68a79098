/** The types PlaylistLambda's cases read and build: the navigation's transition scope and entries, the slide and fade transitions with their offsets, and its list items' content. */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** The navigation host's transition scope, between two back stack entries. */
typealias TransitionScope = AnimatedContentTransitionScope<*>

typealias BackStackEntry = NavBackStackEntry

/** A navigation bar destination, read by its route. */
typealias NavItem = NavItemBase

fun TransitionScope.initialState(): Any? = initialState

fun TransitionScope.targetState(): Any? = targetState

/** The destination whose route the transitions compare: the destination itself. */
val NavDestination.node: NavDestination get() = this

/** Compose's tween with its default arguments, as tween$default takes them: bit 4 of defaults gives FastOutSlowInEasing. */
fun AnimationSpecs.tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<Float> =
    TweenSpec(durationMillis, delayMillis, if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing)

/** The enter and exit transitions, under the names the navigation's lambdas call. */
object Transitions {
    fun slideIn(offset: (IntSize) -> IntOffset): EnterTransition = androidx.compose.animation.slideIn(initialOffset = offset)
    fun slideOut(offset: (IntSize) -> IntOffset): ExitTransition = androidx.compose.animation.slideOut(targetOffset = offset)
    /** Bit 2 of defaults leaves the start alpha at its default, 0. */
    fun fadeIn(spec: FiniteAnimationSpec<Float>, defaults: Int): EnterTransition = androidx.compose.animation.fadeIn(spec)
    fun fadeOut(spec: FiniteAnimationSpec<Float>, defaults: Int): ExitTransition = androidx.compose.animation.fadeOut(spec)
}

/**
 * The slide offsets of the navigation bar's moves (PlaylistLambda 3 to 6): a move forward comes in from the right
 * and leaves to the left, a move back the other way, by the content's width. Kinds 12, 15 and 18, 20 are the
 * backward ones of the enter (12, 15) and exit (18, 20) transitions; 13, 16 and 19, 21 the forward ones.
 */
fun OffsetLambda(kind: Int): (IntSize) -> IntOffset = { size ->
    when (kind) {
        12, 15, 19, 21 -> IntOffset(-size.width, 0)
        else -> IntOffset(size.width, 0)
    }
}

/** A lazy list's content type lambda: the items are given no content type. */
class ListItemLambda(val items: List<Any?>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The same, for PlaylistLambda's last case. */
class ListEntryLambda(val items: List<Any?>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * A lazy list item's content (kinds 5 and 6): the item at the index of the list, as text; and kind 20, an item of its own:
 * the title of the search summary's section (MultiActionLambda2 kind 19).
 */
class ItemContentLambda(val kind: Int, val value: Any?) : (Any?, Any?, Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index -> Text((value as List<*>)[index].toString()) }

    private val title: @Composable LazyItemScope.() -> Unit = {
        Text((value as com.music.innertube.pages.SearchSummary).title, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium)
    }

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, index, composer, changed)
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (title as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}

/** A composable lambda of the item content, as the lazy list takes it. */
@Suppress("UNCHECKED_CAST")
fun ComposableBlock(key: Int, tracked: Boolean, block: Any): @Composable LazyItemScope.(Int) -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable LazyItemScope.(Int) -> Unit
