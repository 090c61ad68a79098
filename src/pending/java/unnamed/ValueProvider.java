package unnamed;

/**
 * kind records which constructor ran: 0 keeps an sg1 built from a p83, 1 keeps sv5.S0. Both a()
 * and b() branch on it.
 */
public final class ValueProvider extends s17 {
    public final int kind;
    public final Object provider;

    public ValueProvider(n83 defaultFactory) {
        super(defaultFactory);
        this.kind = 1;
        this.provider = sv5.S0;
    }

    @Override
    public final v17 a(Object value) {
        switch (this.kind) {
            case 0:
                return new v17(this, value, value == null, null, null, true);
            default:
                // This cast holds only because the kind 1 constructor always stores sv5.S0 in
                // provider.
                d88 key = (d88) this.provider;
                return new v17(this, value, value == null, key, null, true);
        }
    }

    @Override
    public bg9 b() {
        switch (this.kind) {
            case 0:
                return (sg1) this.provider;
            default:
                return super.b();
        }
    }

    public ValueProvider(p83 valueProvider) {
        super(new ig1(20));
        this.kind = 0;
        this.provider = new sg1(valueProvider);
    }
}
