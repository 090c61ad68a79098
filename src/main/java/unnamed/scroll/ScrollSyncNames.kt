/**
 * The names ScrollSyncLambda's variant 0 (the top bar's restart lambda) is written with, each holding the real value:
 * they live in this package, which that file imports name by name, because other files of package unnamed mean other
 * things by some of them (StyleModifier).
 */
package unnamed.scroll

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.Artwork
import unnamed.ProgressColors

/** The bar's modifier. */
class StyleModifier(@JvmField val modifier: Modifier)

/** The bar's actions: a composable lambda over its row (a Function3). */
interface ThreeArgFunction : Function3<Any?, Any?, Any?, Any?>

/** The composer the restart lambda is handed. */
class ComposeContext(@JvmField val composer: Composer)

/** The bar's window insets (null: its default). */
class PanelConfig(@JvmField val windowInsets: Any?)

/** The bar's colours. */
class PanelController(@JvmField val colors: ProgressColors)

/** The bar's scroll behavior, where the page has one. */
class PanelCallbacks(@JvmField val scrollBehavior: Artwork?)

/** The bar's content padding (null: its default). */
class PanelScrollState(@JvmField val contentPadding: Any?)
