// The downloads as their state body (SuspendActions variant 7) reads them: DownloadUtil, with the repository that marks songs downloaded.
package unnamed;

public abstract class DownloadStatsHolder {
    public final DownloadRepository repository;

    protected DownloadStatsHolder(DownloadRepository repository) {
        this.repository = repository;
    }
}
