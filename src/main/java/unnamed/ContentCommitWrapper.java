/*
 * Routes content that an input method commits, such as an image URI, to a view's receive-content
 * pipeline, and falls back to the wrapped connection if the view does not take it. commitContent
 * may request a read grant first. It then builds a ClipData from the description and content URI
 * and passes it, with the link URI and extras, to ViewCompat.performReceiveContent.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitWrapper
extends InputConnectionWrapper {
    /**
     * Supplies the view that receives committed content; it is read on every commitContent call.
     */
    public final ContentListener listener;

    public ContentCommitWrapper(InputConnection ic, ContentListener listener) {
        // Passing false fixes the wrapped connection, so its target cannot be swapped later.
        super(ic, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle opts) {
        InputContentInfoCompat infoHolder = inputContentInfo == null ? null : InputContentInfoCompat.wrap(inputContentInfo);
        View contentView = this.listener.view;
        Bundle extras;
        // Bit 1 of the flags asks for a read-URI grant; without it the caller's extras pass
        // through unchanged.
        if ((i & 1) != 0) {
            try {
                infoHolder.requestPermission();
            } catch (Exception e2) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e2);
                // If the grant fails, the content never reaches the view and the wrapped
                // connection handles the call as sent.
                return super.commitContent(inputContentInfo, i, opts);
            }
            InputContentInfo grantedInfo = (InputContentInfo) infoHolder.unwrap();
            // The caller's bundle is copied so that adding the granted info leaves it unchanged.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = opts;
        }
        InputContentInfo contentInfo = (InputContentInfo) infoHolder.unwrap();
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            // Source 2 in ContentInfoCompat marks the content as coming from an input method.
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            ContentInfoCompat.Builder compatBuilder = new ContentInfoCompat.Builder(clipData, 2);
            builder = compatBuilder;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(extras);
        // A null remainder means the view consumed everything, so success is reported; any
        // leftover goes to the wrapped connection with the original arguments.
        if (ViewCompat.performReceiveContent(contentView, builder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, opts);
    }
}
