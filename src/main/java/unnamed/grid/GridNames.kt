/**
 * The shrunk names OptionListContent's grid (kind 1) is written with, each handing on to Compose: they live in this
 * package, which that file imports name by name, because other files of package unnamed may mean other things by them.
 */
package unnamed.grid

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import unnamed.PlayerStateWrapper
import unnamed.p83

/** A composable lambda of three arguments (a scope, the composer, the changed flags). */
interface g93 : Function3<Any?, Any?, Any?, Any?>

/** An item's content, as the grid shows each item. */
class yb1(@JvmField val content: @Composable (Any?) -> Unit)

/** A modifier (Compose's Modifier); b is the empty one. */
class ql5(@JvmField val modifier: Modifier) {
    companion object {
        @JvmField val b = ql5(Modifier)
    }
}

/** The same modifier as a node's (tl5). */
class tl5(@JvmField val modifier: Modifier)

/** Sizes (foundation's fillMaxWidth, height). */
object n48 {
    @JvmStatic fun f(modifier: ql5, fraction: Float) = tl5(modifier.modifier.fillMaxWidth(fraction))
    @JvmStatic fun h(modifier: tl5, height: Float) = tl5(modifier.modifier.height(androidx.compose.ui.unit.Dp(height)))
}

/** A BoxScope's child at the box's start. */
object gd4 {
    @JvmStatic fun a(scope: BoxScope, modifier: tl5) = with(scope) { tl5(modifier.modifier.align(Alignment.TopStart)) }
}

/** A lazy grid's state, remembered. */
class dd4(@JvmField val state: LazyGridState)

@Composable
fun rememberOptionGridState(): LazyGridState = rememberLazyGridState()

/** A grid of a fixed count of rows (GridCells.Fixed). */
class qd3(rows: Int) {
    @JvmField val cells = GridCells.Fixed(rows)
}

/** Insets (foundation's WindowInsets). */
class mn(@JvmField val insets: WindowInsets)

/** The window's insets as the composition reads them; g is the system bars'. */
class kg4(systemBars: WindowInsets) {
    @JvmField val g = mn(systemBars)

    companion object {
        @JvmStatic fun t(composer: ea3) = kg4(InsetsRead.of(composer))
    }
}

@Composable
fun currentOptionGridInsets(): WindowInsets = WindowInsets.systemBars

/** Insets limited to some sides (WindowInsetsSides' bits, as PlayerStateWrapper reads them). */
class qk4(source: mn, sides: Int) {
    @JvmField val insets: WindowInsets = PlayerStateWrapper(source.insets, sides)
}

/** Padding values (foundation's PaddingValues). */
class jx3(@JvmField val padding: PaddingValues)

@Composable
fun optionGridPadding(insets: WindowInsets): PaddingValues = insets.asPaddingValues()

/** The screen's density as a composition read (kg1.h). */
class kg1 {
    companion object {
        @JvmField val h = kg1()
    }
}

/** A density that turns a line height, packed as a TextUnit (its float's bits low, bit 32 for sp), into dp. */
class o62(private val density: Density) {
    fun A(size: Long): Float = java.lang.Float.intBitsToFloat(size.toInt()) * (if (size ushr 32 == 1L) density.fontScale else density.density)
}

/** The theme's typography as a composition read (c65.b). */
class lf8

object c65 {
    @JvmField val b = lf8()
}

@Composable
fun optionGridTypography(): androidx.compose.material3.Typography = MaterialTheme.typography

@Composable
fun optionGridColors(): androidx.compose.material3.ColorScheme = MaterialTheme.colorScheme

/**
 * The theme as the grid and the option column read it: b its typography, whose j and k (bodyLarge, bodyMedium) give
 * b.c, the line height; a its colour scheme, whose a and q are primary and onSurface (packed colours).
 */
class a65(typography: androidx.compose.material3.Typography, colorScheme: androidx.compose.material3.ColorScheme) {
    @JvmField val a = Colors(colorScheme)
    @JvmField val b = Styles(typography)

    class Colors(colorScheme: androidx.compose.material3.ColorScheme) {
        @JvmField val a: Long = colorScheme.primary.value.toLong()
        @JvmField val q: Long = colorScheme.onSurface.value.toLong()
    }

    class Styles(typography: androidx.compose.material3.Typography) {
        @JvmField val j = iw8(typography.bodyLarge)
        @JvmField val k = iw8(typography.bodyMedium)
    }

    /** c: the line height packed as a TextUnit (the float's bits, with bit 32 for sp). */
    class Paragraph(style: androidx.compose.ui.text.TextStyle) {
        @JvmField val c: Long = (java.lang.Float.floatToRawIntBits(style.lineHeight.value).toLong() and 0xffffffffL) or (if (style.lineHeight.isSp) 1L shl 32 else 0L)
    }
}

/** A text style of the theme (its TextStyle), with b.c its line height. */
class iw8(@JvmField val style: androidx.compose.ui.text.TextStyle) {
    @JvmField val b = a65.Paragraph(style)
}

/** The grid's content: each item of the list through the item's content. */
class pj3(private val list: List<*>, private val itemContent: yb1, private val kind: Int) : p83 {
    override fun invoke(scope: Any?): Any {
        (scope as LazyGridScope).items(list.size) { itemContent.content(list[it]) }
        return Unit
    }
}

/** A horizontal lazy grid (LazyHorizontalGrid) of the given rows, with its state and content padding. */
@Composable
fun OptionGrid(cells: qd3, modifier: tl5, state: dd4, contentPadding: jx3, content: p83) {
    LazyHorizontalGrid(cells.cells, modifier.modifier, state.state, contentPadding.padding) { content.invoke(this) }
}
