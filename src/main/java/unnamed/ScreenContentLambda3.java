/*
 * Chooses one of thirty composable bodies by kind and renders it with the captured content and
 * header flag. Every body follows the same path. It reads the composer and the change bits from
 * the two arguments and asks the composer whether to execute. Then it either builds a remembered
 * child lambda and passes it with showHeader and content to wf9.i, or skips to the end of the
 * group. Bodies differ only in the remember key and in which lambda class and tag they build, and
 * every path returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    /**
     * Selects the case in invoke. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to default.
     */
    public final int kind;
    /**
     * Passed unchanged to wf9.i as its second argument in every case.
     */
    public final Function1 content;
    /**
     * Goes both into the child lambda and into wf9.i as its first argument.
     */
    public final boolean showHeader;

    /**
     * The parameter order is kind, content, showHeader; the fields are assigned in a different
     * order, which has no effect because each final field is set once.
     */
    public ScreenContentLambda3(int kind, Function1 content, boolean showHeader) {
        this.kind = kind;
        this.showHeader = showHeader;
        this.content = content;
    }

    /**
     * p1 must be a Composer and p2 an Integer. Any other type throws ClassCastException, and a
     * null p2 throws NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Always false; it serves only as the false branch of the ternary in each shouldExecute
        // test.
        boolean fallback = false;
        boolean showHeader = this.showHeader;
        Function1 content = this.content;
        // Each case has its own remember key, so no two kinds share a remembered slot.
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                // The first argument is false only when the two low bits of p2 equal 2, and the
                // lowest bit goes in as the second argument: p2 = 2 gives (false, 0), p2 = 3 gives
                // (true, 1), p2 = 0 gives (true, 0).
                if (composer.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    // Built only on the executing branch, so a skipped pass creates no new child
                    // lambda.
                    Function2 c =  RememberedLambdas.remember(-1563918088, true,
                          new BooleanContentLambda(showHeader, 12),composer);

                    // Every case makes this same call with null, false, null, 3072 and 116, so c
                    // is the only thing that differs between kinds.
                    wf9.i(showHeader,content, null,  c, false, null,composer, 3072, 116);
                } else {
                    // When shouldExecute declines, the body is skipped by moving to the end of the
                    // current group instead of calling wf9.i.
                    composer.skipToGroupEnd();
                }
                // Unit is returned on both branches.
                return unit;
            // Kind 1 differs from kind 0 only in its key and in tag 21; with p2 = 6 the low bits
            // are 2, so it skips.
            case 1:
                Composer composer1 = (Composer) p1;
                if (composer1.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-392709417, true,
                          new BooleanContentLambda(showHeader, 21) ,composer1);
                    wf9.i(showHeader,content, null, c, false, null,composer1, 3072, 116);
                } else {
                    composer1.skipToGroupEnd();
                }

                return unit;
            // Kind 2 uses tag 18; p2 = 1 gives (true, 1), so it runs.
            case 2:
                Composer composer2 = (Composer) p1;
                if (composer2.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(778499254, true,
                          new BooleanContentLambda(showHeader, 18) ,composer2);
                    wf9.i(showHeader,content,  null,  c, false, null,composer2, 3072, 116);
                } else {
                    composer2.skipToGroupEnd();
                }

                return unit;
            // Tag 13 here; p2 = 4 has low bits 0 and runs with (true, 0).
            case 3:
                Composer composer3 = (Composer) p1;
                if (composer3.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-1174050700, true,
                         new BooleanContentLambda(showHeader, 13) , composer3);
                    wf9.i(showHeader, content, null, c, false, null, composer3, 3072, 116);
                } else {
                    composer3.skipToGroupEnd();
                }

                return unit;
            // Tag 5; p2 = 10 has low bits 2, so the body is skipped.
            case 4:
                Composer composer4 = (Composer) p1;
                if (composer4.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(761949534, true,
                            new BooleanContentLambda(showHeader, 5),composer4);
                    wf9.i(showHeader,content, null, c, false, null,composer4, 3072, 116);
                } else {
                    composer4.skipToGroupEnd();
                }

                return unit;
            // Tag 22, the largest BooleanContentLambda tag used; p2 = 7 gives (true, 1).
            case 5:
                Composer composer5 = (Composer) p1;
                if (composer5.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-452734849, true,
                          new BooleanContentLambda(showHeader, 22),composer5);
                    wf9.i(showHeader,content, null, c, false, null,composer5, 3072, 116);
                } else {
                    composer5.skipToGroupEnd();
                }

                return unit;
            // Tag 8; p2 = 14 has low bits 2 and skips.
            case 6:
                Composer composer6 = (Composer) p1;
                if (composer6.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-1832520162, true,
                         new BooleanContentLambda(showHeader, 8) ,composer6);
                    wf9.i(showHeader,content, null, c, false, null,composer6, 3072, 116);
                } else {
                    composer6.skipToGroupEnd();
                }

                return unit;
            // Tag 14 with BooleanContentLambda; kind 27 also uses 14 but with BooleanKindLambda,
            // so only the class tells the two apart.
            case 7:
                Composer composer7 = (Composer) p1;
                if (composer7.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(1082661821, true,
                          new BooleanContentLambda(showHeader, 14),composer7);
                    wf9.i(showHeader,content, null, c, false, null,composer7, 3072, 116);
                } else {
                    composer7.skipToGroupEnd();
                }

                return unit;
            // Tag 11; kind 24 reuses 11 under BooleanKindLambda.
            case 8:
                Composer composer8 = (Composer) p1;
                if (composer8.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-1492899687, true,
                           new BooleanContentLambda(showHeader, 11),composer8);
                    wf9.i(showHeader,content, null, c, false, null,composer8, 3072, 116);
                } else {
                    composer8.skipToGroupEnd();
                }

                return unit;
            // Tag 3, the smallest BooleanContentLambda tag here; kind 22 also uses 3, with
            // BooleanStateLambda.
            case 9:
                Composer composer9 = (Composer) p1;
                if (composer9.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-321691016, true,
                          new BooleanContentLambda(showHeader, 3),composer9);
                    wf9.i(showHeader,content, null, c, false, null,composer9, 3072, 116);
                } else {
                    composer9.skipToGroupEnd();
                }

                return unit;
            // Tag 16; p2 = 9 gives (true, 1) and runs.
            case 10:
                Composer composer10 = (Composer) p1;
                if (composer10.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(849517655, true,
                          new BooleanContentLambda(showHeader, 16) ,composer10);
                    wf9.i(showHeader,content, null, c, false, null,composer10, 3072, 116);
                } else {
                    composer10.skipToGroupEnd();
                }

                return unit;
            // Tag 9; p2 = 8 gives (true, 0) and runs.
            case 11:
                Composer composer11 = (Composer) p1;
                if (composer11.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(2020726326, true,
                          new BooleanContentLambda(showHeader, 9),composer11);
                    wf9.i(showHeader,content, null, c, false, null,composer11, 3072, 116);
                } else {
                    composer11.skipToGroupEnd();
                }

                return unit;
            // Tag 10; p2 = 18 has low bits 2 and skips.
            case 12:
                Composer composer12 = (Composer) p1;
                if (composer12.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-1103032299, true,
                          new BooleanContentLambda(showHeader, 10),composer12);
                    wf9.i(showHeader,content, null, c, false, null,composer12, 3072, 116);
                } else {
                    composer12.skipToGroupEnd();
                }

                return unit;
            // Tag 6; p2 = 11 has low bits 3, so the call is (true, 1).
            case 13:
                Composer composer13 = (Composer) p1;
                if (composer13.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-344534651, true,
                            new BooleanContentLambda(showHeader, 6),composer13);
                    wf9.i(showHeader,content, null, c, false, null,composer13, 3072, 116);
                } else {
                    composer13.skipToGroupEnd();
                }

                return unit;
            // Tag 17; kind 21 uses 17 with BooleanKindLambda.
            case 14:
                Composer composer14 = (Composer) p1;
                if (composer14.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-1489231773, true,
                           new BooleanContentLambda(showHeader, 17) ,composer14);
                    wf9.i(showHeader,content, null, c, false, null,composer14, 3072, 116);
                } else {
                    composer14.skipToGroupEnd();
                }

                return unit;
            // Tag 20; p2 = 12 runs with (true, 0).
            case 15:
                Composer composer15 = (Composer) p1;
                if (composer15.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(1169973149, true,
                             new BooleanContentLambda(showHeader, 20) ,composer15);
                    wf9.i(showHeader,content, null, c, false, null,composer15, 3072, 116);
                } else {
                    composer15.skipToGroupEnd();
                }

                return unit;
            // Tag 19; p2 = 22 has low bits 2 and skips.
            case 16:
                Composer composer16 = (Composer) p1;
                if (composer16.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-1953785476, true,
                          new BooleanContentLambda(showHeader, 19),composer16);
                    wf9.i(showHeader,content, null, c, false, null,composer16, 3072, 116);
                } else {
                    composer16.skipToGroupEnd();
                }

                return unit;
            // Tag 4; p2 = 13 gives (true, 1).
            case 17:
                Composer composer17 = (Composer) p1;
                if (composer17.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-782576805, true,
                          new BooleanContentLambda(showHeader, 4),composer17);
                    wf9.i(showHeader,content, null, c, false, null,composer17, 3072, 116);
                } else {
                    composer17.skipToGroupEnd();
                }

                return unit;
            // Tag 15, the last kind to use BooleanContentLambda. Across kinds 0 to 18 the tags run
            // from 3 to 22 with none repeated.
            case 18:
                Composer composer18 = (Composer) p1;
                if (composer18.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(388631866, true,
                           new BooleanContentLambda(showHeader, 15) ,composer18);
                    wf9.i(showHeader,content, null, c, false, null,composer18, 3072, 116);
                } else {
                    composer18.skipToGroupEnd();
                }

                return unit;
            // From here on the child is a BooleanKindLambda or a BooleanStateLambda; kind 19
            // builds BooleanKindLambda with tag 24.
            case 19:
                Composer composer19 = (Composer) p1;
                if (composer19.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-1010157899, true,
                            new BooleanKindLambda(showHeader, 24),composer19);
                    wf9.i(showHeader,content, null, c, false, null,composer19, 3072, 116);
                } else {
                    composer19.skipToGroupEnd();
                }

                return unit;
            // First BooleanStateLambda, with tag 2; kinds 20, 22 and 26 are the only ones that use
            // this class.
            case 20:
                Composer composer20 = (Composer) p1;
                if (composer20.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(190983444, true,
                           new BooleanStateLambda(showHeader, 2) ,composer20);
                    wf9.i(showHeader,content, null, c, false, null,composer20, 3072, 116);
                } else {
                    composer20.skipToGroupEnd();
                }

                return unit;
            // BooleanKindLambda with tag 17; kind 14 shares the number under a different class.
            case 21:
                Composer composer21 = (Composer) p1;
                if (composer21.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(1830867052, true,
                           new BooleanKindLambda(showHeader, 17) ,composer21);
                    wf9.i(showHeader,content, null, c, false, null,composer21, 3072, 116);
                } else {
                    composer21.skipToGroupEnd();
                }

                return unit;
            // BooleanStateLambda with tag 3.
            case 22:
                Composer composer22 = (Composer) p1;
                if (composer22.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-2081426774, true,
                           new BooleanStateLambda(showHeader, 3) ,composer22);
                    wf9.i(showHeader,content, null, c, false, null,composer22, 3072, 116);
                } else {
                    composer22.skipToGroupEnd();
                }

                return unit;
            // BooleanKindLambda with tag 25.
            case 23:
                Composer composer23 = (Composer) p1;
                if (composer23.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(1495700054, true,
                           new BooleanKindLambda(showHeader, 25) ,composer23);
                    wf9.i(showHeader,content,null,  c, false, null,composer23, 3072, 116);
                } else {
                    composer23.skipToGroupEnd();
                }

                return unit;
            // BooleanKindLambda with tag 11.
            case 24:
                Composer composer24 = (Composer) p1;
                if (composer24.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-663864491, true,
                              new BooleanKindLambda(showHeader, 11),composer24);
                    wf9.i(showHeader,content, null, c, false, null,composer24, 3072, 116);
                } else {
                    composer24.skipToGroupEnd();
                }

                return unit;
            // BooleanKindLambda with tag 27, the largest tag any kind uses.
            case 25:
                Composer composer25 = (Composer) p1;
                if (composer25.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-458396799, true,
                           new BooleanKindLambda(showHeader, 27) ,composer25);
                    wf9.i(showHeader,content, null, c, false, null,composer25, 3072, 116);
                } else {
                    composer25.skipToGroupEnd();
                }

                return unit;
            // BooleanStateLambda with tag 1, the smallest tag any kind uses.
            case 26:
                Composer composer26 = (Composer) p1;
                if (composer26.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-1838182112, true,
                           new BooleanStateLambda(showHeader, 1) ,composer26);
                    wf9.i(showHeader,content, null, c, false, null,composer26, 3072, 116);
                } else {
                    composer26.skipToGroupEnd();
                }

                return unit;
            // BooleanKindLambda with tag 14.
            case 27:
                Composer composer27 = (Composer) p1;
                if (composer27.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(1076999871, true,
                            new BooleanKindLambda(showHeader, 14) ,composer27);
                    wf9.i(showHeader,content, null, c, false, null,composer27, 3072, 116);
                } else {
                    composer27.skipToGroupEnd();
                }

                return unit;
            // BooleanKindLambda with tag 23; this is the last numbered kind.
            case 28:
                Composer composer28 = (Composer) p1;
                if (composer28.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c = RememberedLambdas.remember(-302785442, true,
                         new BooleanKindLambda(showHeader, 23) ,composer28);
                    wf9.i(showHeader,content, null, c, false, null, composer28, 3072, 116);
                } else {
                    composer28.skipToGroupEnd();
                }

                return unit;
            // Reached by kind 29 and above and by negative kinds; it builds BooleanKindLambda with
            // tag 21.
            default:
                Composer composer29 = (Composer) p1;
                if (composer29.shouldExecute((((Integer) p2).intValue() & 3) != 2 ? true : fallback, ((Integer) p2).intValue() & 1)) {
                    Function2 c =  RememberedLambdas.remember(-1682570755, true,
                          new BooleanKindLambda(showHeader, 21) ,composer29);
                    wf9.i(showHeader,content, null, c, false, null,composer29, 3072, 116);
                } else {
                    composer29.skipToGroupEnd();
                }

                return unit;
        }
    }
}
