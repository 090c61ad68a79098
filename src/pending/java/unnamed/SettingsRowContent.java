package unnamed;

public final class SettingsRowContent extends f94 implements d93 {
    public final Boolean value;
    public final tl5 holder;
    public final px2 spec;
    public final String label;
    public final yb1 content;

    public SettingsRowContent(Boolean value, tl5 holder, px2 spec, String label, yb1 content, int changed) {
        super(2);
        this.value = value;
        this.holder = holder;
        this.spec = spec;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ea3 composer = (ea3) obj;
        ((Number) obj2).intValue();
        // obj2 is ignored. js9.e always receives nq1.f0(24577) as its flags, and the constructor's
        // changed argument is not kept.
        int changedFlags = nq1.f0(24577);
        js9.e(this.value, this.holder, this.spec, this.label, this.content, composer, changedFlags);
        return dd9.a;
    }
}
