package unnamed;

/**
 * Maps a scheme spec to a tone pair chosen by kind. Every pair uses 10.0 and 32; LIGHTER pairs
 * pass true and NEARER pairs pass false.
 */
public final class ItemPlacementMapper implements Mapper {
    public final int kind;
    public final ColorRoles source;

    public ItemPlacementMapper(ColorRoles source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.kind;
        ColorRoles source = this.source;
        SchemeSpec it = (SchemeSpec) object;
        // Several kinds share a pair: 0 and 1, 2 and 4, 3 and 11, 5 and 8, 7 and 9, 10 and 12.
        // Kind 6 and every unlisted kind use the third nearer pair.
        switch (i) {
            case 3:
                // A null spec throws here; otherwise the spec is not used.
                it.getClass();
                return new TonePair(source.lighterRoleTwo(), source.lighterPartnerTwo(), 10.0d, PairPolarity.LIGHTER, true, null, 32);
            case 6:
                it.getClass();
                return new TonePair(source.nearerRoleThree(), source.nearerPartnerThree(), 10.0d, PairPolarity.NEARER, false, null, 32);
            case 0:
                it.getClass();
                return new TonePair(source.lighterRoleOne(), source.lighterPartnerOne(), 10.0d, PairPolarity.LIGHTER, true, null, 32);
            case 1:
                it.getClass();
                return new TonePair(source.lighterRoleOne(), source.lighterPartnerOne(), 10.0d, PairPolarity.LIGHTER, true, null, 32);
            case 2:
                it.getClass();
                return new TonePair(source.nearerRoleOne(), source.nearerPartnerOne(), 10.0d, PairPolarity.NEARER, false, null, 32);
            case 4:
                it.getClass();
                return new TonePair(source.nearerRoleOne(), source.nearerPartnerOne(), 10.0d, PairPolarity.NEARER, false, null, 32);
            case 5:
                it.getClass();
                return new TonePair(source.nearerRoleTwo(), source.nearerPartnerTwo(), 10.0d, PairPolarity.NEARER, false, null, 32);
            case 7:
                it.getClass();
                return new TonePair(source.nearerRoleFour(), source.nearerPartnerFour(), 10.0d, PairPolarity.NEARER, false, null, 32);
            case 8:
                it.getClass();
                return new TonePair(source.nearerRoleTwo(), source.nearerPartnerTwo(), 10.0d, PairPolarity.NEARER, false, null, 32);
            case 9:
                it.getClass();
                return new TonePair(source.nearerRoleFour(), source.nearerPartnerFour(), 10.0d, PairPolarity.NEARER, false, null, 32);
            case 10:
                it.getClass();
                return new TonePair(source.lighterRoleThree(), source.lighterPartnerThree(), 10.0d, PairPolarity.LIGHTER, true, null, 32);
            case 11:
                it.getClass();
                return new TonePair(source.lighterRoleTwo(), source.lighterPartnerTwo(), 10.0d, PairPolarity.LIGHTER, true, null, 32);
            case 12:
                it.getClass();
                return new TonePair(source.lighterRoleThree(), source.lighterPartnerThree(), 10.0d, PairPolarity.LIGHTER, true, null, 32);
            default:
                it.getClass();
                return new TonePair(source.nearerRoleThree(), source.nearerPartnerThree(), 10.0d, PairPolarity.NEARER, false, null, 32);
        }
    }
}
