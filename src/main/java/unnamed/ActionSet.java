// What the library playlist page acts on (SheetComposables.content): the library's database, whose playlist and songs it
// shows and edits.
package unnamed;

import com.music.vivi.db.DatabaseDao;

public final class ActionSet {
    public final DatabaseDao dao;

    public ActionSet(DatabaseDao dao) {
        this.dao = dao;
    }
}
