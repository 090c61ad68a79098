package unnamed;

/**
 * Two-argument callback whose work is picked by kind. Every branch has the same shape and differs
 * only in the integer passed to i10.e0 and in the lambda built for the inner content. Kinds 0 to
 * 28 each have their own case, and any other value falls to the default branch.
 */
public final class ScreenContentLambda3 implements d93 {
    public final int kind;
    public final p83 content;
    public final boolean showHeader;

    public ScreenContentLambda3(int kind, p83 content, boolean showHeader) {
        this.kind = kind;
        this.showHeader = showHeader;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        dd9 unit = dd9.a;
        // fallback is never reassigned. The ternary in every branch therefore yields false when
        // the low two bits of p2 equal 2, and true otherwise.
        boolean fallback = false;
        boolean showHeader = this.showHeader;
        p83 content = this.content;
        // Each branch casts p1 to ea3 and unboxes p2. A wrong type throws ClassCastException, and
        // a null p2 throws NullPointerException before U is reached.
        switch (kind) {
            case 0:
                ea3 composer = (ea3) p1;
                // The first argument to U is bit 0 of p2 alone, and the second comes from bits 0
                // and 1. For p2 = 6 (binary 110) this passes 0 and false; for p2 = 7 it passes 1
                // and true.
                if (composer.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    // The integer given to i10.e0 differs in every case. When cases are reordered
                    // or merged, keep each value with its own case and its own lambda.
                    yb1 c =  i10.e0(-1563918088, true,
                          new BooleanContentLambda(showHeader, 12),composer);

                    // All branches call wf9.i with the same trailing arguments (null, false, null,
                    // 3072, 116). Only showHeader, content, the composer and the built lambda c
                    // change.
                    wf9.i(showHeader,content, null,  c, false, null,composer, 3072, 116);
                } else {
                    // When U returns false, no lambda is built and wf9.i is not called. The branch
                    // still returns unit.
                    composer.X();
                }
                // Every branch returns the same dd9.a, so the result never tells a caller which
                // kind ran.
                return unit;
            case 1:
                ea3 composer1 = (ea3) p1;
                if (composer1.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-392709417, true,
                          new BooleanContentLambda(showHeader, 21) ,composer1);
                    wf9.i(showHeader,content, null, c, false, null,composer1, 3072, 116);
                } else {
                    composer1.X();
                }

                return unit;
            case 2:
                ea3 composer2 = (ea3) p1;
                if (composer2.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(778499254, true,
                          new BooleanContentLambda(showHeader, 18) ,composer2);
                    wf9.i(showHeader,content,  null,  c, false, null,composer2, 3072, 116);
                } else {
                    composer2.X();
                }

                return unit;
            case 3:
                ea3 composer3 = (ea3) p1;
                if (composer3.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-1174050700, true,
                         new BooleanContentLambda(showHeader, 13) , composer3);
                    wf9.i(showHeader, content, null, c, false, null, composer3, 3072, 116);
                } else {
                    composer3.X();
                }

                return unit;
            case 4:
                ea3 composer4 = (ea3) p1;
                if (composer4.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(761949534, true,
                            new BooleanContentLambda(showHeader, 5),composer4);
                    wf9.i(showHeader,content, null, c, false, null,composer4, 3072, 116);
                } else {
                    composer4.X();
                }

