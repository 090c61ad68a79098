package unnamed;

import com.vivi.music.desktop.R;

import java.util.Arrays;

/**
 * One class for four settings sliders. The variant chosen at construction fixes the title, value
 * text, range and change handler, and state supplies the slider value.
 */
public final class SliderSettingsContent implements g93 {
    public final int variant;
    public final lh6 state;

    public SliderSettingsContent(lh6 state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        dd9 unit;
        wr emptyMarker = jf1.a;
        v04 nodeFactory = gb4.U0;
        d00 arrangement = j00.c;
        lh6 sliderState = this.state;
        unit = dd9.a;
        int which = this.variant;
        boolean z = false;
        // Any variant other than 0, 1 or 2 takes the default branch.
        switch (which) {
            case 0:
                p81 scope = (p81) obj;
                ea3 composer = (ea3) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 or 18 give false and flags 17 gives true.
                if (composer.U(intValue & 1, (intValue & 17) != 16 ? true : z)) {
                    vj0 alignment = sv5.p0;
                    ql5 modifier = ql5.b;
                    tl5 paddedModifier = my5.m0(modifier, 16.0f);
                    o81 measurePolicy = m81.a(arrangement, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.T);
                    zk6 localMap = composer.m();
                    tl5 materialized = fn0.x(composer, paddedModifier);
                    df1.d.getClass();
                    composer.h0();
                    // The first branch builds the node from nodeFactory; otherwise q0 is called
                    // instead. The following x38.w calls then write the measure policy, locals,
                    // hash and modifier in that order.
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    x38.w(taa.k0, composer, measurePolicy);
                    x38.w(taa.j0, composer, localMap);
                    x38.w(taa.l0, composer, Integer.valueOf(hashCode));
                    x38.u(composer);
                    x38.w(taa.i0, composer, materialized);
                    String title = r68.r(R.string.swipe_sensitivity, composer);
                    lf8 themeLocal = c65.b;
                    iv8.b(title, my5.q0(modifier, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((a65) composer.k(themeLocal)).b.f, composer, 48, 0, 131068);
                    // The stored 0..1 value is multiplied by 100 before d65.Q, so 0.42 is passed
                    // as 42.0 into the percentage string.
                    iv8.b(r68.s(R.string.sensitivity_percentage, new Object[]{d65.Q(sliderState.j() * 100.0f)}, composer), my5.q0(modifier, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((a65) composer.k(themeLocal)).b.j, composer, 48, 0, 131068);
                    float value = sliderState.j();
                    // The range passed here bounds the slider; the value text above reads the same
                    // state, so both show the same number.
                    d61 range = new d61(0.0f, 1.0f);
                    tl5 fillModifier = n48.f(modifier, 1.0f);
                    Object onValueChange = composer.R();
                    // The handler is created only when the slot holds the empty marker and is
                    // stored with n0. Later recompositions reuse it, and it keeps the sliderState
                    // it captured first.
                    if (onValueChange == emptyMarker) {
                        onValueChange = new vw(sliderState, 2);
                        composer.n0(onValueChange);
                    }
                    n58.a(value, (p83) onValueChange, fillModifier, false, range, 0, null, null, null, composer, 432, 488);
                    // Paired with h0 above. Both sit on the same path, so no early return may be
                    // added between them.
                    composer.q(true);
                    return unit;
                }
                // Taken when the check above is false; no node is started, so no q(true) is
                // needed.
                composer.X();
                return unit;
            case 1:
                p81 scope2 = (p81) obj;
                ea3 composer2 = (ea3) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                if (composer2.U(intValue2 & 1, (intValue2 & 17) != 16)) {
                    vj0 alignment2 = sv5.p0;
                    ql5 modifier2 = ql5.b;
                    tl5 paddedModifier2 = my5.m0(modifier2, 16.0f);
                    o81 measurePolicy2 = m81.a(arrangement, alignment2, composer2, 48);
                    int hashCode2 = Long.hashCode(composer2.T);
                    zk6 localMap2 = composer2.m();
                    tl5 materialized2 = fn0.x(composer2, paddedModifier2);
                    df1.d.getClass();
                    composer2.h0();
                    if (composer2.S) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.q0();
                    }
                    x38.w(taa.k0, composer2, measurePolicy2);
                    x38.w(taa.j0, composer2, localMap2);
                    x38.w(taa.l0, composer2, Integer.valueOf(hashCode2));
                    x38.u(composer2);
                    x38.w(taa.i0, composer2, materialized2);
                    String title2 = r68.r(R.string.lyrics_text_size, composer2);
                    lf8 themeLocal2 = c65.b;
                    iv8.b(title2, my5.q0(modifier2, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((a65) composer2.k(themeLocal2)).b.f, composer2, 48, 0, 131068);
                    // Text is the d65.Q result followed by " sp", within a range of 16 to 36.
                    iv8.b(mc6.p(d65.Q(sliderState.j()), " sp"), my5.q0(modifier2, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((a65) composer2.k(themeLocal2)).b.j, composer2, 48, 0, 131068);
                    float value2 = sliderState.j();
                    d61 range2 = new d61(16.0f, 36.0f);
                    tl5 fillModifier2 = n48.f(modifier2, 1.0f);
                    Object onValueChange2 = composer2.R();
                    if (onValueChange2 == emptyMarker) {
                        onValueChange2 = new vw(sliderState, 0);
                        composer2.n0(onValueChange2);
                    }
                    n58.a(value2, (p83) onValueChange2, fillModifier2, false, range2, 19, null, null, null, composer2, 197040, 456);
                    composer2.q(true);
                    return unit;
                }
                composer2.X();
                return unit;
            case 2:
                p81 scope3 = (p81) obj;
                ea3 composer3 = (ea3) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                scope3.getClass();
                if (composer3.U(intValue3 & 1, (intValue3 & 17) != 16 ? true : z)) {
                    vj0 alignment3 = sv5.p0;
                    ql5 modifier3 = ql5.b;
                    tl5 paddedModifier3 = my5.m0(modifier3, 16.0f);
                    o81 measurePolicy3 = m81.a(arrangement, alignment3, composer3, 48);
                    int hashCode3 = Long.hashCode(composer3.T);
                    zk6 localMap3 = composer3.m();
                    tl5 materialized3 = fn0.x(composer3, paddedModifier3);
                    df1.d.getClass();
                    composer3.h0();
                    if (composer3.S) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.q0();
                    }
                    x38.w(taa.k0, composer3, measurePolicy3);
                    x38.w(taa.j0, composer3, localMap3);
                    x38.w(taa.l0, composer3, Integer.valueOf(hashCode3));
                    x38.u(composer3);
                    x38.w(taa.i0, composer3, materialized3);
                    String title3 = r68.r(R.string.lyrics_line_spacing, composer3);
                    lf8 themeLocal3 = c65.b;
                    iv8.b(title3, my5.q0(modifier3, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((a65) composer3.k(themeLocal3)).b.f, composer3, 48, 0, 131068);
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma. A value of 2.0 shows as "2.0x" in an English locale.
                    iv8.b(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(sliderState.j())}, 1)) + "x", my5.q0(modifier3, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((a65) composer3.k(themeLocal3)).b.j, composer3, 48, 0, 131068);
                    float value3 = sliderState.j();
                    // Unlike the percentage sliders, this range is a plain multiplier from 1 to 4.
                    d61 range3 = new d61(1.0f, 4.0f);
                    tl5 fillModifier3 = n48.f(modifier3, 1.0f);
                    Object onValueChange3 = composer3.R();
                    if (onValueChange3 == emptyMarker) {
                        onValueChange3 = new vw(sliderState, 1);
                        composer3.n0(onValueChange3);
                    }
                    n58.a(value3, (p83) onValueChange3, fillModifier3, false, range3, 59, null, null, null, composer3, 197040, 456);
                    composer3.q(true);
                    return unit;
                }
                composer3.X();
                return unit;
            default:
                p81 scope4 = (p81) obj;
                ea3 composer4 = (ea3) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                scope4.getClass();
                if (composer4.U(intValue4 & 1, (intValue4 & 17) != 16 ? true : z)) {
                    vj0 alignment4 = sv5.p0;
                    ql5 modifier4 = ql5.b;
                    tl5 paddedModifier4 = my5.m0(modifier4, 16.0f);
                    o81 measurePolicy4 = m81.a(arrangement, alignment4, composer4, 48);
                    int hashCode4 = Long.hashCode(composer4.T);
                    zk6 localMap4 = composer4.m();
                    tl5 materialized4 = fn0.x(composer4, paddedModifier4);
                    df1.d.getClass();
                    composer4.h0();
                    if (composer4.S) {
                        composer4.l(nodeFactory);
                    } else {
                        composer4.q0();
                    }
                    x38.w(taa.k0, composer4, measurePolicy4);
                    x38.w(taa.j0, composer4, localMap4);
                    x38.w(taa.l0, composer4, Integer.valueOf(hashCode4));
                    x38.u(composer4);
                    x38.w(taa.i0, composer4, materialized4);
                    String title4 = r68.r(R.string.scrobble_delay_percent, composer4);
                    lf8 themeLocal4 = c65.b;
                    // The title takes text style h from the theme; the other variants use style f.
                    iv8.b(title4, my5.q0(modifier4, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((a65) composer4.k(themeLocal4)).b.h, composer4, 48, 0, 131068);
                    iv8.b(r68.s(R.string.sensitivity_percentage, new Object[]{d65.Q(sliderState.j() * 100.0f)}, composer4), my5.q0(modifier4, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((a65) composer4.k(themeLocal4)).b.j, composer4, 48, 0, 131068);
                    float value4 = sliderState.j();
                    // The value stays between 0.3 and 0.95, so the percentage text shows 30 to 95.
                    d61 range4 = new d61(0.3f, 0.95f);
                    tl5 fillModifier4 = n48.f(modifier4, 1.0f);
                    Object onValueChange4 = composer4.R();
                    if (onValueChange4 == emptyMarker) {
                        onValueChange4 = new vw(sliderState, 6);
                        composer4.n0(onValueChange4);
                    }
                    n58.a(value4, (p83) onValueChange4, fillModifier4, false, range4, 0, null, null, null, composer4, 432, 488);
                    composer4.q(true);
                    return unit;
                }
                composer4.X();
                return unit;
        }
    }
}
