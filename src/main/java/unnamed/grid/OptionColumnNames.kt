/**
 * The shrunk names OptionListContent's option column (kind 0) adds to the grid's, each handing on to Compose: the column
 * and its rows are laid node by node, as the inlined Column and Row do, each row clickable, padded and holding a text.
 * The names that hold the layout node's own types (ComposeUiNode, internal to Kotlin) are Java: gb4, v04, df1, he1,
 * taa, x38 and fn0.
 */
package unnamed.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import unnamed.n83

/** Arrangements (foundation's Arrangement): a the row's Start, c the column's Top. */
object j00 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}

/** Alignments: m0 the row's (CenterVertically, passed as given), o0 the column's (Start). */
object sv5 {
    @JvmField val m0 = wj0(Alignment.CenterVertically)
    @JvmField val o0: Alignment.Horizontal = Alignment.Start
}

/** A vertical alignment (Compose's Alignment.Vertical). */
class wj0(@JvmField val alignment: Alignment.Vertical)

/** A column's measure policy (m81.a gives it). */
class o81(@JvmField val policy: MeasurePolicy)

/** A row's measure policy (sj7.a gives it). */
class tj7(@JvmField val policy: MeasurePolicy)

/** The composition locals a node gets (CompositionLocalMap). */
class zk6(@JvmField val map: CompositionLocalMap)

/** Padding on all sides (foundation's padding), in dp. */
object my5 {
    @JvmStatic fun m0(modifier: tl5, all: Float) = tl5(modifier.modifier.padding(Dp(all)))
}

/** A click (foundation's clickable); defaults 15 leave enabled, the label and the role at clickable's defaults. */
object mi7 {
    @JvmStatic fun w(modifier: tl5, enabled: Boolean, onClickLabel: String?, onClick: n83, defaults: Int) =
        tl5(modifier.modifier.clickable { onClick.invoke() })
}

/** A text (material3's Text) in a colour (packed) and a style. */
@Composable
fun OptionText(text: String, color: Long, style: iw8) {
    Text(text, color = Color(color.toULong()), style = style.style)
}
