/*
 * Bundles several one-argument functions over a captured items list, chosen by kind. They cover a
 * stable item key, two lazy-list registrations, a DAO pass that rewrites playlist positions, and
 * four navigation transitions. The transition kinds look up the initial and target routes in items
 * to choose a slide direction, and each pairs that slide with a fade using the same tween.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.music.vivi.db.DatabaseDao

class PlaylistLambda(val items: List<Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // The key includes the item's list position, so album id 7 at index 2 gives
                // local_album_7_2.
                return "local_album_${(p0 as Podcast).album.id}_${items.indexOf(p0)}"

            }

            // Registers items.size entries with a null key, so lazy items are identified by
            // position.
            1 -> {
                (p0 as LazyListScope).items(
                    items.size,
                    null,
                    ListItemLambda(items, 26),
                    ComposableBlock(802480018, true, ItemContentLambda(5, items))
                )
                return Unit

            }

            // Only rows whose stored position differs from their list index are written. Moving
            // the item at index 3 to index 1 updates rows 1 to 3 and leaves the others untouched.
            2 -> {
                val dao = p0 as DatabaseDao
                items.forEachIndexed { index, it ->
                    val entry = it as PlaylistSongEntry
                    if (entry.map.position != index) {
                        dao.update(entry.map.copy(position = index))
                    }
                }
                return Unit

            }

            // Uses OffsetLambda 13 when the source route is found and comes no later than the
            // target, so moving from index 1 to 3 uses 13. Moving from 3 to 1, or to a target that
            // is not in items (index -1), uses 12.
            3 -> {
                val scope = p0 as TransitionScope
                val sourceIndex = items.indexOfFirst { (it as NavItem).route == (scope.initialState() as BackStackEntry).destination.node.route as String }
                val targetIndex = items.indexOfFirst { (it as NavItem).route == (scope.targetState() as BackStackEntry).destination.node.route as String }
                return if (sourceIndex != -1 && sourceIndex <= targetIndex) {
                    Transitions.slideIn(OffsetLambda(13)).plus(Transitions.fadeIn(AnimationSpecs.tween(200, 0, null, 6), 2))
                } else {
                    Transitions.slideIn(OffsetLambda(12)).plus(Transitions.fadeIn(AnimationSpecs.tween(200, 0, null, 6), 2))
                }

            }

            // Exit counterpart of kind 3, using the same condition to choose between OffsetLambda
            // 19 and 18.
            4 -> {
                val scope = p0 as TransitionScope
                val targetIndex = items.indexOfFirst { (it as NavItem).route == (scope.targetState() as BackStackEntry).destination.node.route as String }
                val sourceIndex = items.indexOfFirst { (it as NavItem).route == (scope.initialState() as BackStackEntry).destination.node.route as String }
                return if (sourceIndex != -1 && sourceIndex <= targetIndex) {
                    Transitions.slideOut(OffsetLambda(19)).plus(Transitions.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2))
                } else {
                    Transitions.slideOut(OffsetLambda(18)).plus(Transitions.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2))
                }

            }

            // Uses OffsetLambda 15 only when the target route is found and lies earlier than the
            // source, so moving from 3 to 1 uses 15. Moving from 1 to 3, or to a target that is
            // not in items, uses 16.
            5 -> {
                val scope = p0 as TransitionScope
                val sourceIndex = items.indexOfFirst { (it as NavItem).route == (scope.initialState() as BackStackEntry).destination.node.route as String }
                val targetIndex = items.indexOfFirst { (it as NavItem).route == (scope.targetState() as BackStackEntry).destination.node.route as String }
                return if (targetIndex != -1 && targetIndex < sourceIndex) {
                    Transitions.slideIn(OffsetLambda(15)).plus(Transitions.fadeIn(AnimationSpecs.tween(200, 0, null, 6), 2))
                } else {
                    Transitions.slideIn(OffsetLambda(16)).plus(Transitions.fadeIn(AnimationSpecs.tween(200, 0, null, 6), 2))
                }

            }

            // Exit counterpart of kind 5, choosing OffsetLambda 20 when the target lies earlier in
            // items and 21 otherwise.
            6 -> {
                val scope = p0 as TransitionScope
                val targetIndex = items.indexOfFirst { (it as NavItem).route == (scope.targetState() as BackStackEntry).destination.node.route as String }
                val sourceIndex = items.indexOfFirst { (it as NavItem).route == (scope.initialState() as BackStackEntry).destination.node.route as String }
                return if (targetIndex != -1 && targetIndex < sourceIndex) {
                    Transitions.slideOut(OffsetLambda(20)).plus(Transitions.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2))
                } else {
                    Transitions.slideOut(OffsetLambda(21)).plus(Transitions.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2))
                }

            }

            else -> {
                (p0 as LazyListScope).items(
                    items.size,
                    null,
                    ListEntryLambda(items, 8),
                    ComposableBlock(802480018, true, ItemContentLambda(6, items))
                )
                return Unit

            }
        }

    }

}
