package unnamed;

import com.vivi.music.desktop.R;

public final class DialogContentLambda implements g93 {
    public final int variant;

    public DialogContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // variant selects the body. 0 turns a language code into a label, and any other value
        // draws the skip_duplicates text.
        switch (this.variant) {
            case 0: {
                String code = (String) obj;
                ea3 composer = (ea3) obj2;
                ((Integer) obj3).intValue();
                composer.d0(-1309640352);
                Object name = PreferenceKeys.LanguageCodeToName.get(code);
                // A code with no entry in LanguageCodeToName is labelled with the system_default
                // string.
                String label = (String) (name == null ? r68.r(R.string.system_default, composer) : name);
                composer.q(false);
                return label;
            }
            default: {
                uj7 scope = (uj7) obj;
                ea3 composer = (ea3) obj2;
                int changed = ((Integer) obj3).intValue();
                // Text is drawn only when composer.U allows it. Otherwise composer.X() is called.
                if (composer.U(changed & 1, (changed & 0x11) != 16)) {
                    iv8.b(r68.r(R.string.skip_duplicates, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.X();
                }
                return dd9.a;
            }
        }
    }
}
