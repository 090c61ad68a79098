/*
 * Packs many small callbacks into one class. Each instance stores a kind number and four captured
 * values, and invoke(arg) switches on the kind, casts those values and the single argument to what
 * that branch needs, and acts on them. Branches that receive a LazyListScope add rows to a lazy
 * list, often after dropping entries whose id repeats. The others update Compose state holders,
 * launch coroutines, read a file given by Uri through the content resolver, or create and
 * configure a WebView. Which field holds which object differs per kind, so each caller must fill
 * the slots its branch reads.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import com.music.innertube.models.YTItem;
import com.music.innertube.models.comment.CommentRenderer;
import com.music.innertube.pages.AlbumPage;
import com.music.innertube.pages.SearchSummary;
import com.music.innertube.pages.SearchSummaryPage;
import com.music.vivi.db.entities.AlbumEntity;
import com.music.vivi.db.entities.ArtistEntity;
import com.music.vivi.db.entities.SongEntity;
import com.music.vivi.viewmodels.BackupFileInfo;
import com.music.vivi.viewmodels.BackupRestoreViewModel;
import com.vivi.music.desktop.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// The merged callback's kinds that the build runs (1: a stored album menu's artists; 28: an ArtistListState's artists; 3: a picked backup file's info; 4: an M3U playlist's songs; 5: a comment with
// its replies; 6: the comments list; 0: a StateHolderBinding's task; 7: a text dialog's submit with the account's task; 25: a screen state's list;
// 27: a lifecycle watcher; default: a song list as menu rows; 9: a catalogue album saved; 10 and 16: the Discord and account sign-in web views; 11: a tap
// on the album page's description; 12: a backup written to a picked file; 19: the search page's list; 20: a playlist renamed; 22: a song menu's artists; 24: the player's speed presets; 26: a tap on a slider's track mapped into its value range); the other kinds wait in src/pending/java/unnamed/MultiActionLambda2.java.
public final class MultiActionLambda2 implements p83 {
    /**
     * Selects the branch of invoke; it is final, so one instance always performs the same action.
     */
    public final int kind;
    /**
     * The captured values have no fixed type of their own: each branch casts them, so pairing the
     * wrong kind with the wrong values fails with a ClassCastException inside invoke, not at
     * construction.
     */
    public final Object first;
    /**
     * Receives the constructor's fourth argument, even though it is declared second among the
     * value fields.
     */
    public final Object state;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in parameter order first, second, third, state. Callers must pass them
     * in the slots the chosen kind reads: kind 28 expects the NavController first and the artist
     * list state in state, while kind 1 expects the controller second and the menu state in state.
     */
    public MultiActionLambda2(Object first, Object second, Object third, Object state, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
    }

    /**
     * Kind 28 reads the ArtistListState from state; a null state value or a null artist list
     * becomes an empty list. It keeps the first ArtistEntity per id and adds one row per remaining
     * artist, building the key, content type and row lambdas over that filtered list. Here second
     * is the menu state and third the dismiss callback.
     */
    private final Object buildDistinctArtistItems(Object arg) {
        State listState = (MutableState) state;
        NavController controller = (NavController) first;
        MutableState menuState = (MutableState) second;
        n83 onDismiss = (n83) third;
        LazyListScope scope = (LazyListScope) arg;
        // Only a null check: a null scope throws NullPointerException here, before any row is
        // added.
        scope.getClass();
        ArtistListState value = (ArtistListState) listState.getValue();
        Iterable artists;
        if (value != null) {
            artists = value.artists;
        } else {
            artists = null;
        }
        Iterable iterable = artists == null ? CollectionsKt.emptyList() : artists;
        // keep only the first artist for each id
        HashSet seen = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object item : iterable) {
            // HashSet.add returns false for an id already seen. Artists with ids A, B, A therefore
            // give rows for the first A and for B only, in their original order.
            if (seen.add(((ArtistEntity) item).getId())) {
                distinct.add(item);
            }
        }
        MappingFunction keyFunction = new MappingFunction(17);
        // The count comes from the filtered list, and the key, content type and row lambdas all
        // index into that same list, so the four must stay in step.
        int size = distinct.size();
        KeyedListLambda key = new KeyedListLambda(keyFunction, distinct, 22);
        ContentTypeLambda contentType = new ContentTypeLambda(23, distinct);
        ArtistRowLambda row = new ArtistRowLambda(distinct, controller, menuState, onDismiss, 2);
        scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(802480018, true, row));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // Used by kind 19 as the source list when no result page or item list is present.
        List emptyList = CollectionsKt.emptyList();
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object state = this.state;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Kind 0: the Boolean argument is only null-checked, so any non-null value
                    // starts the task.
                    StateHolderBinding viewModel = (StateHolderBinding) first;
                    Context context = (Context) second;
                    Function1 onDone = (Function1) third;
                    MutableState visible = (MutableState) state;
                    ((Boolean) arg).getClass();
                    context.getClass();
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    // The task runs on the IO dispatcher in the view model's scope, which is
                    // cancelled when the view model is cleared. launch returns at once, so the
                    // visibility flag below is cleared while the task may still be running.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ViewModelTaskLambda(viewModel, context, onDone, null, 1));
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
            case 1:
                {
                    // Kind 1 filters by id as kind 28 does, but it reads podcast.artists directly,
                    // with no null fallback. Here second is the NavController and state the menu
                    // state.
                    Podcast podcast = (Podcast) first;
                    NavController controller = (NavController) second;
                    MutableState menuState = (MutableState) state;
                    n83 onDismiss = (n83) third;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    Iterable artists = podcast.artists;
                    HashSet seen = new HashSet<>();
                    ArrayList distinct = new ArrayList<>();
                    for (Object item : artists) {
                        if (seen.add(((ArtistEntity) item).getId())) {
                            distinct.add(item);
                        }
                    }
                    KeyFunction keyFunction = new KeyFunction(8);
                    int size = distinct.size();
                    SongItemContent key = new SongItemContent(keyFunction, distinct, 3);
                    ContentTypeLambda contentType = new ContentTypeLambda(3, distinct);
                    ArtistRowLambda row = new ArtistRowLambda(distinct, controller, menuState, onDismiss, 0);
                    scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(802480018, true, row));
                    return unit;
                }
            case 3:
                {
                    // Kind 3 leaves both states untouched when the Uri is null. Otherwise it reads
                    // the file's display name and modification time, derives a date label and a
                    // version label from them, and stores a BackupFileInfo and then the Uri. A
                    // later call with another Uri overwrites both states.
                    BackupRestoreViewModel viewModel = (BackupRestoreViewModel) first;
                    Context context = (Context) second;
                    MutableState backupInfo = (MutableState) state;
                    MutableState selectedUri = (MutableState) third;
                    Uri uri = (Uri) arg;
                    if (uri != null) {
                        viewModel.getClass();
                        context.getClass();
                        // The localized fallback text is used for the date when neither source
                        // yields one, and for the version when the name holds none.
                        String fallback = context.getString(R.string.restore_unknown);
                        fallback.getClass();
                        // These defaults survive when the query fails or finds no row. An empty
                        // name matches neither pattern, and -1 fails the modified > 0 test, so
                        // both labels become the fallback.
                        String displayName = "";
                        long modified = -1L;
                        readCursor: {
                            Cursor cursor;
                            try {
                                // A query that throws or returns null skips the whole read and
                                // leaves the defaults in place.
                                cursor = context.getContentResolver().query(uri, null, null, null, null);
                                if (cursor == null) {
                                    break readCursor;
                                }
                            } catch (Throwable e) {
                                break readCursor;
                            }
                            try {
                                // Only the first row is read, and an empty cursor keeps the
                                // defaults. getColumnIndex returns -1 for a missing column, so
                                // that field is simply skipped.
                                if (cursor.moveToFirst()) {
                                    int nameIndex = cursor.getColumnIndex("_display_name");
                                    if (nameIndex >= 0) {
                                        String name = cursor.getString(nameIndex);
                                        if (name != null) {
                                            displayName = name;
                                        }
                                    }
                                    int modifiedIndex = cursor.getColumnIndex("date_modified");
                                    if (modifiedIndex >= 0) {
                                        modified = cursor.getLong(modifiedIndex);
                                        // The stored value is treated as seconds since the epoch;
                                        // multiplying by 1000 gives the milliseconds that
                                        // Instant.ofEpochMilli expects below.
                                        modified *= 1000L;
                                    }
                                }
                            } catch (Throwable e) {
                                // If reading throws, the cursor is closed and any values already
                                // read are kept. For example, a display name read before a failing
                                // getLong survives. closeFinally does not rethrow the original
                                // error.
                                try {
                                    CloseableKt.closeFinally(cursor, e);
                                } catch (Throwable ignored) {
                                }
                                break readCursor;
                            }
                            try {
                                cursor.close();
                            } catch (Throwable e) {}
                        }
                        // prefer the date written in the file name, then the file's modification time
                        Pattern datePattern = Pattern.compile("(\\d{8})[_\\s]?(\\d{6})");
                        datePattern.getClass();
                        Matcher dateMatcher = datePattern.matcher(displayName);
                        dateMatcher.getClass();
                        // The java.util.regex Matcher only supplies its pattern. The search itself
                        // is Kotlin's Regex.find from index 0, which returns the first match of
                        // eight digits, an optional single underscore or whitespace, and six
                        // digits, or null.
                        MatchResult dateMatch = new Regex(dateMatcher.pattern()).find(displayName, 0);
                        String nameDate;
                        if (dateMatch == null) {
                            nameDate = null;
                        } else {
                            Object day = dateMatch.getGroupValues().get(1);
                            Object time = dateMatch.getGroupValues().get(2);
                            String stamp = "" + day + time;
                            Object formatted;
                            try {
                                // Groups 1 and 2 are joined into 14 digits and parsed as
                                // yyyyMMddHHmmss. Impossible digits, such as a month of 13, make
                                // parse throw. That failure becomes a null label, so the
                                // modification time is tried next.
                                formatted = LocalDateTime.parse(stamp, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                                        .format(DateTimeFormatter.ofPattern("d MMMM yyyy, h:mm a"));
                            } catch (Throwable e) {
                                formatted = ResultKt.createFailure(e);
                            }
                            nameDate = (String) (formatted instanceof Result.Failure ? null : formatted);
                        }
                        String modifiedDate;
                        // Zero or negative means no usable time; this covers both the -1 default
                        // and a missing column.
                        if (modified > 0L) {
                            Object formatted;
                            try {
                                // The time is converted in the device's default time zone and
                                // formatted with the same output pattern as the date from the
                                // name.
                                formatted = Instant.ofEpochMilli(modified).atZone(ZoneId.systemDefault()).toLocalDateTime()
                                        .format(DateTimeFormatter.ofPattern("d MMMM yyyy, h:mm a"));
                            } catch (Throwable e) {
                                formatted = ResultKt.createFailure(e);
                            }
                            modifiedDate = (String) (formatted instanceof Result.Failure ? null : formatted);
                        } else {
                            modifiedDate = null;
                        }
                        // Order of preference: the date from the name, then the modification time,
                        // then the fallback text.
                        if (nameDate == null) {
                            if (modifiedDate == null) {
                                nameDate = fallback;
                            } else {
                                nameDate = modifiedDate;
                            }
                        }
                        // The version is the first run anywhere in the name of three dot-separated
                        // digit groups. If none is found, the fallback text is shown instead.
                        Pattern versionPattern = Pattern.compile("\\d+\\.\\d+\\.\\d+");
                        versionPattern.getClass();
                        Matcher versionMatcher = versionPattern.matcher(displayName);
                        versionMatcher.getClass();
                        MatchResult versionMatch = new Regex(versionMatcher.pattern()).find(displayName, 0);
                        String version;
                        if (versionMatch != null) {
                            version = versionMatch.getValue();
                        } else {
                            version = null;
                        }
                        String versionLabel = version != null ? version : fallback;
                        backupInfo.setValue(new BackupFileInfo(displayName, nameDate, versionLabel));
                        selectedUri.setValue(uri);
                    }
                    return unit;
                }
            case 4:
                {
                    // Kind 4 reads the Uri's text as UTF-8 lines. When the first line starts with
                    // #EXTM3U (case-sensitive), every #EXTINF line becomes a SongHolder; every
                    // other line, including file paths, is ignored. If reading or parsing throws,
                    // the songs collected until then are kept.
                    BackupRestoreViewModel viewModel = (BackupRestoreViewModel) first;
                    Context context = (Context) second;
                    SnapshotStateList songs = (SnapshotStateList) third;
                    MutableState showDialog = (MutableState) state;
                    Uri uri = (Uri) arg;
                    if (uri != null) {
                        viewModel.getClass();
                        context.getClass();
                        ArrayList found = new ArrayList<>();
                        readFile: {
                            InputStream stream;
                            try {
                                // The file is opened through the application context's resolver. A
                                // null stream or a throwing open skips reading, so found stays
                                // empty and the toast below is shown.
                                stream = context.getApplicationContext().getContentResolver().openInputStream(uri);
                                if (stream == null) {
                                    break readFile;
                                }
                            } catch (Throwable e) {
                                break readFile;
                            }
                            try {
                                // An empty file makes CollectionsKt.first throw
                                // NoSuchElementException. The catch below treats it like any other
                                // read error, and the result is empty.
                                Charset charset = Charsets.UTF_8;
                                InputStreamReader reader = new InputStreamReader(stream, charset);
                                // All lines are read into memory before parsing starts, through an
                                // 8192-character buffer.
                                ArrayList lines = (ArrayList) TextStreamsKt.readLines(new BufferedReader(reader, 8192));
                                // M3U playlist: each #EXTINF line holds "artists - title"
                                if (StringsKt.startsWith((String) CollectionsKt.first(lines), "#EXTM3U", false)) {
                                    Iterator iterator = lines.iterator();
                                    int index = 0;
                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        int nextIndex = index + 1;
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        String line = (String) next;
                                        if (StringsKt.startsWith(line, "#EXTINF:", false)) {
                                            // Take the line #EXTINF:215,Artist A;Artist B - Song.
                                            // After the tag and the first comma the info is Artist
                                            // A;Artist B - Song. The part before the first " - "
                                            // is split at ';' into Artist A and Artist B, and the
                                            // part after it becomes the title Song. Without " - ",
                                            // the single artist name and the title are both the
                                            // whole info text. Names are not trimmed, so "A; B"
                                            // gives a second name with a leading space.
                                            String afterTag = StringsKt.substringAfter(line, "#EXTINF:", line);
                                            String info = StringsKt.substringAfter(afterTag, ',', afterTag);
                                            Iterable artistNames = StringsKt.split(StringsKt.substringBefore(info, " - ", info), new char[]{';'}, false, 0);
                                            String title = StringsKt.substringAfter(info, " - ", info);
                                            // The song has an empty id and is built only from the
                                            // parsed title; every other constructor value is the
                                            // same for every imported entry.
                                            SongEntity entity = new SongEntity("", title, -1, null, null, null, false,
                                                    null, null, null, false, null, 0L, null, null, false, null,
                                                    null, 0, true, false, false, false);
                                            ArrayList artists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(artistNames, 10));
                                            for (String name : (Iterable<String>) artistNames) {
                                                // Each artist gets an empty id and the current local
                                                // time, so all artists imported from one file share
                                                // the same empty id.
                                                artists.add(new ArtistEntity("", name, null, null, LocalDateTime.now(), null, false));
                                            }
                                            found.add(new SongHolder(entity, artists, null, null));
                                        }
                                        index = nextIndex;
                                    }
                                }
                            } catch (Throwable e) {
                                try {
                                    // closeFinally closes the stream and attaches any close error
                                    // to the original one as suppressed. The original error is
                                    // then dropped here, and control moves on with whatever was
                                    // found.
                                    CloseableKt.closeFinally(stream, e);
                                } catch (Throwable ignored) {
                                }
                                break readFile;
                            }
                            try {
                                stream.close();
                            } catch (Throwable e) {}
                        }
                        // Toast length 0 is Toast.LENGTH_SHORT. The message appears whenever no
                        // #EXTINF entry was collected, including when the header line is missing.
                        if (found.isEmpty()) {
                            Toast.makeText(context,
                                    "No songs found. Invalid file, or perhaps no song matches were found.", 0).show();
                        }
                        // The list is replaced even when nothing was found, which clears songs
                        // left from an earlier import. The dialog flag is raised only when at
                        // least one song was parsed, and it is never lowered here.
                        songs.clear();
                        songs.addAll(found);
                        if (!songs.isEmpty()) {
                            showDialog.setValue(Boolean.TRUE);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5 builds one comment's thread: a header row for the comment, a divider,
                    // and one row per reply. While the continuation state holds a non-null token,
                    // a pagination row keyed replies_pagination follows; it is given the loading,
                    // continuation and replies states.
                    CommentRenderer comment = (CommentRenderer) first;
                    MutableState replies = (MutableState) state;
                    MutableState continuation = (MutableState) second;
                    MutableState loadingState = (MutableState) third;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    CommentHeaderLambda header = new CommentHeaderLambda(6, comment);
                    ListBuilder.item(scope, null, new ComposableLambdaImpl(-1657630210, true, header), 3);
                    ListBuilder.item(scope, null, CommentComposables.divider, 3);
                    // The replies state must hold a non-null List, because it is cast and sized
                    // directly.
                    List items = (List) replies.getValue();
                    ItemKeyFunction keyFunction = new ItemKeyFunction(1);
                    int size = items.size();
                    SongItemContent key = new SongItemContent(keyFunction, items, 25);
                    CommentTypeLambda contentType = new CommentTypeLambda(items, 11);
                    CommentItemLambda content = new CommentItemLambda(1, items);
                    scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(802480018, true, content));
                    // The pagination row is added on every rebuild while a continuation exists,
                    // and drops out once the continuation becomes null.
                    if ((String) continuation.getValue() != null) {
                        RepliesPaginationLambda pagination = new RepliesPaginationLambda(loadingState, continuation, replies, 0);
                        ListBuilder.item(scope, "replies_pagination", new ComposableLambdaImpl(798755033, true, pagination), 2);
                    }
                    return unit;
                }
            case 6:
                {
                    // Kind 6 builds the top-level comments list: one row per comment, each row
                    // given the coroutine scope and the CommentsController. While the continuation
                    // is non-null, a loader row keyed pagination_loader follows.
                    MutableState comments = (MutableState) state;
                    CoroutineScope coroutineScope = (CoroutineScope) first;
                    CommentsController controller = (CommentsController) second;
                    MutableState continuation = (MutableState) third;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    List items = (List) comments.getValue();
                    ItemKeyFunction keyFunction = new ItemKeyFunction(0);
                    int size = items.size();
                    SongItemContent key = new SongItemContent(keyFunction, items, 26);
                    CommentTypeLambda contentType = new CommentTypeLambda(items, 12);
                    ListItemContentLambda content = new ListItemContentLambda(items, coroutineScope, controller, 0);
                    scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(802480018, true, content));
                    if ((String) continuation.getValue() != null) {
                        StateItemLambda pagination = new StateItemLambda(continuation, comments, 0);
                        ListBuilder.item(scope, "pagination_loader", new ComposableLambdaImpl(557427173, true, pagination), 2);
                    }
                    return unit;
                }
            case 7:
                {
                    // Kind 7: the submitted text goes to onSubmit synchronously, then an account
                    // task is launched in the given scope with no extra context. The dialog is
                    // hidden without waiting for that task. A null string throws before onSubmit
                    // runs.
                    Function1 onSubmit = (Function1) first;
                    CoroutineScope scope = (CoroutineScope) third;
                    Context context = (Context) second;
                    MutableState visible = (MutableState) state;
                    String value = (String) arg;
                    value.getClass();
                    onSubmit.invoke(value);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountTaskLambda(context, null, 0));
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
            case 9:
                // A catalogue album's page saved with its songs, in the database's transaction (the album page's view model).
                AlbumRepository.saveAlbum((AlbumRepository) first, (AlbumEntity) second, (AlbumPage) third, (List) state, (MusicDatabase) arg);
                return unit;
            // Kinds 10 and 16 in the build: the Discord login web view and the account sign-in web view.
            case 10:
                {
                    // The view fills its parent in both directions (-1 is
                    // ViewGroup.LayoutParams.MATCH_PARENT). JavaScript and DOM storage are enabled
                    // before the page loads.
                    Ref.ObjectRef webViewRef = (Ref.ObjectRef) first;
                    CoroutineScope scope = (CoroutineScope) second;
                    MutableState tokenState = (MutableState) state;
                    NavController controller = (NavController) third;
                    Context context = (Context) arg;
                    context.getClass();
                    WebView webView = new WebView(context);
                    webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    // On one manufacturer, matched by name while ignoring case, the default user
                    // agent is replaced by a fixed mobile browser string; every other device keeps
                    // its default.
                    if (StringsKt.equals(Build.MANUFACTURER, "motorola", true)) {
                        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 14; SM-S921U; Build/UP1A.231005.007) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Mobile Safari/537.36");
                    }
                    webView.setWebViewClient(new LoginWebViewClient());
                    webView.setWebChromeClient(new LoginChromeClient(scope, tokenState, controller));
                    // The view is stored in the shared reference holder before loading so that
                    // code holding that reference can reach it, and it is also returned to the
                    // caller.
                    webViewRef.element = webView;
                    webView.loadUrl("https://discord.com/login");
                    return webView;
                }
            case 11:
                {
                    // Kind 11: the argument is a character offset in the text. A URL-tagged
                    // annotation covering that offset is opened through the UriHandler, the first
                    // one if several overlap. Otherwise, and only while clickable is true, the
                    // expanded flag flips. For example, a tap at offset 12 inside a link spanning
                    // 10 to 20 opens its URL and leaves expanded unchanged.
                    AnnotatedString text = (AnnotatedString) first;
                    UriHandler uriHandler = (UriHandler) second;
                    State clickable = (State) state;
                    MutableState expanded = (MutableState) third;
                    int offset = (Integer) arg;
                    AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.firstOrNull(text.getStringAnnotations("URL", offset, offset));
                    if (range != null) {
                        uriHandler.openUri((String) range.getItem());
                    } else if ((Boolean) clickable.getValue()) {
                        expanded.setValue(!(Boolean) expanded.getValue());
                    }
                    return unit;
                }
            case 12:
                {
                    // Kind 12: a null Uri does nothing. Otherwise the write task is launched in
                    // the given scope with the Context, the Uri and the success and error
                    // callbacks, and this method returns before the task completes.
                    CoroutineScope scope = (CoroutineScope) first;
                    Context context = (Context) second;
                    Function1 onDone = (Function1) third;
                    Function1 onError = (Function1) state;
                    Uri uri = (Uri) arg;
                    if (uri != null) {
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UriTaskLambda(context, uri, onDone, onError, null, 12));
                    }
                    return unit;
                }
            case 16:
                {
                    // Kind 16 builds the account sign-in view. Its web view client gets the view
                    // itself and the page state. Zoom is enabled through gestures, but the
                    // on-screen zoom buttons are hidden.
                    MutableState pageState = (MutableState) state;
                    MutableState accountState = (MutableState) first;
                    MutableState tokenState = (MutableState) second;
                    MutableState webViewState = (MutableState) third;
                    Context context = (Context) arg;
                    context.getClass();
                    WebView webView = new WebView(context);
                    webView.setWebViewClient(new AccountWebViewClient(webView, pageState));
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setSupportZoom(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);
                    // The JavaScript interface is registered under the name Android before
                    // loadUrl, because objects added this way become visible to pages only from
                    // the next load on. It is given the account and token states.
                    webView.addJavascriptInterface(new AccountJsInterface(accountState, tokenState), "Android");
                    // The view is published in webViewState before loading, and it is also
                    // returned to the caller.
                    webViewState.setValue(webView);
                    webView.loadUrl("https://accounts.google.com/ServiceLogin?continue=https%3A%2F%2Fmusic.youtube.com");
                    return webView;
                }
            case 19:
                {
                    // Kind 19 has two modes, chosen by SearchStates.query(queryState). With null,
                    // the summary page is shown: a title row and the items for each summary, plus
                    // an empty-state row when the page's summary list is empty. Otherwise the
                    // result page's items are shown, with a loading row while a continuation
                    // exists and an empty-state row when its list is empty. A row keyed
                    // bottom_spacer always ends the list.
                    SearchSummaryPage page = (SearchSummaryPage) first;
                    State queryState = (State) state;
                    ComposableLambda itemContent = (ComposableLambda) second;
                    State resultState = (State) third;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    if (SearchStates.query(queryState) == null) {
                        if (page != null) {
                            Iterable summaries = page.getSummaries();
                            if (summaries != null) {
                                // Items inside one summary are not filtered for repeated ids; only
                                // the result list below is filtered.
                                for (SearchSummary summary : (Iterable<SearchSummary>) summaries) {
                                    ItemContentLambda title = new ItemContentLambda(20, summary);
                                    ListBuilder.item(scope, null, new ComposableLambdaImpl(393440430, true, title), 3);
                                    List<YTItem> items = summary.getItems();
                                    SummaryKeyFunction keyFunction = new SummaryKeyFunction(22, summary);
                                    int size = items.size();
                                    DispatchingLambda key = new DispatchingLambda(keyFunction, items, 29);
                                    SummaryTypeLambda contentType = new SummaryTypeLambda(items, 3);
                                    ListItemContentLambda content = new ListItemContentLambda(items, itemContent, summary, 4);
                                    scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(2039820996, true, content));
                                }
                            }
                        }
                        if (page != null) {
                            List<SearchSummary> summaries = page.getSummaries();
                            if (summaries != null && summaries.isEmpty()) {
                                ListBuilder.item(scope, null, ColorSpaceUtils.emptySummaries, 3);
                            }
                        }
                    } else {
                        // A null result page or a null item list is treated as empty.
                        ItemsPage value = (ItemsPage) resultState.getValue();
                        List items;
                        if (value != null) {
                            items = value.items;
                        } else {
                            items = null;
                        }
                        List source = items != null ? items : emptyList;
                        HashSet seen = new HashSet<>();
                        ArrayList distinct = new ArrayList<>();
                        Iterator iterator = source.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // Only the first item per id is kept, so results with ids a, b, a give
                            // two rows, a and b.
                            if (seen.add(((YTItem) item).getId())) {
                                distinct.add(item);
                            }
                        }
                        EntryKeyFunction keyFunction = new EntryKeyFunction(8);
                        int size = distinct.size();
                        DispatchingLambda key = new DispatchingLambda(keyFunction, distinct, 28);
                        ContentTypeLambda contentType = new ContentTypeLambda(21, distinct);
                        ListItemContentLambda content = new ListItemContentLambda(distinct, itemContent, resultState, 3);
                        scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(2039820996, true, content));
                        // The continuation is read from the current page; a non-null value adds
                        // one row keyed loading after the items.
                        ItemsPage nextPage = (ItemsPage) resultState.getValue();
                        if ((nextPage != null ? nextPage.continuation : null) != null) {
                            ListBuilder.item(scope, "loading", ColorSpaceUtils.loadingIndicator, 2);
                        }
                        ItemsPage currentPage = (ItemsPage) resultState.getValue();
                        if (currentPage != null) {
                            List currentItems = currentPage.items;
                            if (currentItems != null && currentItems.isEmpty()) {
                                ListBuilder.item(scope, null, ColorSpaceUtils.emptyItems, 3);
                            }
                        }
                    }
                    // A placeholder is shown when there is no query and no summary page, or when
                    // there is a query but no result page yet. For example, a non-null query with
                    // a null result state yields only the placeholder and the bottom spacer.
                    if (SearchStates.query(queryState) == null && page == null || SearchStates.query(queryState) != null && (ItemsPage) resultState.getValue() == null) {
                        ListBuilder.item(scope, null, ColorSpaceUtils.placeholder, 3);
                    }
                    ListBuilder.item(scope, "bottom_spacer", ColorSpaceUtils.bottomSpacer, 2);
                    return unit;
                }
            case 20:
                {
                    // Kind 20: the new name is null-checked and the dialog is dismissed first. A
                    // FileActionLambda for the holder and the name is then passed to queue.query,
                    // and the rename task is launched on the IO dispatcher without waiting for it.
                    Function0 onDismiss = (Function0) first;
                    MusicDatabase queue = (MusicDatabase) second;
                    CoroutineScope scope = (CoroutineScope) third;
                    FileHolder holder = (FileHolder) state;
                    String name = (String) arg;
                    name.getClass();
                    onDismiss.invoke();
                    queue.query(new FileActionLambda(holder, name, 3));
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaylistRenameTask(holder, name, null, 24));
                    return unit;
                }
            case 22:
                {
                    // Kind 22 applies the same id filtering as kind 1 to song.getArtists(). state
                    // holds the menu state and second the NavController.
                    SongHolder song = (SongHolder) first;
                    NavController controller = (NavController) second;
                    MutableState menuState = (MutableState) state;
                    n83 onDismiss = (n83) third;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    Iterable artists = song.getArtists();
                    HashSet seen = new HashSet<>();
                    ArrayList distinct = new ArrayList<>();
                    for (Object item : artists) {
                        if (seen.add(((ArtistEntity) item).getId())) {
                            distinct.add(item);
                        }
                    }
                    MixedLambdaFunction keyFunction = new MixedLambdaFunction(24);
                    int size = distinct.size();
                    KeyedListLambda key = new KeyedListLambda(keyFunction, distinct, 11);
                    ContentTypeLambda contentType = new ContentTypeLambda(22, distinct);
                    ArtistRowLambda row = new ArtistRowLambda(distinct, controller, menuState, onDismiss, 1);
                    scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(802480018, true, row));
                    return unit;
                }
            case 24:
                {
                    // Kind 24 handles a chosen speed. The float state gets the exact value, the
                    // text state gets its rounded integer as a string, and the custom flag is set
                    // when the value is not one of the presets. With presets 0.5, 1.0 and 1.5, the
                    // value 1.25 gives text 1 and a flag of true, while 1.5 gives text 2 and
                    // false. The presets must hold Float objects for contains to match.
                    List presets = (List) first;
                    MutableFloatState speed = (MutableFloatState) second;
                    MutableState textState = (MutableState) state;
                    MutableState customState = (MutableState) third;
                    Float value = (Float) arg;
                    float floatValue = value;
                    speed.setFloatValue(floatValue);
                    textState.setValue(String.valueOf(MathKt.roundToInt(floatValue)));
                    DialogStates.setChanged(customState, !presets.contains(value));
                    return unit;
                }
            case 25:
                {
                    // Kind 25 adds a header row built from the screen state and the toggle. Next
                    // comes a loading row while the state is ScreenLoading, or an action row when
                    // it is ScreenReady and the toggle is on. A footer row built from the screen
                    // state and the Context always follows. Any other state shows only the header
                    // and the footer.
                    MutableState screenState = (MutableState) state;
                    MutableState toggle = (MutableState) first;
                    MutableState actionState = (MutableState) third;
                    Context context = (Context) second;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    StateItemLambda header = new StateItemLambda(screenState, toggle, 4);
                    ListBuilder.item(scope, null, new ComposableLambdaImpl(1763082802, true, header), 3);
                    if ((ScreenState) screenState.getValue() instanceof ScreenLoading) {
                        ListBuilder.item(scope, null, ColorSpaceUtils.loadingIndicator, 3);
                    } else if ((ScreenState) screenState.getValue() instanceof ScreenReady && ToggleStates.isOn(toggle)) {
                        ActionItemLambda action = new ActionItemLambda(actionState, 23);
                        ListBuilder.item(scope, null, new ComposableLambdaImpl(1840253358, true, action), 3);
                    }
                    FooterItemLambda footer = new FooterItemLambda(screenState, context, 29);
                    ListBuilder.item(scope, null, new ComposableLambdaImpl(-1312673445, true, footer), 3);
                    return unit;
                }
            case 26:
                {
                    // Kind 26: the high 32 bits of the argument's packed value are read as a float
                    // and divided by the high 32 bits of the slider's z0 as an int. The quotient
                    // passes through xp1.x with bounds 0 and 1 and is then mapped into the range.
                    // For example, a range of 0.5 to 2.0 and a fraction of 0.25 report 0.5 + 1.5 x
                    // 0.25 = 0.875.
                    cw6 slider = (cw6) first;
                    d61 range = (d61) second;
                    p83 onValueChange = (p83) third;
                    n83 onFinished = (n83) state;
                    // position along the track width, mapped into the value range
                    float fraction = xp1.x(Float.intBitsToFloat((int) (((e66) arg).a >> 32)) / (int) (((um8) slider).z0 >> 32), 0.0F,
                            1.0F);
                    float start = range.a;
                    onValueChange.invoke((range.b - start) * fraction + start);
                    // onFinished is optional; when present, it runs right after onValueChange for
                    // the same tap.
                    if (onFinished != null) {
                        onFinished.invoke();
                    }
                    return unit;
                }
            case 27:
                {
                    // Kind 27 adds a LifecycleWatcher to the owner's lifecycle when the effect
                    // starts. It returns a DisposeLambda built from the owner and the watcher as
                    // the DisposableEffect's result, which runs when the effect leaves composition
                    // or restarts.
                    LifecycleOwner owner = (LifecycleOwner) first;
                    Context context = (Context) second;
                    MutableState firstState = (MutableState) state;
                    MutableState secondState = (MutableState) third;
                    DisposableEffectScope effectScope = (DisposableEffectScope) arg;
                    effectScope.getClass();
                    LifecycleWatcher watcher = new LifecycleWatcher(context, effectScope, firstState, secondState);
                    owner.getLifecycle().addObserver(watcher);
                    return new DisposeLambda(owner, watcher, 27);
                }
            case 28:
                return buildDistinctArtistItems(arg);
            default:
                {
                    // Default kind: one row per song, passed with a null key, so rows are
                    // identified by their position. The content type and row lambdas index into
                    // the same list.
                    List songs = (List) first;
                    NavController controller = (NavController) second;
                    MutableState menuState = (MutableState) state;
                    n83 onDismiss = (n83) third;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    int size = songs.size();
                    SongTypeLambda contentType = new SongTypeLambda(songs, 4);
                    SongRowLambda row = new SongRowLambda(songs, controller, menuState, onDismiss, 2);
                    scope.items(size, null, contentType, (Function4) new ComposableLambdaImpl(802480018, true, row));
                    return unit;
                }
        }
    }
}
