package unnamed;

import java.time.Instant;
import java.time.LocalDate;

/**
 * Composable content lambda that renders one month's date row, shifted forward by the month offset
 * it receives, inside a new layout node.
 */
public final class DateFormatLambda implements Suspend4Function {

    public final DateFormatter formatter;
    public final DateValue dateValue;
    public final Function1 onDateSelected;
    public final TimeSettings settings;
    public final Long selectedDate;
    public final ColorScheme colors;
    public final TypographyStyles typography;
    public final ColorPalette shapes;
    public final ModifierChain modifier;
    public final AnimationStarter dateFormat;
    public final Function0 onClick;

    public DateFormatLambda(DateFormatter formatter, DateValue dateValue, Function1 onDateSelected, TimeSettings settings,
                            Long selectedDate, ColorScheme colors, TypographyStyles typography, ColorPalette shapes,
                            ModifierChain modifier, AnimationStarter dateFormat, Function0 onClick) {
        this.formatter = formatter;
        this.dateValue = dateValue;
        this.onDateSelected = onDateSelected;
        this.settings = settings;
        this.selectedDate = selectedDate;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.modifier = modifier;
        this.dateFormat = dateFormat;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        DateScope dateScope = (DateScope) p1;
        int monthOffset = (Integer) p2;
        Composer composer = (Composer) p3;
        int changedFlags = (Integer) p4;
        int dirty = changedFlags;
        // Bits 0x6 carry the caller's change state for the first parameter; when they are zero the
        // composer is asked, and 4 means changed while 2 means unchanged.
        if ((changedFlags & 0x6) == 0) {
            dirty = (composer.changed(dateScope) ? 4 : 2) | changedFlags;
        }
        // Same check for the month offset in bits 0x30: 32 means changed, 16 means unchanged.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(monthOffset) ? 32 : 16;
        }
        // The body runs unless the masked bits equal 146 (0x92), meaning both parameters are
        // flagged unchanged; in that case the whole group is skipped.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 146)) {
            DateFormatter fmt = formatter;
            DateValue val = dateValue;
            // Only positive offsets shift the date; zero or negative values render dateValue
            // unchanged.
            if (monthOffset > 0) {
                Instant instant = Instant.ofEpochMilli(val.epochMillis);
                // Month arithmetic runs on the calendar date in DateFormatter.zone. plusMonths
                // clamps to the month's last day, so Jan 31 plus 1 gives Feb 28 or 29.
                LocalDate date = instant.atZone(DateFormatter.zone).toLocalDate();
                val = fmt.fromLocalDate(date.plusMonths(monthOffset));
            }

            Modifier contentValue = DateScope.contentOf(dateScope);
            MeasurePolicy policy = MeasurePolicies.createPolicy(Arrangement.Start, false);
            int key = Long.hashCode(composer.compositionKey);
            Function2 layoutDir = composer.currentLayoutDirection();
            Modifier mod = Modifiers.composed(composer, contentValue);

            Debug debug = Debug.INSTANCE;
            debug.getClass();
            composer.startRestartGroup();

            // A fresh node is created only while inserting; on recomposition the existing node is
            // reused and its properties are updated.
            if (composer.inserting) {
                composer.createNode(MeasureConfig.Constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeSetters.SetMeasurePolicy, composer, policy);
            Updater.set(ComposeSetters.SetLayoutDirection, composer, layoutDir);
            Updater.set(ComposeSetters.SetCompositionKey, composer, key);
            Updater.end(composer);
            Updater.set(ComposeSetters.SetModifier, composer, mod);

            DateFormatContent.render(val, onDateSelected, settings.epochOffset, selectedDate,
                    colors, typography, shapes, fmt.locale,
                    modifier, dateFormat, onClick, composer, 0x36000);

            composer.endRestart(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