                return unit;
            case 5:
                ea3 composer5 = (ea3) p1;
                if (composer5.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-452734849, true,
                          new BooleanContentLambda(showHeader, 22),composer5);
                    wf9.i(showHeader,content, null, c, false, null,composer5, 3072, 116);
                } else {
                    composer5.X();
                }

                return unit;
            case 6:
                ea3 composer6 = (ea3) p1;
                if (composer6.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-1832520162, true,
                         new BooleanContentLambda(showHeader, 8) ,composer6);
                    wf9.i(showHeader,content, null, c, false, null,composer6, 3072, 116);
                } else {
                    composer6.X();
                }

                return unit;
            case 7:
                ea3 composer7 = (ea3) p1;
                if (composer7.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(1082661821, true,
                          new BooleanContentLambda(showHeader, 14),composer7);
                    wf9.i(showHeader,content, null, c, false, null,composer7, 3072, 116);
                } else {
                    composer7.X();
                }

                return unit;
            case 8:
                ea3 composer8 = (ea3) p1;
                if (composer8.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-1492899687, true,
                           new BooleanContentLambda(showHeader, 11),composer8);
                    wf9.i(showHeader,content, null, c, false, null,composer8, 3072, 116);
                } else {
                    composer8.X();
                }

                return unit;
            case 9:
                ea3 composer9 = (ea3) p1;
                if (composer9.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-321691016, true,
                          new BooleanContentLambda(showHeader, 3),composer9);
                    wf9.i(showHeader,content, null, c, false, null,composer9, 3072, 116);
                } else {
                    composer9.X();
                }

                return unit;
            case 10:
                ea3 composer10 = (ea3) p1;
                if (composer10.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(849517655, true,
                          new BooleanContentLambda(showHeader, 16) ,composer10);
                    wf9.i(showHeader,content, null, c, false, null,composer10, 3072, 116);
                } else {
                    composer10.X();
                }

                return unit;
            case 11:
                ea3 composer11 = (ea3) p1;
                if (composer11.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(2020726326, true,
                          new BooleanContentLambda(showHeader, 9),composer11);
                    wf9.i(showHeader,content, null, c, false, null,composer11, 3072, 116);
                } else {
                    composer11.X();
                }

                return unit;
            case 12:
                ea3 composer12 = (ea3) p1;
                if (composer12.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-1103032299, true,
                          new BooleanContentLambda(showHeader, 10),composer12);
                    wf9.i(showHeader,content, null, c, false, null,composer12, 3072, 116);
                } else {
                    composer12.X();
                }

                return unit;
            case 13:
                ea3 composer13 = (ea3) p1;
                if (composer13.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-344534651, true,
                            new BooleanContentLambda(showHeader, 6),composer13);
                    wf9.i(showHeader,content, null, c, false, null,composer13, 3072, 116);
                } else {
                    composer13.X();
                }

                return unit;
            case 14:
                ea3 composer14 = (ea3) p1;
                if (composer14.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-1489231773, true,
                           new BooleanContentLambda(showHeader, 17) ,composer14);
                    wf9.i(showHeader,content, null, c, false, null,composer14, 3072, 116);
                } else {
                    composer14.X();
                }

                return unit;
            case 15:
                ea3 composer15 = (ea3) p1;
                if (composer15.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(1169973149, true,
                             new BooleanContentLambda(showHeader, 20) ,composer15);
                    wf9.i(showHeader,content, null, c, false, null,composer15, 3072, 116);
                } else {
                    composer15.X();
                }

                return unit;
            case 16:
                ea3 composer16 = (ea3) p1;
                if (composer16.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-1953785476, true,
                          new BooleanContentLambda(showHeader, 19),composer16);
                    wf9.i(showHeader,content, null, c, false, null,composer16, 3072, 116);
                } else {
                    composer16.X();
                }

                return unit;
            case 17:
                ea3 composer17 = (ea3) p1;
                if (composer17.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-782576805, true,
                          new BooleanContentLambda(showHeader, 4),composer17);
                    wf9.i(showHeader,content, null, c, false, null,composer17, 3072, 116);
                } else {
                    composer17.X();
                }

                return unit;
            case 18:
                ea3 composer18 = (ea3) p1;
                if (composer18.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(388631866, true,
                           new BooleanContentLambda(showHeader, 15) ,composer18);
                    wf9.i(showHeader,content, null, c, false, null,composer18, 3072, 116);
                } else {
                    composer18.X();
                }

                return unit;
            case 19:
                ea3 composer19 = (ea3) p1;
                if (composer19.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    // From this case on, the inner lambda is a BooleanKindLambda or a
                    // BooleanStateLambda instead of a BooleanContentLambda. Its second number
                    // belongs to that class, so 17 here is not the 17 used in case 14.
                    yb1 c = i10.e0(-1010157899, true,
                            new BooleanKindLambda(showHeader, 24),composer19);
                    wf9.i(showHeader,content, null, c, false, null,composer19, 3072, 116);
                } else {
                    composer19.X();
                }

                return unit;
            case 20:
                ea3 composer20 = (ea3) p1;
                if (composer20.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(190983444, true,
                           new BooleanStateLambda(showHeader, 2) ,composer20);
                    wf9.i(showHeader,content, null, c, false, null,composer20, 3072, 116);
                } else {
                    composer20.X();
                }

                return unit;
            case 21:
                ea3 composer21 = (ea3) p1;
                if (composer21.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(1830867052, true,
                           new BooleanKindLambda(showHeader, 17) ,composer21);
                    wf9.i(showHeader,content, null, c, false, null,composer21, 3072, 116);
                } else {
                    composer21.X();
                }

                return unit;
            case 22:
                ea3 composer22 = (ea3) p1;
                if (composer22.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-2081426774, true,
                           new BooleanStateLambda(showHeader, 3) ,composer22);
                    wf9.i(showHeader,content, null, c, false, null,composer22, 3072, 116);
                } else {
                    composer22.X();
                }

                return unit;
            case 23:
                ea3 composer23 = (ea3) p1;
                if (composer23.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(1495700054, true,
                           new BooleanKindLambda(showHeader, 25) ,composer23);
                    wf9.i(showHeader,content,null,  c, false, null,composer23, 3072, 116);
                } else {
                    composer23.X();
                }

                return unit;
            case 24:
                ea3 composer24 = (ea3) p1;
                if (composer24.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-663864491, true,
                              new BooleanKindLambda(showHeader, 11),composer24);
                    wf9.i(showHeader,content, null, c, false, null,composer24, 3072, 116);
                } else {
                    composer24.X();
                }

                return unit;
            case 25:
                ea3 composer25 = (ea3) p1;
                if (composer25.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-458396799, true,
                           new BooleanKindLambda(showHeader, 27) ,composer25);
                    wf9.i(showHeader,content, null, c, false, null,composer25, 3072, 116);
                } else {
                    composer25.X();
                }

                return unit;
            case 26:
                ea3 composer26 = (ea3) p1;
                if (composer26.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-1838182112, true,
                           new BooleanStateLambda(showHeader, 1) ,composer26);
                    wf9.i(showHeader,content, null, c, false, null,composer26, 3072, 116);
                } else {
                    composer26.X();
                }

                return unit;
            case 27:
                ea3 composer27 = (ea3) p1;
                if (composer27.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(1076999871, true,
                            new BooleanKindLambda(showHeader, 14) ,composer27);
                    wf9.i(showHeader,content, null, c, false, null,composer27, 3072, 116);
                } else {
                    composer27.X();
                }

                return unit;
            case 28:
                ea3 composer28 = (ea3) p1;
                if (composer28.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c = i10.e0(-302785442, true,
                         new BooleanKindLambda(showHeader, 23) ,composer28);
                    wf9.i(showHeader,content, null, c, false, null, composer28, 3072, 116);
                } else {
                    composer28.X();
                }

                return unit;
            // Besides kind 29, this also handles negative values and values above 29.
            default:
                ea3 composer29 = (ea3) p1;
                if (composer29.U(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2 ? true : fallback)) {
                    yb1 c =  i10.e0(-1682570755, true,
                          new BooleanKindLambda(showHeader, 21) ,composer29);
                    wf9.i(showHeader,content, null, c, false, null,composer29, 3072, 116);
                } else {
                    composer29.X();
                }

                return unit;
        }
    }
}
