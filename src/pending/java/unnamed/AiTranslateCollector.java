package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.vivi.music.desktop.R;

import java.util.List;

/**
 * One collector for two call sites. Mode 0 reads the current song from a te8 holder, and mode 1
 * reads it from a MediaRequest. The two branches are otherwise identical and must stay in step.
 */
public final class AiTranslateCollector implements sz2 {
    public final int mode;
    public final boolean enabled;
    public final List items;
    public final Object currentSong;
    public final xn1 scope;
    public final Context context;
    public final qo5 aiService;
    public final ht5 providerState;
    public final ht5 deepLKeyState;
    public final ht5 apiKeyState;
    public final xs1 sourceTextState;
    public final ht5 sourceLanguageState;
    public final ht5 targetLanguageState;
    public final xs1 promptState;
    public final ht5 modelState;

    /**
     * Mode 0: currentSong must be a te8, because emit casts it so.
     */
    public AiTranslateCollector(boolean enabled, List items, xn1 scope, Context context, qo5 aiService, ht5 providerState, ht5 deepLKeyState, ht5 apiKeyState, xs1 sourceTextState, ht5 sourceLanguageState, ht5 targetLanguageState, xs1 promptState, ht5 modelState, te8 currentSong) {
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
     * Mode 1: currentSong may be null, in which case the id passed on is "".
     */
    public AiTranslateCollector(boolean enabled, List items, xn1 scope, Context context, MediaRequest currentSong, qo5 aiService, ht5 providerState, ht5 deepLKeyState, ht5 apiKeyState, xs1 sourceTextState, ht5 sourceLanguageState, ht5 targetLanguageState, xs1 promptState, ht5 modelState) {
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
    public final Object emit(Object obj, dm1 continuation) {
        switch (this.mode) {
            case 0: {
                dd9 unit = dd9.a;
                int staticValue = g05.b;
                // The key that is checked depends on the provider. When e04.K matches it against
                // "DeepL", the DeepL key is used; otherwise the general API key is used.
                String key = e04.K((String) this.providerState.getValue(), "DeepL") ? (String) this.deepLKeyState.getValue() : (String) this.apiKeyState.getValue();
                if (this.enabled) {
                    List list = this.items;
                    // Translation starts only when the collector is enabled, items is non-empty
                    // and ni8.p0 is false for the checked key.
                    if (!list.isEmpty() && !ni8.p0(key)) {
                        xe8 translatorState = AiTranslator.state;
                        String sourceText = (String) this.sourceTextState.X.getValue();
                        String apiKey = (String) this.apiKeyState.getValue();
                        String sourceLanguage = (String) this.sourceLanguageState.getValue();
                        String targetLanguage = (String) this.targetLanguageState.getValue();
                        String prompt = (String) this.promptState.X.getValue();
                        String provider = (String) this.providerState.getValue();
                        String deepLKey = (String) this.deepLKeyState.getValue();
                        String model = (String) this.modelState.getValue();
                        SongHolder songHolder = (SongHolder) ((te8) this.currentSong).getValue();
                        String id = songHolder != null ? songHolder.song.getId() : null;
                        // A missing song or id is replaced so that translate never receives a null
                        // id.
                        if (id == null) {
                            id = "";
                        }
                        // Both the API key and the DeepL key are always passed, whichever provider
                        // is selected.
                        AiTranslator.translate(list, sourceText, apiKey, sourceLanguage, targetLanguage, prompt, this.scope, this.context, provider, deepLKey, model, id, this.aiService);
                        return unit;
                    }
                }
                // The toast depends only on the key. A failing key shows it even when disabled or
                // the list is empty. A valid key with nothing to translate does nothing.
                if (ni8.p0(key)) {
                    Context context = this.context;
                    Toast.makeText(context, context.getString(R.string.ai_api_key_required), 0).show();
                }
                return unit;
            }
            default: {
                dd9 unit2 = dd9.a;
                String key2 = e04.K((String) this.providerState.getValue(), "DeepL") ? (String) this.deepLKeyState.getValue() : (String) this.apiKeyState.getValue();
                if (this.enabled) {
                    List list2 = this.items;
                    if (!list2.isEmpty() && !ni8.p0(key2)) {
                        xe8 translatorState2 = AiTranslator.state;
                        String sourceText2 = (String) this.sourceTextState.X.getValue();
                        String apiKey2 = (String) this.apiKeyState.getValue();
                        String sourceLanguage2 = (String) this.sourceLanguageState.getValue();
                        String targetLanguage2 = (String) this.targetLanguageState.getValue();
                        String prompt2 = (String) this.promptState.X.getValue();
                        String provider2 = (String) this.providerState.getValue();
                        String deepLKey2 = (String) this.deepLKeyState.getValue();
                        String model2 = (String) this.modelState.getValue();
                        MediaRequest request = (MediaRequest) this.currentSong;
                        String id2 = request != null ? request.id : null;
                        if (id2 == null) {
                            id2 = "";
                        }
                        AiTranslator.translate(list2, sourceText2, apiKey2, sourceLanguage2, targetLanguage2, prompt2, this.scope, this.context, provider2, deepLKey2, model2, id2, this.aiService);
                        return unit2;
                    }
                }
                if (ni8.p0(key2)) {
                    Context context2 = this.context;
                    Toast.makeText(context2, context2.getString(R.string.ai_api_key_required), 0).show();
                }
                return unit2;
            }
        }
    }
}
