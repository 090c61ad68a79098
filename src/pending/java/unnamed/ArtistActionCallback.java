package unnamed;

import com.music.vivi.db.entities.ArtistEntity;

/**
 * Kind 0 goes through viewModel.r, kind 1 through viewModel.A, and any other kind through
 * viewModel.d.
 */
public final class ArtistActionCallback implements p83 {
    public final int kind;
    public final qv1 viewModel;
    public final ArtistEntity artist;

    public ArtistActionCallback(qv1 viewModel, ArtistEntity artistEntity, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.artist = artistEntity;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        dd9 unit = dd9.a;
        qv1 viewModel = this.viewModel;
        // The argument must be a dk7; any other type fails on this cast.
        dk7 connection = (dk7) arg;
        ArtistEntity artistEntity = this.artist;
        switch (i) {
            case 0:
                viewModel.r.c0(connection, artistEntity);
                return unit;
            case 1:
                viewModel.A.c0(connection, artistEntity);
                return unit;
            default:
                viewModel.d.L(connection, artistEntity);
                return unit;
        }
    }
}
