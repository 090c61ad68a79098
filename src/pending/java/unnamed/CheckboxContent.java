package unnamed;

public final class CheckboxContent implements g93 {
    public final int caseIndex;
    public final t27 checkbox;
    public final ht5 checkedState;

    public CheckboxContent(t27 checkbox, ht5 checkedState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.checkbox = checkbox;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        ql5 modifier = ql5.b;
        dd9 result = dd9.a;
        te8 state = this.checkedState;
        switch (this.caseIndex) {
            case 0: {
                co0 box = (co0) arg0;
                ea3 composer = (ea3) arg1;
                int changed = ((Integer) arg2).intValue();
                // When bits 1 and 2 are both clear, the caller gave no state for box. It becomes 4
                // if composer.g(box) reports a change, else 2.
                if ((changed & 6) == 0) {
                    changed |= composer.g(box) ? 4 : 2;
                }
                // (changed & 19) == 18 only when bit 1 is set and bits 0 and 4 are clear. In that
                // case drawing is skipped and composer.X() runs.
                if (composer.U(changed & 1, (changed & 19) != 18)) {
                    k27 checkboxDefaults = k27.a;
                    // The checkbox draws the current checkedState value, read on each pass that is
                    // not skipped.
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    sv5 contentAlignment = sv5.Z;
                    tl5 checkboxModifier = box.a(modifier, contentAlignment);
                    // This padding is the only difference from the default branch. Its one
                    // non-zero value comes from d65.r(...).d().
                    tl5 modifierWithPadding = my5.q0(checkboxModifier, 0.0f, d65.r((bp9) composer.k(t35.c), composer).d(), 0.0f, 0.0f, 13);
                    checkboxDefaults.c(this.checkbox, checked, modifierWithPadding, 0L, 0L, 0.0f, composer, 0, 120);
                } else {
                    composer.X();
                }
                return result;
            }
            default: {
                co0 box = (co0) arg0;
                ea3 composer = (ea3) arg1;
                int changed = ((Integer) arg2).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.g(box) ? 4 : 2;
                }
                if (composer.U(changed & 1, (changed & 19) != 18)) {
                    k27 checkboxDefaults = k27.a;
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    sv5 contentAlignment = sv5.Z;
                    tl5 checkboxModifier = box.a(modifier, contentAlignment);
                    // Draws with the aligned modifier alone and no extra padding.
                    checkboxDefaults.c(this.checkbox, checked, checkboxModifier, 0L, 0L, 0.0f, composer, 0, 120);
                } else {
                    composer.X();
                }
                return result;
            }
        }
    }
}
