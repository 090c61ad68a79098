/*
 * Inserts received content into a TextView's editable text. Each clip item becomes styled or plain
 * text. The first non-null one replaces the current selection, and each later one is inserted
 * after a newline at the selection end. Null is returned to report that all content was taken.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public final class TextViewContentReceiver {
    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        CharSequence text;
        if (Log.isLoggable("ReceiveContent", 3)) {
            Objects.toString(payload);
        }
        ContentInfoCompat compat = payload;
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD; such payloads are returned unchanged
        // for another handler.
        if (compat.getSource() == 2) {
            return payload;
        }
        ClipData clip = compat.getClip();
        int flags = compat.getFlags();
        // The view must be a TextView with Editable text, or a ClassCastException is thrown.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            // flag bit 1 requests plain text without styling spans
            if ((flags & 1) != 0) {
                CharSequence coerceToText = item.coerceToText(context);
                text = coerceToText instanceof Spanned ? ((Spanned) coerceToText).toString() : coerceToText;
            } else {
                text = item.coerceToStyledText(context);
            }
            if (text != null) {
                if (inserted) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                } else {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Orders and clamps the selection, so a reversed selection from 7 to 3
                    // replaces 3 to 7, and a missing selection of -1 becomes 0.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, text);
                    inserted = true;
                }
            }
        }
        return null;
    }
}
