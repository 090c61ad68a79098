/** The playing song's lyrics with their translation (AiTranslateCollector), and the AI settings it reads ("settings/ai"). */
package com.music.vivi.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import unnamed.LambdaDispatcher
import unnamed.LyricsSyncService
import unnamed.MusicActionCoroutine
import unnamed.musicaction.EventSink
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import unnamed.DispatchLambda
import unnamed.SuspendActions
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.mutableStateListOf
import com.music.vivi.db.entities.LyricsEntity
import unnamed.lyricsProviders
import unnamed.LyricsResult
import unnamed.LyricsSaveAction
import unnamed.ProviderQueryJob
import unnamed.ProviderRegistry
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.music.vivi.App
import com.vivi.music.desktop.R
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AiTranslateCollector
import unnamed.ConstantKeys
import unnamed.LyricLine
import unnamed.MediaRequest
import unnamed.AnimationState
import unnamed.PlaybackStateLambda
import unnamed.PlayerHolder
import unnamed.Timestamp
import unnamed.dataStore
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import kotlinx.coroutines.delay
import unnamed.Controller
import unnamed.FontFamilyState
import unnamed.ItemScope
import unnamed.LyricComposer
import unnamed.LyricLineRenderer
import unnamed.LyricsAlignment
import unnamed.LyricsAnimation
import unnamed.LyricsStyle
import unnamed.SeekHandler
import unnamed.StateHolder
import unnamed.LyricsViewModel
import unnamed.SongCallback
import androidx.lifecycle.viewmodel.compose.viewModel

/** The translation settings AiTranslateCollector reads: provider ("DeepL" or an OpenAI-style chat), keys, model, prompt, languages. */
val AiProviderKey = stringPreferencesKey("aiProvider")
val AiApiKey = stringPreferencesKey("aiApiKey")
val DeepLApiKey = stringPreferencesKey("deepLApiKey")
val AiModelKey = stringPreferencesKey("aiModel")
val AiPromptKey = stringPreferencesKey("aiPrompt")
val TranslateSourceLanguageKey = stringPreferencesKey("translateSourceLanguage")
val TranslateTargetLanguageKey = stringPreferencesKey("translateTargetLanguage")

/** The translation settings' values until one is stored. */
private fun aiDefault(key: Preferences.Key<String>) = when (key) {
    AiProviderKey -> "OpenAI"
    AiModelKey -> "gpt-4o-mini"
    AiPromptKey -> "You translate song lyrics."
    TranslateSourceLanguageKey -> "en"
    TranslateTargetLanguageKey -> Locale.getDefault().language
    else -> ""
}

/** A translation setting of the settings store as a state that follows the store. */
@Composable
fun rememberSetting(key: Preferences.Key<String>): MutableState<String> {
    val store = LocalContext.current.dataStore
    val default = aiDefault(key)
    val state = remember { mutableStateOf(default) }
    LaunchedEffect(key) { store.data.map { it[key] ?: default }.collect { state.value = it } }
    return state
}

