// The songs' download marks in the database (isDownloaded and dateDownload), through the app's DAO.
package unnamed;

import com.music.vivi.db.DatabaseDao;

public final class DownloadRepository {
    public final DatabaseDao dao;

    public DownloadRepository(DatabaseDao dao) {
        this.dao = dao;
    }
}
