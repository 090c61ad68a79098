/** The checkbox that CheckboxContent draws (k27.c), its toggle (t27) and the top padding of its first case. */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What a tap on the checkbox does with the new checked value. */
class t27(val onCheckedChange: (Boolean) -> Unit)

@Composable
fun CheckboxRow(checkbox: t27, checked: Boolean, modifier: Modifier) = Checkbox(checked, checkbox.onCheckedChange, modifier)

@Composable
fun systemBarsTopPadding(modifier: Modifier) = modifier.padding(top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding())
