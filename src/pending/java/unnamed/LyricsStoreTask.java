package unnamed;

import com.music.youlyplus.models.LyricsResponse;

/**
 * kind picks the key: 0 and 1 write SAVED_TEXT, 2 and 4 SAVED_SELECTION, 3 SAVED_LABEL, and 5
 * LAST_ENTRY plus a counter. Any other kind builds a SortState from a LyricsResponse.
 */
public final class LyricsStoreTask extends nm8 implements d93 {
	public final int kind;
	public final String lyrics;
	public Object receiver;

	public LyricsStoreTask(int kind, String lyrics, dm1 continuation) {
		super(2, continuation);
		this.kind = kind;
		this.lyrics = lyrics;
	}

	@Override
	public final dm1 create(Object param1, dm1 param2) {
		String lyrics = this.lyrics;
		// Each copy keeps kind and lyrics and binds the given receiver. A kind outside 0..5
		// becomes 6.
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
		// Kinds 0 to 5 need a PreferencesEditor argument and the rest need a LyricsResponse. Any
		// other type fails the cast.
		switch (kind) {
			case 0:
				return ((LyricsStoreTask) this.create((PreferencesEditor) param1, (dm1) param2)).invokeSuspend(dd9.a);
			case 1:
				return ((LyricsStoreTask) this.create((PreferencesEditor) param1, (dm1) param2)).invokeSuspend(dd9.a);
			case 2:
				return ((LyricsStoreTask) this.create((PreferencesEditor) param1, (dm1) param2)).invokeSuspend(dd9.a);
			case 3:
				return ((LyricsStoreTask) this.create((PreferencesEditor) param1, (dm1) param2)).invokeSuspend(dd9.a);
			case 4:
				return ((LyricsStoreTask) this.create((PreferencesEditor) param1, (dm1) param2)).invokeSuspend(dd9.a);
			case 5:
				return ((LyricsStoreTask) this.create((PreferencesEditor) param1, (dm1) param2)).invokeSuspend(dd9.a);
			default:
				return ((LyricsStoreTask)this.create((LyricsResponse)param1, (dm1)param2)).invokeSuspend(dd9.a);
		}
	}

	@Override
	public final Object invokeSuspend(Object param1) {
		PreferencesEditor prefs;
		String value;
		switch(kind) {
			case 0:
				prefs = (PreferencesEditor)this.receiver;
				b62.H(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.SAVED_TEXT, value);
				return dd9.a;
			case 1:
				prefs = (PreferencesEditor)this.receiver;
				b62.H(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.SAVED_TEXT, value);
				return dd9.a;
			case 2:
				prefs = (PreferencesEditor)this.receiver;
				b62.H(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.SAVED_SELECTION, value);
				return dd9.a;
			case 3:
				prefs = (PreferencesEditor)this.receiver;
				b62.H(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.SAVED_LABEL, value);
				return dd9.a;
			case 4:
				prefs = (PreferencesEditor)this.receiver;
				b62.H(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.SAVED_SELECTION, value);
				return dd9.a;
			case 5:
				prefs = (PreferencesEditor)this.receiver;
				b62.H(param1);
				value = this.lyrics;
				prefs.set(PreferenceKeys.LAST_ENTRY, value);
				// Count how many times an entry has been stored.
				PreferenceKey countKey = PreferenceKeys.ENTRY_COUNT;
				Long stored = (Long)prefs.get(countKey);
				// A missing count is taken as 0, so the first store writes 1.
				long count = stored != null ? stored.longValue() : 0L;
				prefs.set(countKey, count + 1L);
				return dd9.a;
			default:
				LyricsResponse response = (LyricsResponse)this.receiver;
				b62.H(param1);
				return new SortState(this.lyrics, response);
		}
	}
}
