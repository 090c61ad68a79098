/*
 * One Function1 class with seven behaviours picked by switchIndex, each working on the private
 * settings SharedPreferences file and a MutableState. Indices 0 and 2 are DisposableEffect setups
 * that register a change listener, seed the state and return a subscription object. Index 1 is a
 * layout callback, indices 3 to 5 store toggles, and any other index checks the install-packages
 * permission.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsLambda implements Function1 {
    public final /* synthetic */ int switchIndex;
    public final /* synthetic */ Context context;
    public final /* synthetic */ MutableState holder;

    public /* synthetic */ SettingsLambda(Context context, MutableState stateHolder, int i) {
        this.switchIndex = i;
        this.context = context;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        int i = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        MutableState stateHolder = this.holder;
        Context context = this.context;
        switch (i) {
            case 0:
                ((DisposableEffectScope) obj).getClass();
                // Mode 0 is MODE_PRIVATE; every branch uses the same file name.
                SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
                SettingsListener settingsListener = new SettingsListener(context, stateHolder, 1);
                sharedPreferences.registerOnSharedPreferenceChangeListener(settingsListener);
                // Seeds the state immediately instead of waiting for a preference change.
                stateHolder.setValue(Boolean.valueOf(AppUtils.isUpdateAvailable(context)));
                // Returned as the effect's result; cases 0 and 2 differ only in the listener
                // variant and this trailing number.
                return new SettingsSubscription(sharedPreferences, settingsListener, 19);
            case 1:
                LayoutCoordinates sink = (LayoutCoordinates) obj;
                sink.getClass();
                LayoutCoordinates forSink = LayoutCoordinatesKt.findRootCoordinates(sink);
                // Bounding box of this node in root coordinates, reduced to its packed centre.
                long center = RectCenter.of(forSink.localBoundingBoxOf(sink, true));
                // The high 32 bits hold the x centre as float bits. The result is true when x lies
                // less than 150 pixels from the middle of the screen: width 1080 gives 540, and x
                // 600 is 60 away, so true.
                stateHolder.setValue(Boolean.valueOf(Math.abs(Float.intBitsToFloat((int) (center >> 32)) - (context.getResources().getDisplayMetrics().widthPixels / 2.0f)) < 150.0f));
                return unit;
            case 2:
                ((DisposableEffectScope) obj).getClass();
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("settings", 0);
                SettingsListener settingsListener2 = new SettingsListener(context, stateHolder, 2);
                sharedPreferences2.registerOnSharedPreferenceChangeListener(settingsListener2);
                stateHolder.setValue(Boolean.valueOf(AppUtils.isUpdateAvailable(context)));
                return new SettingsSubscription(sharedPreferences2, settingsListener2, 26);
            case 3:
                // true stores "fork" and false stores "original"; the state is then read back for
                // the write.
                stateHolder.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()).booleanValue() ? "fork" : "original");
                String str = (String) stateHolder.getValue();
                context.getClass();
                str.getClass();
                // apply writes asynchronously and does not report failure.
                context.getSharedPreferences("settings", 0).edit().putString("update_source", str).apply();
                return unit;
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                stateHolder.setValue(Boolean.valueOf(booleanValue));
                context.getClass();
                context.getSharedPreferences("settings", 0).edit().putBoolean("beta_updates", booleanValue).apply();
                return unit;
            case 5:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                stateHolder.setValue(Boolean.valueOf(booleanValue2));
                context.getClass();
                context.getSharedPreferences("settings", 0).edit().putBoolean("auto_update_check", booleanValue2).apply();
                // Turning automatic checks off also clears the update-available flag; turning them
                // on leaves it unchanged.
                if (!booleanValue2) {
                    AppUtils.setUpdateAvailable(context, false);
                }
                return unit;
            default:
                obj.getClass();
                try {
                    // Any exception from the check is captured rather than thrown.
                    obj2 = Boolean.valueOf(context.getPackageManager().canRequestPackageInstalls());
                } catch (Throwable th) {
                    obj2 = new FailureResult(th);
                }
                // A failed check counts as false.
                stateHolder.setValue((Boolean) (obj2 instanceof FailureResult ? Boolean.FALSE : obj2));
                return unit;
        }
    }
}
