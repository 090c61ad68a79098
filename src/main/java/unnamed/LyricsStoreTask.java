/*
 * A suspend lambda whose kind picks one of seven actions. Kinds 0 to 5 write the stored string
 * into a MutablePreferences receiver, and kind 5 also bumps a counter. Any other kind pairs the
 * string with a LyricsResponse receiver. invoke calls create, which builds a new instance with the
 * same kind and string, binds the argument as its receiver, and runs invokeSuspend at once with
 * Unit. No branch suspends, so each call returns its result directly.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import com.music.youlyplus.models.LyricsResponse;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LyricsStoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Fixed per instance and copied into every instance that create builds.
	 */
	public final int kind;
	public final String lyrics;
	/**
	 * Set only by create, so invokeSuspend must run on an instance built by create.
	 */
	public Object receiver;

	public LyricsStoreTask(int kind, String lyrics, Continuation continuation) {
		super(2, continuation);
		this.kind = kind;
		this.lyrics = lyrics;
	}

	@Override
	public final Continuation create(Object param1, Continuation param2) {
		String lyrics = this.lyrics;
		switch(kind) {
			case 0: {
				LyricsStoreTask task = new LyricsStoreTask(0, lyrics, param2);
				task.receiver = param1;
				return task;
			}
			case 1: {
				LyricsStoreTask task = new LyricsStoreTask(1, lyrics, param2);
				task.receiver = param1;
				return task;
			}
			case 2: {
				LyricsStoreTask task = new LyricsStoreTask(2, lyrics, param2);
				task.receiver = param1;
				return task;
			}
			case 3: {
				LyricsStoreTask task = new LyricsStoreTask(3, lyrics, param2);
				task.receiver = param1;
				return task;
			}
			case 4: {
				LyricsStoreTask task = new LyricsStoreTask(4, lyrics, param2);
				task.receiver = param1;
				return task;
			}
			case 5: {
				LyricsStoreTask task = new LyricsStoreTask(5, lyrics, param2);
				task.receiver = param1;
				return task;
			}
			// Any kind other than 0 to 5 becomes 6 here. For example, kind 9 builds a task of kind
			// 6, and that task takes the same default branches.
			default: {
				LyricsStoreTask task = new LyricsStoreTask(6, lyrics, param2);
				task.receiver = param1;
				return task;
			}
		}
	}

	@Override
	public final Object invoke(Object param1, Object param2) {
		int kind = this.kind;
		// Kinds 0 to 5 need a MutablePreferences argument and the rest need a LyricsResponse. Any
		// other type fails the cast.
		switch (kind) {
			case 0:
				// Unit is passed as the resume value, so throwOnFailure in invokeSuspend does not
				// throw on this path.
				return ((LyricsStoreTask) this.create((MutablePreferences) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
			case 1:
				return ((LyricsStoreTask) this.create((MutablePreferences) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
			case 2:
				return ((LyricsStoreTask) this.create((MutablePreferences) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
			case 3:
				return ((LyricsStoreTask) this.create((MutablePreferences) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
			case 4:
				return ((LyricsStoreTask) this.create((MutablePreferences) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
			case 5:
				return ((LyricsStoreTask) this.create((MutablePreferences) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((LyricsStoreTask)this.create((LyricsResponse)param1, (Continuation)param2)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object param1) {
		MutablePreferences prefs;
		String value;
		switch(kind) {
			case 0:
				prefs = (MutablePreferences)this.receiver;
				// Rethrows the exception if the resume value is a failed Result. Otherwise
				// execution goes on.
				ResultKt.throwOnFailure(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.SAVED_TEXT, value);
				return Unit.INSTANCE;
			case 1:
				prefs = (MutablePreferences)this.receiver;
				ResultKt.throwOnFailure(param1);
				value = this.lyrics;
				// Kinds 0 and 1 both write SAVED_TEXT, and kinds 2 and 4 both write
				// SAVED_SELECTION.
				prefs.set(PreferenceKeys.SAVED_TEXT, value);
				return Unit.INSTANCE;
			case 2:
				prefs = (MutablePreferences)this.receiver;
				ResultKt.throwOnFailure(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.SAVED_SELECTION, value);
				return Unit.INSTANCE;
			case 3:
				prefs = (MutablePreferences)this.receiver;
				ResultKt.throwOnFailure(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.SAVED_LABEL, value);
				return Unit.INSTANCE;
			case 4:
				prefs = (MutablePreferences)this.receiver;
				ResultKt.throwOnFailure(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.SAVED_SELECTION, value);
				return Unit.INSTANCE;
			case 5:
				prefs = (MutablePreferences)this.receiver;
				ResultKt.throwOnFailure(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.LAST_ENTRY, value);
				// Count how many times an entry has been stored.
				Preferences.Key countKey = PreferenceKeys.ENTRY_COUNT;
				Long stored = (Long)prefs.get(countKey);
				// A missing count counts as 0, so the first store writes 1. A stored 4 becomes 5.
				long count = stored != null ? stored.longValue() : 0L;
				prefs.set(countKey, count + 1L);
				return Unit.INSTANCE;
			default:
				LyricsResponse response = (LyricsResponse)this.receiver;
				ResultKt.throwOnFailure(param1);
				// The string comes first in the Pair and the response second.
				return new Pair(this.lyrics, response);
		}
	}
}
