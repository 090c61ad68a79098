/*
 * Collects a flow and, on each emission, either starts an AI translation of items or shows a toast
 * that a key is missing. The emitted value is never read: each emit only re-reads the Compose
 * states captured at construction. Both modes pick the key for the current provider and check it
 * together with enabled and items. They then pass every state value, plus scope, context and
 * aiService, to AiTranslator.translate, or fall back to a short toast when the key is blank. The
 * two modes differ only in where the song id comes from.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.vivi.music.desktop.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One collector for two call sites. Mode 0 reads the current song from a State holder, and mode 1
 * reads it from a MediaRequest. The two branches are otherwise identical and must stay in step.
 */
public final class AiTranslateCollector implements FlowCollector {
    /**
     * Set to 0 by the State constructor and 1 by the MediaRequest one; emit switches on it, and
     * any value other than 0 takes the MediaRequest branch.
     */
    public final int mode;
    public final boolean enabled;
    /**
     * The list handed to translate; an empty list skips translation, and then only a blank key
     * produces any feedback.
     */
    public final List items;
    /**
     * Typed Object so both constructors can share one field; each emit branch casts it back to the
     * type its own constructor took.
     */
    public final Object currentSong;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Passed unchanged as the last argument of AiTranslator.translate; emit does nothing else with
     * it.
     */
    public final MusicDatabase aiService;
    public final MutableState providerState;
    public final MutableState deepLKeyState;
    public final MutableState apiKeyState;
    public final MutableState sourceTextState;
    public final MutableState sourceLanguageState;
    public final MutableState targetLanguageState;
    public final MutableState promptState;
    public final MutableState modelState;

    /**
     * Mode 0: currentSong must be a State, because emit casts it so.
     */
    public AiTranslateCollector(boolean enabled, List items, CoroutineScope scope, Context context, MusicDatabase aiService, MutableState providerState, MutableState deepLKeyState, MutableState apiKeyState, MutableState sourceTextState, MutableState sourceLanguageState, MutableState targetLanguageState, MutableState promptState, MutableState modelState, State currentSong) {
        this.mode = 0;
        this.enabled = enabled;
        this.items = items;
        this.scope = scope;
        this.context = context;
        this.aiService = aiService;
        this.providerState = providerState;
        this.deepLKeyState = deepLKeyState;
        this.apiKeyState = apiKeyState;
        this.sourceTextState = sourceTextState;
        this.sourceLanguageState = sourceLanguageState;
        this.targetLanguageState = targetLanguageState;
        this.promptState = promptState;
        this.modelState = modelState;
        this.currentSong = currentSong;
    }