/** The playing song's stored lyrics, line by line with each line's translation, the Translate action, the providers' lyrics to pick from and the lyrics' editing. */
@Composable
fun LyricsScreen() {
    val context = LocalContext.current
    val database = (context.applicationContext as App).database
    val player = ConstantKeys.playerConnectionKey.current as PlayerHolder?
    val mediaId = player?.currentMediaId?.collectAsState()?.value
    val metadata = player?.mediaMetadata?.collectAsState()?.value
    val lyrics by remember(mediaId) { mediaId?.let { database.dao.lyrics(it) } ?: emptyFlow() }.collectAsState(null)
    val texts = remember(lyrics?.lyrics) { lyrics?.lyrics?.lines()?.map { it.replace(Regex("^(\\[[^]]*])+"), "") }.orEmpty() }
    // Each line's time ("[mm:ss.xx]"), where it has one.
    val times = remember(lyrics?.lyrics) { lyrics?.lyrics?.lines()?.map { line ->
        Regex("^\\[(\\d+):(\\d+(?:\\.\\d+)?)]").find(line)?.destructured?.let { (m, s) -> m.toLong() * 60000 + (s.toDouble() * 1000).toLong() } }.orEmpty() }
    val stored = lyrics?.translatedLyrics.orEmpty().lines()
    val items = remember(texts) { texts.indices.map { i -> LyricLine(times.getOrNull(i) ?: 0L, texts[i], null, null, false).also { it.translation.value = stored.getOrNull(i)?.takeIf(String::isNotEmpty) } } }
    val scope = rememberCoroutineScope()
    val provider = rememberSetting(AiProviderKey)
    val deepLKey = rememberSetting(DeepLApiKey)
    val apiKey = rememberSetting(AiApiKey)
    val sourceText = remember(texts) { mutableStateOf(texts.joinToString("\n")) }
    val sourceLanguage = rememberSetting(TranslateSourceLanguageKey)
    val targetLanguage = rememberSetting(TranslateTargetLanguageKey)
    val prompt = rememberSetting(AiPromptKey)
    val model = rememberSetting(AiModelKey)
    // The translation switch's refresh signal (LambdaDispatcher kind 9), collected by the translate collector of the song and its lines;
    // the signal that the translation was cleared takes the lines' translations off.
    val requests = LyricsSyncService.refreshSignal.events
    LaunchedEffect(items) { MusicActionCoroutine(LyricsSyncService.clearedSignal, EventSink { items.forEach { it.translation.value = null } }, 4).invoke(null) }
    LaunchedEffect(items, mediaId) {
        val song = mediaId?.let { MediaRequest(it, metadata?.title?.toString() ?: it) }
        requests.collect(AiTranslateCollector(lyrics != null, items, scope, context, song, database, provider, deepLKey, apiKey, sourceText,
            sourceLanguage, targetLanguage, prompt, model))
    }
    // The song's lyrics offset in ms (SuspendActions variant 21), shown and added to the playing position when the sung line is found.
    val offset = remember(mediaId) { mutableIntStateOf(0) }
    val search = viewModel<LyricsViewModel>()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.lyrics), style = MaterialTheme.typography.headlineSmall)
        // The song's own romanization of its lyrics: the switch flips it (DispatchLambda 2) and the song stores it (LambdaDispatcher kind 8).
        val song = remember(mediaId) { mediaId?.let { database.dao.song(it) } ?: emptyFlow() }.collectAsState(null)
        song.value?.song?.let { entity ->
            // The switch starts from the song's stored setting (SuspendActions variant 20).
            val romanize = remember(entity.id) { mutableStateOf(true) }
            LaunchedEffect(entity.id) { (SuspendActions({ entity }, romanize, null, 20) as suspend CoroutineScope.() -> Unit).invoke(this) }
            LaunchedEffect(entity.id, entity.lyricsOffset) { (SuspendActions({ entity }, SongCallback { offset.intValue = it }, null, 21) as suspend CoroutineScope.() -> Unit).invoke(this) }
            Text(stringResource(R.string.lyrics_offset, offset.intValue))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.romanize_lyrics))
                Switch(romanize.value, { DispatchLambda(2, { entity }, romanize, database).invoke() })
            }
        }
        // The translation switch (LambdaDispatcher kind 9): on asks for the translation, off clears the stored one; it starts as the song's stored translation is.
        val translating by LyricsSyncService.activeFlag.collectAsState()
        LaunchedEffect(lyrics?.id) { LyricsSyncService.activeFlag.value = lyrics?.translatedLyrics.orEmpty().isNotEmpty() }
        Row(Modifier.toggleable(translating) { on ->
            if (on) LyricsSyncService.activeFlag.value = true
            LambdaDispatcher({ lyrics }, database, 9).invoke(on)
        }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.translate))
            Switch(translating, null)
        }
        // The translation's clear action (DispatchLambda 1): with the lyrics shown translated it clears the stored translation, else it asks for one.
        val translated = LyricsSyncService.activeFlag.collectAsState()
        if (lyrics != null) TextButton({ DispatchLambda(1, { lyrics }, database, translated).invoke() }) {
            Text(stringResource(if (translated.value) R.string.clear_translation else R.string.translate))
        }
        // The providers' lyrics for the song (ProviderQueryJob); a tap on one saves it (LyricsSaveAction).
        val found = remember(mediaId) { mutableStateListOf<LyricsResult>() }
        val registry = remember { ProviderRegistry(context) }
        // The search's input starts as the song's title (SuspendActions variant 19).
        val title = metadata?.title?.toString().orEmpty()
        LaunchedEffect(mediaId, title) { (SuspendActions(search, title, null, 19) as suspend CoroutineScope.() -> Unit).invoke(this) }
        if (mediaId != null) TextButton({
            found.clear()
            scope.launch(Dispatchers.IO) {
                ProviderQueryJob(lyricsProviders, registry, mediaId, ArrayList(), mediaId, search.input.text.value,
                    metadata?.artist?.toString().orEmpty(), 0, metadata?.albumTitle?.toString().orEmpty()) { found += it }()
            }
        }) { Text(stringResource(R.string.search)) }
        // The search's input, under its button.
        if (mediaId != null) OutlinedTextField(search.input.text.value, { search.input.set(it) }, label = { Text(stringResource(R.string.search)) })
        found.forEach { result ->
            ListItem(headlineContent = { Text(result.providerName) }, supportingContent = { Text(result.lyrics.lineSequence().first()) }, modifier = Modifier.clickable {
                scope.launch(Dispatchers.IO) { LyricsSaveAction(lyrics ?: LyricsEntity(mediaId!!, ""), result.lyrics.lines(), result.providerName, "", 0).invoke(database.dao) }
                found.clear()
            })
        }
        // The stored lyrics, edited and saved (LyricsSaveAction).
        lyrics?.let { stored ->
            var edited by remember(stored) { mutableStateOf<String?>(null) }
            TextButton({ edited = stored.lyrics }) { Text(stringResource(R.string.edit)) }
            edited?.let { text ->
                OutlinedTextField(text, { edited = it })
                TextButton({
                    scope.launch(Dispatchers.IO) { LyricsSaveAction(stored, text.lines(), stored.provider, stored.sourceUrl.orEmpty(), 0).invoke(database.dao) }
                    edited = null
                }) { Text(stringResource(R.string.save)) }
            }
        }
        // The lines, drawn by LyricLineRenderer in the lyrics' style: on synced lyrics the sung line is lit as the song plays and a tapped
        // line seeks the song to its time (PlaybackStateLambda mode 1); each line's translation under it; the lyrics' text size and
        // line spacing from the settings; a long press picks lines.
        val tapped = remember(mediaId) { mutableStateOf(false) }
        val animation = remember(mediaId) { mutableStateOf<AnimationState?>(null) }
        val seek = remember(mediaId) { PlaybackStateLambda({ t: Timestamp -> player?.player?.seekTo(t.value) }, StateHolder(tapped), scope, StateHolder(animation)) }
        val position = remember { mutableLongStateOf(0L) }
        LaunchedEffect(player) { while (player != null) { position.longValue = player.player.currentPosition; delay(100) } }
        val synced = times.any { it != null }
        val current = times.indexOfLast { it != null && it <= position.longValue + offset.intValue }
        val lastIndex = remember(mediaId) { mutableIntStateOf(-1) }
        if (current >= 0) lastIndex.intValue = current
        val store = context.dataStore
        val textSize = remember { store.data.map { it[LyricsTextSizeKey] ?: 24f } }.collectAsState(24f)
        val spacing = remember { store.data.map { it[LyricsLineSpacingKey] ?: 1.3f } }.collectAsState(1.3f)
        val off = remember { StateHolder(mutableStateOf(false)) }
        val picking = remember { StateHolder(mutableStateOf(false)) }
        val limitReached = remember { StateHolder(mutableStateOf(false)) }
        val selection = remember(mediaId) { Controller() }
        val style = remember { LyricsStyle(mutableStateOf(LyricsAnimation.NONE)) }
        val colors = MaterialTheme.colorScheme
        val renderer = LyricLineRenderer(items, selection, current, items, position.longValue, synced, colors.surface.value.toLong(), picking, off, true,
            StateHolder(song), player, scope, SeekHandler(seek), FontFamilyState(position), colors.onSurface.value.toLong(), colors.primary.value.toLong(), style,
            remember { StateHolder(mutableStateOf(LyricsAlignment.CENTER)) }, off, off, off, off, off, off, off, off, off, off, off, off,
            StateHolder(textSize), StateHolder(spacing), remember { StateHolder(mutableStateOf(true)) }, off, limitReached, remember { StateHolder(mutableStateOf(emptySet<Int>())) },
            off, StateHolder(lastIndex), off, FontFamilyState(position), off)
        val itemScope = remember { ItemScope() }
        items.indices.forEach { i -> key(i) { renderer.renderLine(itemScope, i, LyricComposer(currentComposer), 0) } }
    }
}

/** The AI settings: the translation provider and the other settings the lyrics' translation reads. */
@Composable
fun AiSettingsScreen() {
    val store = LocalContext.current.dataStore
    val scope = rememberCoroutineScope()
    val set = { key: Preferences.Key<String>, value: String -> scope.launch { store.edit { it[key] = value } }; Unit }
    val provider by rememberSetting(AiProviderKey)
    Column {
        Text(stringResource(R.string.ai_settings), style = MaterialTheme.typography.headlineSmall)
        listOf("OpenAI", "DeepL").forEach { name ->
            ListItem(headlineContent = { Text(name) }, leadingContent = { RadioIndicator(provider == name) }, modifier = Modifier.clickable { set(AiProviderKey, name) })
        }
        listOf(R.string.ai_api_key to AiApiKey, R.string.deepl_api_key to DeepLApiKey, R.string.ai_model to AiModelKey, R.string.ai_prompt to AiPromptKey,
            R.string.translate_from to TranslateSourceLanguageKey, R.string.translate_to to TranslateTargetLanguageKey).forEach { (title, key) ->
            val value = rememberSetting(key)
            OutlinedTextField(value.value, { value.value = it; set(key, it) }, label = { Text(stringResource(title)) })
        }
    }
}
