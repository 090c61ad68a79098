package unnamed;

import android.webkit.JavascriptInterface;

import androidx.compose.runtime.MutableState;

/**
 * The account web view's JavaScript bridge ("Android"): the music site's page hands its visitor data and its account's
 * data sync id to these states, which the sign-in page keeps in the settings store (visitorData, dataSyncId).
 */
public final class AccountJsInterface {
    private final MutableState<String> visitorData;
    private final MutableState<String> dataSyncId;

    public AccountJsInterface(MutableState<String> visitorData, MutableState<String> dataSyncId) {
        this.visitorData = visitorData;
        this.dataSyncId = dataSyncId;
    }

    @JavascriptInterface
    public void onRetrieveVisitorData(String newVisitorData) {
        if (newVisitorData != null) visitorData.setValue(newVisitorData);
    }

    @JavascriptInterface
    public void onRetrieveDataSyncId(String newDataSyncId) {
        if (newDataSyncId != null) dataSyncId.setValue(newDataSyncId);
    }
}
