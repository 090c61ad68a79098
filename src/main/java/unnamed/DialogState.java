/*
 * Snapshot-backed dialog state that records whether the dialog is visible and which composable
 * content it shows. It starts hidden, with the default dialog content.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

public final class DialogState {
   public final MutableState visible;
   public final MutableState content;

   public DialogState() {
      Function2 defaultContent = DialogDefaults.defaultDialog;
      this.visible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
      this.content = SnapshotStateKt.mutableStateOf(defaultContent, SnapshotStateKt.structuralEqualityPolicy());
   }

   /**
    * Makes the dialog visible, then replaces its content; anything reading these snapshot states
    * sees both new values.
    */
   public final void show(Function2 content) {
      this.visible.setValue(Boolean.TRUE);
      this.content.setValue(content);
   }
}