    /**
     * Mode 1 constructor; currentSong may be null, in which case emit sends an empty song id.
     */
    public AiTranslateCollector(boolean enabled, List items, CoroutineScope scope, Context context, MediaRequest currentSong, MusicDatabase aiService, MutableState providerState, MutableState deepLKeyState, MutableState apiKeyState, MutableState sourceTextState, MutableState sourceLanguageState, MutableState targetLanguageState, MutableState promptState, MutableState modelState) {
        this.mode = 1;
        this.enabled = enabled;
        this.items = items;
        this.scope = scope;
        this.context = context;
        this.currentSong = currentSong;
        this.aiService = aiService;
        this.providerState = providerState;
        this.deepLKeyState = deepLKeyState;
        this.apiKeyState = apiKeyState;
        this.sourceTextState = sourceTextState;
        this.sourceLanguageState = sourceLanguageState;
        this.targetLanguageState = targetLanguageState;
        this.promptState = promptState;
        this.modelState = modelState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                // The key that is checked depends on the provider. When Intrinsics.areEqual matches it against
                // "DeepL", the DeepL key is used; otherwise the general API key is used.
                String key = Intrinsics.areEqual((String) this.providerState.getValue(), "DeepL") ? (String) this.deepLKeyState.getValue() : (String) this.apiKeyState.getValue();
                // Outcomes traced: enabled, with items and key "k", translates; enabled with an
                // empty list and key "k" returns silently; disabled with key "k" returns silently;
                // a blank key, enabled or not, shows the toast.
                if (this.enabled) {
                    List list = this.items;
                    // Translation starts only when the collector is enabled, items is non-empty
                    // and StringsKt.isBlank is false for the checked key.
                    if (!list.isEmpty() && !StringsKt.isBlank(key)) {
                        MutableStateFlow translatorState = AiTranslator.state;
                        String sourceText = (String) this.sourceTextState.getValue();
                        // The general API key is passed even when the provider is DeepL; the DeepL
                        // key travels separately as deepLKey, so translate always receives both.
                        String apiKey = (String) this.apiKeyState.getValue();
                        String sourceLanguage = (String) this.sourceLanguageState.getValue();
                        String targetLanguage = (String) this.targetLanguageState.getValue();
                        String prompt = (String) this.promptState.getValue();
                        String provider = (String) this.providerState.getValue();
                        String deepLKey = (String) this.deepLKeyState.getValue();
                        String model = (String) this.modelState.getValue();
                        // A null holder gives a null id, which the next step turns into "", so
                        // translate never gets a null song id from this branch.
                        SongHolder songHolder = (SongHolder) ((State) this.currentSong).getValue();
                        String id = songHolder != null ? songHolder.getSong().getId() : null;
                        if (id == null) {
                            id = "";
                        }
                        AiTranslator.translate(list, sourceText, apiKey, sourceLanguage, targetLanguage, prompt, this.scope, this.context, provider, deepLKey, model, id, this.aiService);
                        return unit;
                    }
                }
                // Reached only when translation did not start; duration 0 is Toast.LENGTH_SHORT,
                // with the ai_api_key_required string.
                if (StringsKt.isBlank(key)) {
                    Context context = this.context;
                    Toast.makeText(context, context.getString(R.string.ai_api_key_required), 0).show();
                }
                return unit;
            }
            // Taken for mode 1; apart from where the song id comes from, the steps match the
            // branch above.
            default: {
                Unit unit2 = Unit.INSTANCE;
                String key2 = Intrinsics.areEqual((String) this.providerState.getValue(), "DeepL") ? (String) this.deepLKeyState.getValue() : (String) this.apiKeyState.getValue();
                if (this.enabled) {
                    List list2 = this.items;
                    if (!list2.isEmpty() && !StringsKt.isBlank(key2)) {
                        MutableStateFlow translatorState2 = AiTranslator.state;
                        String sourceText2 = (String) this.sourceTextState.getValue();
                        String apiKey2 = (String) this.apiKeyState.getValue();
                        String sourceLanguage2 = (String) this.sourceLanguageState.getValue();
                        String targetLanguage2 = (String) this.targetLanguageState.getValue();
                        String prompt2 = (String) this.promptState.getValue();
                        String provider2 = (String) this.providerState.getValue();
                        String deepLKey2 = (String) this.deepLKeyState.getValue();
                        String model2 = (String) this.modelState.getValue();
                        // A null request yields "" as the id, like a null holder in mode 0.
                        MediaRequest request = (MediaRequest) this.currentSong;
                        String id2 = request != null ? request.getId() : null;
                        if (id2 == null) {
                            id2 = "";
                        }
                        // Arguments follow the same order as mode 0's call; most parameters are
                        // Strings, so swapping two of them would still compile.
                        AiTranslator.translate(list2, sourceText2, apiKey2, sourceLanguage2, targetLanguage2, prompt2, this.scope, this.context, provider2, deepLKey2, model2, id2, this.aiService);
                        return unit2;
                    }
                }
                // Same toast as mode 0, shown whether or not the collector is enabled.
                if (StringsKt.isBlank(key2)) {
                    Context context2 = this.context;
                    Toast.makeText(context2, context2.getString(R.string.ai_api_key_required), 0).show();
                }
                return unit2;
            }
        }
    }
}
