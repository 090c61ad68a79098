/** What UiStateAction's kinds work on: a draw scope (kind 0), the database's scope (kind 11) and a list's song rows (kinds 2 to 4). */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import com.music.vivi.db.DatabaseDao

/** A draw scope as the colour rect (kind 0) is handed it. */
class DrawScopeHelper(@JvmField val scope: DrawScope) {
    companion object {
        /** DrawScope.drawRect of the colour; mask 126 leaves the place, size, alpha, style and blend mode at their defaults. */
        @JvmStatic
        fun drawRectDefault(helper: DrawScopeHelper, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
            helper.scope.drawRect(Color(color.toULong()))
        }
    }
}

/** The database as a block run by MusicDatabase.query has it (kind 11: a playlist's like written through its DAO). */
open class PlaylistScope(@JvmField val database: DatabaseDao)

/** A song row of a list of songs (kinds 2 to 4): its title and its artists. */
class ItemTypeFactory(val kind: Int, val songs: List<*>) : (Any?, Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val song = songs[index] as Song
        ListItem(headlineContent = { Text(song.song.title) }, supportingContent = { Text(song.artists.joinToString { it.name }) })
    }

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }
}

/**
 * A lazy list's item content as Compose's composable lambda (composableLambdaInstance), under the name UiStateAction's
 * lists build it by, typed as LazyListScope.items takes its content.
 */
class ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any) : (LazyItemScope, Int, Composer, Int) -> Unit {
    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        lambda.invoke(scope, index, composer, changed)
    }
}
