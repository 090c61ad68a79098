/*
 * Packs many small coroutine bodies into one SuspendLambda subclass. The variant field selects the
 * body, and L$0 and L$1 carry its inputs. A caller builds an instance that holds the captured
 * values. create and invoke each copy the variant and captures into a fresh instance bound to the
 * continuation they receive, and invoke runs that instance's invokeSuspend once with Unit as the
 * resume value. invokeSuspend switches on variant and runs the chosen body to its end without
 * suspending. Most bodies return Unit; variant 3 returns the decoded Bitmap, and bodies that
 * launch further coroutines return before that work finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.music.innertube.pages.ChartsPage;
import com.music.vivi.MainActivity;
import com.music.vivi.db.entities.SongEntity;
import com.music.vivi.eq.data.CompletionSource;
import com.music.vivi.eq.data.SavedEQProfile;
import com.music.vivi.playback.MusicService;
import com.music.vivi.playback.queues.LocalAlbumRadio;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

// The merged suspend bodies' variants that the build runs (1: the liked songs page's refresh, AutoPlaylistScreen's pull; 3: the session's artwork decoded from bytes, CoilBitmapLoader.decodeBitmap;
// 8: an equalizer profile saved, the EQ page's Save; 16: an album's radio, the album page's Radio; 22: an album link opens the album page;
// 26: the link the activity was started or called with, MainActivity; 11: the library playlist page's search query, LocalPlaylistScreen; 25: the player's sheet
// dismissed or back as a song is current, MainActivity; 19: the lyrics page's search input from the song's title;
// 21: the lyrics page's offset from the song;
// 7: a download's state marked on its song, DownloadUtil's listener; 20: the lyrics page's romanization switch from the song; 23: the
// display's refresh rate as the high refresh rate setting says, MainActivity; 2: the charts page loaded into ChartsHolder while it holds none,
// ChartsLoader kind 6; 0, 13, 18 and 27: values handed to ValueHolder, TimestampHolder, LongSink and Mapper, which no page of the
// build makes yet; 24 and 10: the stored enabled flag loaded into SettingsRepository at MainActivity's start; 28: the service's
// ShuffleState from two stored toggles at its start; 29, the default: the service's player's stored audio offload and skip silence at
// its start; 6: a song's value and its "set" mark written in a settings edit; 9: a flow's items gathered into ItemsHolder;
// 12: the library playlist page's songs played, on IO in its view model's scope); the other
// variants wait in src/pending/java/unnamed/SuspendActions.java.
public final class SuspendActions extends SuspendLambda implements SuspendFunction2 {
    /**
     * Picks the body in create, invoke and invokeSuspend alike. A value with no case of its own
     * falls to the default branch in all three, so create and invoke rebuild it as variant 29, and
     * its body reads L$0 as a MusicService.
     */
    public final int variant;
    /**
     * First input. The two-value constructor fills it. For variants 6 and 9 it stays null until
     * create or invoke stores the argument they receive (a preference editor or a coroutine
     * scope), which is why this is the one input field left non-final.
     */
    public Object L$0;
    /**
     * Second input, set once by either constructor and read by every body.
     */
    public final Object L$1;

    /**
     * Captures both inputs. super(2, continuation) declares an arity of two: the received argument
     * and the continuation.
     */
    public SuspendActions(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.L$0 = obj;
        this.L$1 = obj2;
    }

    /**
     * Used by the bodies that capture a single value. That value goes into L$1, and whoever builds
     * the instance must set L$0 afterwards, as create and invoke do for variants 6 and 9.
     */
    public SuspendActions(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.L$1 = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is the argument the coroutine receives. Two-value variants ignore it and copy both
        // captures; variants 6 and 9 copy only L$1 and keep obj as L$0. Either way each start gets
        // its own instance, so setting L$0 leaves the captured instance untouched.
        switch (variant) {
            case 0:
                Object obj2 = this.L$0;
                return new SuspendActions((ValueHolder) obj2, (ValueHolder) this.L$1, continuation, 0);
            case 1:
                Object obj3 = this.L$0;
                return new SuspendActions((AutoPlaylistType) obj3, (AutoPlaylistViewModel) this.L$1, continuation, 1);
            case 2:
                Object obj4 = this.L$0;
                return new SuspendActions((ChartsHolder) obj4, (IndexState) this.L$1, continuation, 2);
            case 3:
                Object obj5 = this.L$0;
                return new SuspendActions((byte[]) obj5, (ArtworkLoader) this.L$1, continuation, 3);
            case 6:
                SuspendActions suspendActions3 = new SuspendActions((SongWrapper) this.L$1, continuation, 6);
                suspendActions3.L$0 = obj;
                return suspendActions3;
            case 7:
                Object obj6 = this.L$0;
                return new SuspendActions((SongState) obj6, (DownloadStatsHolder) this.L$1, continuation, 7);
            case 8:
                Object obj7 = this.L$0;
                return new SuspendActions((EqProfileStore) obj7, (SavedEQProfile) this.L$1, continuation, 8);
            case 9:
                SuspendActions suspendActions4 = new SuspendActions((ItemsHolder) this.L$1, continuation, 9);
                suspendActions4.L$0 = obj;
                return suspendActions4;
            case 10:
                Object obj8 = this.L$0;
                return new SuspendActions((SettingsRepository) obj8, (Context) this.L$1, continuation, 10);
            case 11:
                Object obj9 = this.L$0;
                return new SuspendActions((PlaylistViewModel) obj9, (MutableState) this.L$1, continuation, 11);
            case 12:
                Object obj10 = this.L$0;
                return new SuspendActions((PlaylistViewModel) obj10, (PlayerHolder) this.L$1, continuation, 12);
            case 13:
                Object obj11 = this.L$0;
                return new SuspendActions((MutableState) obj11, (TimestampHolder) this.L$1, continuation, 13);
            case 16:
                Object obj12 = this.L$0;
                return new SuspendActions((PlayerHolder) obj12, (PlaylistState) this.L$1, continuation, 16);
            case 18:
                Object obj13 = this.L$0;
                return new SuspendActions((LongSink) obj13, (MutableState) this.L$1, continuation, 18);
            case 19:
                Object obj14 = this.L$0;
                return new SuspendActions((LyricsViewModel) obj14, (String) this.L$1, continuation, 19);
            case 20:
                Object obj15 = this.L$0;
                return new SuspendActions((Function0) obj15, (MutableState) this.L$1, continuation, 20);
            case 21:
                Object obj16 = this.L$0;
                return new SuspendActions((Function0) obj16, (SongCallback) this.L$1, continuation, 21);
            case 22:
                Object obj17 = this.L$0;
                return new SuspendActions((NavigationSink) obj17, (String) this.L$1, continuation, 22);
            case 23:
                Object obj18 = this.L$0;
                return new SuspendActions((MainActivity) obj18, (RefreshRateSetting) this.L$1, continuation, 23);
            case 24:
                Object obj19 = this.L$0;
                return new SuspendActions((SettingsRepository) obj19, (MainActivity) this.L$1, continuation, 24);
            case 25:
                Object obj20 = this.L$0;
                return new SuspendActions((PlayerHolder) obj20, (FloatProvider) this.L$1, continuation, 25);
            case 26:
                Object obj21 = this.L$0;
                return new SuspendActions((MainActivity) obj21, (NavigationSink) this.L$1, continuation, 26);
            case 27:
                Object obj22 = this.L$0;
                return new SuspendActions((Mapper) obj22, (List) this.L$1, continuation, 27);
            case 28:
                Object obj23 = this.L$0;
                return new SuspendActions((MusicService) obj23, (ShuffleState) this.L$1, continuation, 28);
            default:
                Object obj24 = this.L$0;
                return new SuspendActions((MusicService) obj24, (PlayerControl) this.L$1, continuation, 29);
        }
    }

    /**
     * obj2 is the continuation and obj the received argument. Every branch builds a new instance
     * as create would and calls its invokeSuspend directly with Unit. All branches except variant
     * 3 discard the body's result and return Unit; variant 3 passes the decoded Bitmap back to its
     * caller.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Continuation continuation = (Continuation) obj2;
                SuspendActions suspendActions = new SuspendActions((ValueHolder) this.L$0, (ValueHolder) this.L$1, continuation, 0);
                Unit unit = Unit.INSTANCE;
                suspendActions.invokeSuspend(unit);
                return unit;
            case 1:
                Continuation continuation2 = (Continuation) obj2;
                SuspendActions suspendActions2 = new SuspendActions((AutoPlaylistType) this.L$0, (AutoPlaylistViewModel) this.L$1, continuation2, 1);
                Unit unit2 = Unit.INSTANCE;
                suspendActions2.invokeSuspend(unit2);
                return unit2;
            case 2:
                Continuation continuation3 = (Continuation) obj2;
                SuspendActions suspendActions3 = new SuspendActions((ChartsHolder) this.L$0, (IndexState) this.L$1, continuation3, 2);
                Unit unit3 = Unit.INSTANCE;
                suspendActions3.invokeSuspend(unit3);
                return unit3;
            case 3:
                Continuation continuation4 = (Continuation) obj2;
                SuspendActions suspendActions4 = new SuspendActions((byte[]) this.L$0, (ArtworkLoader) this.L$1, continuation4, 3);
                // Unlike the other branches, this one returns the body's value, so the Bitmap or
                // placeholder reaches whoever invoked the lambda.
                return suspendActions4.invokeSuspend(Unit.INSTANCE);
            case 6:
                Continuation continuation7 = (Continuation) obj2;
                // The received argument is the editor that variant 6's body writes its two keys
                // into.
                PreferenceEditor preferenceEditor = (PreferenceEditor) obj;
                SuspendActions suspendActions7 = new SuspendActions((SongWrapper) this.L$1, continuation7, 6);
                suspendActions7.L$0 = preferenceEditor;
                Unit unit7 = Unit.INSTANCE;
                suspendActions7.invokeSuspend(unit7);
                return unit7;
            case 7:
                Continuation continuation8 = (Continuation) obj2;
                SuspendActions suspendActions8 = new SuspendActions((SongState) this.L$0, (DownloadStatsHolder) this.L$1, continuation8, 7);
                Unit unit8 = Unit.INSTANCE;
                suspendActions8.invokeSuspend(unit8);
                return unit8;
            case 8:
                Continuation continuation9 = (Continuation) obj2;
                SuspendActions suspendActions9 = new SuspendActions((EqProfileStore) this.L$0, (SavedEQProfile) this.L$1, continuation9, 8);
                Unit unit9 = Unit.INSTANCE;
                suspendActions9.invokeSuspend(unit9);
                return unit9;
            case 9:
                Continuation continuation10 = (Continuation) obj2;
                // The received argument is the scope in which variant 9 launches its collector; it
                // must be a CoroutineScope, or the cast throws.
                CoroutineScope coroutineScope24 = (CoroutineScope) obj;
                SuspendActions suspendActions10 = new SuspendActions((ItemsHolder) this.L$1, continuation10, 9);
                suspendActions10.L$0 = coroutineScope24;
                Unit unit10 = Unit.INSTANCE;
                suspendActions10.invokeSuspend(unit10);
                return unit10;
            case 10:
                Continuation continuation11 = (Continuation) obj2;
                SuspendActions suspendActions11 = new SuspendActions((SettingsRepository) this.L$0, (Context) this.L$1, continuation11, 10);
                Unit unit11 = Unit.INSTANCE;
                suspendActions11.invokeSuspend(unit11);
                return unit11;
            case 11:
                Continuation continuation12 = (Continuation) obj2;
                SuspendActions suspendActions12 = new SuspendActions((PlaylistViewModel) this.L$0, (MutableState) this.L$1, continuation12, 11);
                Unit unit12 = Unit.INSTANCE;
                suspendActions12.invokeSuspend(unit12);
                return unit12;
            case 12:
                Continuation continuation13 = (Continuation) obj2;
                SuspendActions suspendActions13 = new SuspendActions((PlaylistViewModel) this.L$0, (PlayerHolder) this.L$1, continuation13, 12);
                Unit unit13 = Unit.INSTANCE;
                suspendActions13.invokeSuspend(unit13);
                return unit13;
            case 13:
                Continuation continuation14 = (Continuation) obj2;
                SuspendActions suspendActions14 = new SuspendActions((MutableState) this.L$0, (TimestampHolder) this.L$1, continuation14, 13);
                Unit unit14 = Unit.INSTANCE;
                suspendActions14.invokeSuspend(unit14);
                return unit14;
            case 16:
                Continuation continuation17 = (Continuation) obj2;
                SuspendActions suspendActions17 = new SuspendActions((PlayerHolder) this.L$0, (PlaylistState) this.L$1, continuation17, 16);
                Unit unit16 = Unit.INSTANCE;
                suspendActions17.invokeSuspend(unit16);
                return unit16;
            case 18:
                Continuation continuation19 = (Continuation) obj2;
                SuspendActions suspendActions19 = new SuspendActions((LongSink) this.L$0, (MutableState) this.L$1, continuation19, 18);
                Unit unit18 = Unit.INSTANCE;
                suspendActions19.invokeSuspend(unit18);
                return unit18;
            case 19:
                Continuation continuation20 = (Continuation) obj2;
                SuspendActions suspendActions20 = new SuspendActions((LyricsViewModel) this.L$0, (String) this.L$1, continuation20, 19);
                Unit unit19 = Unit.INSTANCE;
                suspendActions20.invokeSuspend(unit19);
                return unit19;
            case 20:
                Continuation continuation21 = (Continuation) obj2;
                SuspendActions suspendActions21 = new SuspendActions((Function0) this.L$0, (MutableState) this.L$1, continuation21, 20);
                Unit unit20 = Unit.INSTANCE;
                suspendActions21.invokeSuspend(unit20);
                return unit20;
            case 21:
                Continuation continuation22 = (Continuation) obj2;
                SuspendActions suspendActions22 = new SuspendActions((Function0) this.L$0, (SongCallback) this.L$1, continuation22, 21);
                Unit unit21 = Unit.INSTANCE;
                suspendActions22.invokeSuspend(unit21);
                return unit21;
            case 22:
                Continuation continuation23 = (Continuation) obj2;
                SuspendActions suspendActions23 = new SuspendActions((NavigationSink) this.L$0, (String) this.L$1, continuation23, 22);
                Unit unit22 = Unit.INSTANCE;
                suspendActions23.invokeSuspend(unit22);
                return unit22;
            case 23:
                Continuation continuation24 = (Continuation) obj2;
                SuspendActions suspendActions24 = new SuspendActions((MainActivity) this.L$0, (RefreshRateSetting) this.L$1, continuation24, 23);
                Unit unit23 = Unit.INSTANCE;
                suspendActions24.invokeSuspend(unit23);
                return unit23;
            case 24:
                Continuation continuation25 = (Continuation) obj2;
                SuspendActions suspendActions25 = new SuspendActions((SettingsRepository) this.L$0, (MainActivity) this.L$1, continuation25, 24);
                Unit unit24 = Unit.INSTANCE;
                suspendActions25.invokeSuspend(unit24);
                return unit24;
            case 25:
                Unit unit25 = Unit.INSTANCE;
                Continuation continuation26 = (Continuation) obj2;
                SuspendActions suspendActions26 = new SuspendActions((PlayerHolder) this.L$0, (FloatProvider) this.L$1, continuation26, 25);
                suspendActions26.invokeSuspend(unit25);
                return unit25;
            case 26:
                Continuation continuation27 = (Continuation) obj2;
                SuspendActions suspendActions27 = new SuspendActions((MainActivity) this.L$0, (NavigationSink) this.L$1, continuation27, 26);
                Unit unit26 = Unit.INSTANCE;
                suspendActions27.invokeSuspend(unit26);
                return unit26;
            case 27:
                Continuation continuation28 = (Continuation) obj2;
                SuspendActions suspendActions28 = new SuspendActions((Mapper) this.L$0, (List) this.L$1, continuation28, 27);
                Unit unit27 = Unit.INSTANCE;
                suspendActions28.invokeSuspend(unit27);
                return unit27;
            case 28:
                Continuation continuation29 = (Continuation) obj2;
                SuspendActions suspendActions29 = new SuspendActions((MusicService) this.L$0, (ShuffleState) this.L$1, continuation29, 28);
                Unit unit28 = Unit.INSTANCE;
                suspendActions29.invokeSuspend(unit28);
                return unit28;
            default:
                Continuation continuation30 = (Continuation) obj2;
                SuspendActions suspendActions30 = new SuspendActions((MusicService) this.L$0, (PlayerControl) this.L$1, continuation30, 29);
                Unit unit29 = Unit.INSTANCE;
                suspendActions30.invokeSuspend(unit29);
                return unit29;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Result of the cases that break out of the switch; cases that return directly never set
        // it.
        Object obj2;
        int i = variant;
        // Used only by variant 23: the display mode chosen so far, null until one is found.
        Display.Mode mode = null;
        switch (i) {
            case 0:
                // Each body passes the resume value to ResultUtils.throwOnFailure before its main
                // work. Here L$0 is read and its value is stored into L$1, so the order of the
                // captures decides the direction of the copy.
                ResultUtils.throwOnFailure(obj);
                ((ValueHolder) this.L$1).set(((ValueHolder) this.L$0).get());
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(obj);
                // Only the liked type starts a sync; any other type does nothing. launch returns
                // at once, so the sync runs on the IO dispatcher inside the view model's scope,
                // and this body does not wait for it. The println writes a debug line to standard
                // output on every run.
                if (((AutoPlaylistType) this.L$0) == AutoPlaylistType.LIKED) {
                    System.out.println((Object) "[UPLOAD_DEBUG] AutoPlaylistScreen: Calling syncLikedSongs()");
                    AutoPlaylistViewModel libraryContext = (AutoPlaylistViewModel) this.L$1;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(libraryContext), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ActionSuspendLambda(libraryContext, null, 3));
                }
                obj2 = Unit.INSTANCE;
                break;
            case 2:
                ResultUtils.throwOnFailure(obj);
                // A load starts only while the IndexState holds no ChartsPage, so running this
                // again after a page is held starts no second fetch. The loader runs in the
                // holder's scope, and this body returns without waiting for it.
                if (((ChartsPage) ((IndexState) this.L$1).getValue()) == null) {
                    ChartsHolder chartsHolder = (ChartsHolder) this.L$0;
                    WithContext.launch(ScopeUtils.scopeFor(chartsHolder), null, null, new ChartsLoader(chartsHolder, null, 6), 3);
                }
                obj2 = Unit.INSTANCE;
                break;
            case 3:
                ArtworkLoader artworkLoader = (ArtworkLoader) this.L$1;
                ResultUtils.throwOnFailure(obj);
                try {
                    byte[] bArr = (byte[]) this.L$0;
                    // An empty or unreadable array makes decodeByteArray return null. A null
                    // transform result is handled the same way, and both fall back to
                    // ArtworkLoader.placeholder(). A null array throws at bArr.length, which is
                    // inside the try, so it also ends with the placeholder.
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
                    Bitmap transformed = decodeByteArray != null ? ArtworkLoader.transform(artworkLoader, decodeByteArray) : null;
                    obj2 = transformed != null ? transformed : ArtworkLoader.placeholder();
                } catch (Exception e) {
                    LogEntry logEntry = Logger2.instance;
                    logEntry.tag("CoilBitmapLoader");
                    logEntry.error(e, "Failed to decode bitmap data");
                    obj2 = ArtworkLoader.placeholder();
                }
                break;
            case 6:
                // L$0 is the editor passed in by create or invoke. Both keys go into the same
                // edit: first the song's value, then TRUE under the key that marks it as set.
                PreferenceEditor preferenceEditor = (PreferenceEditor) this.L$0;
                ResultUtils.throwOnFailure(obj);
                preferenceEditor.set(PreferenceKeys.songDataKey, ((SongData) ((SongWrapper) this.L$1)).value);
                preferenceEditor.set(PreferenceKeys.songDataSetKey, Boolean.TRUE);
                obj2 = Unit.INSTANCE;
                break;
            case 7:
                DownloadRepository downloadRepository = ((DownloadStatsHolder) this.L$1).repository;
                ResultUtils.throwOnFailure(obj);
                SongState songState = (SongState) this.L$0;
                int i4 = songState.state;
                DownloadRequest downloadRequest = songState.request;
                // States are matched by number only. State 3 marks the song downloaded with the
                // current local time; states 1, 4 and 5 clear the flag and time; any other state
                // writes nothing. Trace for 3: the update with true and now runs, then 3 is
                // neither 4 nor 5, so the break skips the clearing call. State 1 skips both checks
                // and goes straight to the clearing call.
                if (i4 != 1) {
                    if (i4 == 3) {
                        String str = downloadRequest.songId;
                        str.getClass();
                        LocalDateTime now = LocalDateTime.now();
                        downloadRepository.getClass();
                        downloadRepository.dao.updateDownloadedInfo(str, true, now);
                    }
                    if (i4 != 4) {
                        if (i4 != 5) {
                            obj2 = Unit.INSTANCE;
                            break;
                        }
                    }
                }
                // Reached only for states 1, 4 and 5: the song id is written with false and a null
                // time.
                String str2 = downloadRequest.songId;
                str2.getClass();
                downloadRepository.getClass();
                downloadRepository.dao.updateDownloadedInfo(str2, false, null);
                obj2 = Unit.INSTANCE;
                break;
            case 8:
                ResultUtils.throwOnFailure(obj);
                EqProfileStore eqProfileStore = (EqProfileStore) this.L$0;
                CompletionSource completionSource = eqProfileStore.state;
                // The list to edit comes from CollectionUtil.toMutableList of the state's current
                // value; this same list is stored and published below.
                ArrayList mutableList = CollectionUtil.toMutableList((Collection) completionSource.getValue());
                SavedEQProfile savedEQProfile = (SavedEQProfile) this.L$1;
                Iterator it = mutableList.iterator();
                int i5 = 0;
                // Linear search for the first profile with the same id, leaving its index or -1.
                // Example: with [A, B] and a saved profile that carries B's id, i5 stops at 1 and
                // B is replaced in place; with a new id the search ends at -1 and the profile is
                // appended as a third entry. With duplicate ids only the first match is replaced;
                // an empty list gives -1 and then a one-entry list.
                while (true) {
                    if (!it.hasNext()) {
                        i5 = -1;
                        break;
                    }
                    if (StringUtils.areEqual(((SavedEQProfile) it.next()).id, savedEQProfile.id)) {
                        break;
                    }
                    i5++;
                }
                if (i5 >= 0) {
                    mutableList.set(i5, savedEQProfile);
                } else {
                    mutableList.add(savedEQProfile);
                }
                JsonCodec jsonCodec = eqProfileStore.json;
                jsonCodec.getClass();
                // The whole list is encoded with the SavedEQProfile serializer and stored under
                // eq_profiles, replacing the previous string. apply() updates the in-memory
                // preferences at once and writes to disk in the background without reporting
                // failure.
                String encoded = jsonCodec.encode(new EncodeSpec(SavedEQProfile.Companion.serializer(), 0), mutableList);
                SharedPreferences.Editor edit = eqProfileStore.prefs.edit();
                edit.putString("eq_profiles", encoded);
                edit.apply();
                completionSource.getClass();
                // The state is updated after the preference write, so observers receive the list
                // that was just stored.
                completionSource.updateState(null, mutableList);
                obj2 = Unit.INSTANCE;
                break;
            case 9:
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope22 = (CoroutineScope) this.L$0;
                ArrayList arrayList = new ArrayList();
                // Each run makes a new empty list and hands it to CollectStep kind 27, which is
                // launched in the received scope. This body returns without waiting for the
                // collection.
                WithContext.launch(coroutineScope22, null, null, new CollectStep((ItemsHolder) this.L$1, arrayList, null, 27), 3);
                return Unit.INSTANCE;
            case 10:
                ResultUtils.throwOnFailure(obj);
                CompletionSource completionSource2 = ((SettingsRepository) this.L$0).isEnabledState;
                // A missing stored value reads as null and is published in isEnabledState as
                // false.
                Boolean bool = (Boolean) PreferenceHelper.read(PreferenceHelper.preferencesOf((Context) this.L$1), PreferenceKeys.enabledKey);
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                completionSource2.getClass();
                completionSource2.updateState(null, Boolean.valueOf(booleanValue));
                obj2 = Unit.INSTANCE;
                break;
            case 11:
                // Copies the text of the current UI state into stateHolder (the search field's value: its
                // annotated string's text).
                ResultUtils.throwOnFailure(obj);
                ((PlaylistViewModel) this.L$0).stateHolder.set(((TextFieldValue) ((MutableState) this.L$1).getValue()).getAnnotatedString().getText());
                obj2 = Unit.INSTANCE;
                break;
            case 12:
                ResultUtils.throwOnFailure(obj);
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.L$0;
                PlayerHolder playerHolder = (PlayerHolder) this.L$1;
                ScopeProvider scopeProvider2 = ScopeUtils.scopeFor(playlistViewModel);
                DefaultDispatcher defaultDispatcher2 = CoroutineContexts.defaultContext;
                // The work is SuspendTaskContinuation kind 17, given the player holder and the
                // view model. It is launched in the view model's scope on the IO dispatcher, and
                // this body returns at once without waiting for it.
                WithContext.launch(scopeProvider2, DispatcherSet.io, null, new SuspendTaskContinuation(playerHolder, playlistViewModel, null, 17), 2);
                return Unit.INSTANCE;
            case 13:
                ResultUtils.throwOnFailure(obj);
                // The time is recorded only while the flag in L$0 is true; otherwise
                // TimestampHolder keeps its earlier value.
                if (((Boolean) ((MutableState) this.L$0).getValue()).booleanValue()) {
                    ((TimestampHolder) this.L$1).set(System.currentTimeMillis());
                }
                return Unit.INSTANCE;
            case 16:
                ResultUtils.throwOnFailure(obj);
                ((PlayerHolder) this.L$0).play(new LocalAlbumRadio((PlaylistState) this.L$1, 0, 2, null));
                obj2 = Unit.INSTANCE;
                break;
            case 18:
                ResultUtils.throwOnFailure(obj);
                // Takes today's date in the system zone, steps back the number of weeks held in
                // L$1, and reads that day's midnight as a UTC instant in epoch milliseconds.
                // Example: a count of 2 on date D gives D minus 14 days at 00:00 UTC. A count of 0
                // gives today's midnight, and a negative count gives a date in the future.
                long epochMilli = LocalDate.now().minusWeeks(((Number) ((MutableState) this.L$1).getValue()).intValue()).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
                ((LongSink) this.L$0).accept(new Long(epochMilli));
                obj2 = Unit.INSTANCE;
                break;
            case 19:
                ResultUtils.throwOnFailure(obj);
                ((LyricsViewModel) this.L$0).input.set((String) this.L$1);
                obj2 = Unit.INSTANCE;
                break;
            case 20:
                ResultUtils.throwOnFailure(obj);
                MutableState mutableState = (MutableState) this.L$1;
                SongEntity songEntity = (SongEntity) ((Function0) this.L$0).invoke();
                // With no current song the switch defaults to true; otherwise it mirrors the
                // song's stored romanization flag. The song is read once, when this body runs.
                mutableState.setValue(songEntity != null ? songEntity.getRomanizeLyrics() : true);
                obj2 = Unit.INSTANCE;
                break;
            case 21:
                ResultUtils.throwOnFailure(obj);
                SongCallback songCallback = (SongCallback) this.L$1;
                SongEntity songEntity2 = (SongEntity) ((Function0) this.L$0).invoke();
                // With no current song the offset falls back to 0; otherwise the song's stored
                // lyrics offset is used.
                songCallback.setOffset(songEntity2 != null ? songEntity2.getLyricsOffset() : 0);
                obj2 = Unit.INSTANCE;
                break;
            case 22:
                ResultUtils.throwOnFailure(obj);
                // The route is album/ followed by the id, so id X gives album/X. A null id throws
                // from concat before any navigation happens.
                PlaylistActions.navigate((NavigationSink) this.L$0, "album/".concat((String) this.L$1));
                obj2 = Unit.INSTANCE;
                break;
            case 23:
                IndexState indexState = ((RefreshRateSetting) this.L$1).state;
                ResultUtils.throwOnFailure(obj);
                Window window = ((MainActivity) this.L$0).getWindow();
                // API 30 and later pick a display mode by id; older releases can only name a
                // preferred refresh rate. On both paths a true setting clears the preference, and
                // false aims at 60 Hz.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (((Boolean) indexState.getValue()).booleanValue()) {
                        // A mode id of 0 names no preferred mode, so the system chooses freely.
                        attributes.preferredDisplayModeId = 0;
                    } else {
                        // Prefer a 60 Hz mode, else the mode closest to 60 Hz
                        Display.Mode[] supportedModes = window.getWindowManager().getDefaultDisplay().getSupportedModes();
                        supportedModes.getClass();
                        // First pass: the first mode within 1 Hz of 60 wins outright, for example
                        // 59.94 Hz at a distance of 0.06. Modes after it are not checked.
                        int length = supportedModes.length;
                        int i7 = 0;
                        while (true) {
                            if (i7 >= length) {
                                break;
                            }
                            Display.Mode mode2 = supportedModes[i7];
                            if (Math.abs(mode2.getRefreshRate() - 60.0f) < 1.0f) {
                                mode = mode2;
                                break;
                            }
                            i7++;
                        }
                        // No mode is within 1 Hz, so the one nearest 60 is kept. Example: 90, 120
                        // and 48 Hz lie 30, 60 and 12 away, so 48 Hz is chosen. A later mode
                        // replaces the current pick only when it is strictly closer, so on a tie
                        // such as 50 and 70 Hz the earlier one stays. A single mode is taken
                        // without comparison.
                        if (mode == null) {
                            if (supportedModes.length != 0) {
                                Display.Mode mode4 = supportedModes[0];
                                int lastIndex = supportedModes.length - 1;
                                if (lastIndex != 0) {
                                    float abs = Math.abs(mode4.getRefreshRate() - 60.0f);
                                    int i8 = 1;
                                    if (i8 <= lastIndex) {
                                        while (true) {
                                            Display.Mode mode5 = supportedModes[i8];
                                            float abs2 = Math.abs(mode5.getRefreshRate() - 60.0f);
                                            if (Float.compare(abs, abs2) > 0) {
                                                mode4 = mode5;
                                                abs = abs2;
                                            }
                                            if (i8 == lastIndex) {
                                                break;
                                            }
                                            i8++;
                                        }
                                    }
                                }
                                mode = mode4;
                            }
                        }
                        // An empty mode list leaves mode null, so the previous id stays, yet the
                        // attributes are still written back below.
                        if (mode != null) {
                            attributes.preferredDisplayModeId = mode.getModeId();
                        }
                    }
                    // Edits to the LayoutParams take effect only when setAttributes hands them
                    // back to the window.
                    window.setAttributes(attributes);
                } else {
                    WindowManager.LayoutParams attributes2 = window.getAttributes();
                    if (((Boolean) indexState.getValue()).booleanValue()) {
                        // A rate of 0 clears the preferred rate; a false setting pins the request
                        // at 60 Hz.
                        attributes2.preferredRefreshRate = 0.0f;
                    } else {
                        attributes2.preferredRefreshRate = 60.0f;
                    }
                    window.setAttributes(attributes2);
                }
                return Unit.INSTANCE;
            case 24:
                ResultUtils.throwOnFailure(obj);
                SettingsRepository settingsRepository = (SettingsRepository) this.L$0;
                // Starts variant 10 in the repository's scope, with this activity as the Context.
                // This body does not wait for the stored flag to load.
                WithContext.launch(ScopeUtils.scopeFor(settingsRepository), null, null, new SuspendActions(settingsRepository, (MainActivity) this.L$1, null, 10), 3);
                return Unit.INSTANCE;
            case 25:
                Unit unit = Unit.INSTANCE;
                FloatProvider floatProvider = (FloatProvider) this.L$1;
                ResultUtils.throwOnFailure(obj);
                PlayerHolder playerHolder2 = (PlayerHolder) this.L$0;
                // A null holder skips all of this. The overlay shows while no media item is
                // current and hides once one is, each only when its state would change (the
                // player's sheet: dismissed with no song, its bar back with one).
                if (playerHolder2 != null) {
                    if (playerHolder2.player.getCurrentMediaItem() == null) {
                        if (!floatProvider.isShowing()) {
                            floatProvider.show();
                        }
                    } else if (floatProvider.isShowing()) {
                        floatProvider.hide();
                    }
                }
                return unit;
            case 26:
                NavigationSink navigationSink = (NavigationSink) this.L$1;
                ResultUtils.throwOnFailure(obj);
                MainActivity mainActivity = (MainActivity) this.L$0;
                // A pending intent is handled once and then cleared, so later runs fall back to
                // the intent from getIntent(). The field is cleared only after handleIntent
                // returns, so if it throws, the same intent is tried again on the next run.
                Intent intent = mainActivity.pendingIntent;
                if (intent != null) {
                    mainActivity.handleIntent(intent, navigationSink);
                    mainActivity.pendingIntent = null;
                } else {
                    Intent intent2 = mainActivity.getIntent();
                    intent2.getClass();
                    mainActivity.handleIntent(intent2, navigationSink);
                }
                return Unit.INSTANCE;
            case 27:
                ResultUtils.throwOnFailure(obj);
                ((Mapper) this.L$0).invoke((List) this.L$1);
                return Unit.INSTANCE;
            case 28:
                ResultUtils.throwOnFailure(obj);
                // Unset toggles read as false, and shuffled becomes true only when both are stored
                // as true; for example, true and false give false.
                boolean booleanValue2 = ((Boolean) PreferenceHelper.readOr(PreferenceHelper.preferencesOf((MusicService) this.L$0), PreferenceKeys.primaryToggleKey, false)).booleanValue();
                boolean booleanValue3 = ((Boolean) PreferenceHelper.readOr(PreferenceHelper.preferencesOf((MusicService) this.L$0), PreferenceKeys.secondaryToggleKey, false)).booleanValue();
                ShuffleState shuffleState = (ShuffleState) this.L$1;
                shuffleState.shuffled = booleanValue2 && booleanValue3;
                return Unit.INSTANCE;
            // Runs for variant 29 and for any variant number that has no case of its own.
            default:
                ResultUtils.throwOnFailure(obj);
                MusicService musicService = (MusicService) this.L$0;
                // The flag is applied only when playerFlagKey is true and playerFlagOverrideKey is
                // false. True and false give true, true and true give false, and unset keys count
                // as false.
                boolean booleanValue4 = ((Boolean) PreferenceHelper.readOr(PreferenceHelper.preferencesOf(musicService), PreferenceKeys.playerFlagKey, false)).booleanValue();
                boolean booleanValue5 = ((Boolean) PreferenceHelper.readOr(PreferenceHelper.preferencesOf(musicService), PreferenceKeys.playerFlagOverrideKey, false)).booleanValue();
                PlayerControl playerControl = (PlayerControl) this.L$1;
                PlayerUtils.applyFlag(playerControl, !booleanValue5 && booleanValue4);
                // setEnabled gets the value stored under primaryToggleKey, defaulting to false;
                // variant 28 reads this same key first.
                playerControl.setEnabled((Boolean) PreferenceHelper.readOr(PreferenceHelper.preferencesOf(musicService), PreferenceKeys.primaryToggleKey, false));
                return Unit.INSTANCE;
        }
        // Holds the artwork Bitmap for variant 3 and Unit for every other case that breaks out of
        // the switch.
        return obj2;
    }
}
