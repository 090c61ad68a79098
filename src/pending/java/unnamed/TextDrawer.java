/*
 * Called with a DrawContext, this lays out and places the slots of a scaffold held in a
 * PaneScaffoldState within the size constraints it captures. It first collects four slot lists
 * and, for layouts that are not RTL, updates the split state's anchors and divider. It then picks
 * one main strategy: a two-slot split by divider, fixed position or fraction; a row broken into
 * blocks around exclusion rectangles; or a single row. After that it positions an optional centre
 * label, centres one slot list, and copies source bounds into tracked slots. Finally it places
 * everything in a fixed order: main, trailing, label, placeholder, centred and then tracked slots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextDrawer implements Function1 {

    public final MeasurableContent leadingIcon;
    public final MeasurableContent prefix;
    public final PaneScaffoldState textState;
    public final MeasurableContent trailingIcon;
    public final MeasureScope density;
    public final MeasurableContent suffix;
    public final MeasurableContent placeholder;
    /**
     * Packed constraints; only the maximum width and height are read from them.
     */
    public final long size;

    public TextDrawer(long size, PaneScaffoldState textState, MeasureScope density, MeasurableContent leadingIcon,
                      MeasurableContent trailingIcon, MeasurableContent prefix, MeasurableContent suffix, MeasurableContent placeholder) {
        this.size = size;
        this.textState = textState;
        this.density = density;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.placeholder = placeholder;
    }

    @Override
    public final Object invoke(Object receiver) {
        PaneScaffoldState textState = this.textState;
        Source source = textState.source;
        State focusedState = textState.valueState;
        State hoverState = textState.directiveState;

        DrawContext drawContext = (DrawContext) receiver;
        // Without layout coordinates nothing is laid out or placed, and the call just returns
        // Unit.
        if (drawContext.getCoordinates() == null) {
            return Unit.INSTANCE;
        }

        long size = this.size;
        // Packs the maximum width into the high 32 bits and the maximum height into the low 32
        // bits; for example, 300×200 gives (300 << 32) | 200.
        long packedSize = ((long) Constraints.maxWidth(size) << 32) | (Constraints.maxHeight(size) & 0xffffffffL);
        SplitState state = textState.splitState;

        // The container size is stored on the source before the slot lists are collected.
        source.containerSize = packedSize;
        int availableWidth = Constraints.maxWidth(size);
        int availableHeight = Constraints.maxHeight(size);
        IntRect rect = new IntRect(0, 0, availableWidth, availableHeight);

        PaneDirective leadingTextStyle = (PaneDirective) hoverState.getValue();
        PaneValue leadingTextStyled = (PaneValue) focusedState.getValue();
        KeyedSlotFilter dummyState = new KeyedSlotFilter(12, SlotKeys.PRIMARY);
        MeasureScope md = this.density;

        // Collect the slot lists for each role
        ItemList placeholderText = textState.collectSlots(md, leadingTextStyle, this.leadingIcon, leadingTextStyled,
                                          this.trailingIcon, this.prefix, packedSize, dummyState);

        ItemList trailingLayout = textState.collectSlots(md, (PaneDirective) hoverState.getValue(), this.leadingIcon,
                                          (PaneValue) focusedState.getValue(), this.trailingIcon,
                                          this.prefix, packedSize, new SlotFilter(19));

        ItemList suffixLayout = textState.collectSlots(md, (PaneDirective) hoverState.getValue(), this.leadingIcon,
                                        (PaneValue) focusedState.getValue(), this.trailingIcon,
                                        this.prefix, packedSize, new SlotFilter(20));

        ItemList topAlignedLayout = textState.collectSlots(md, (PaneDirective) hoverState.getValue(), this.leadingIcon,
                                            (PaneValue) focusedState.getValue(), this.trailingIcon,
                                            this.prefix, packedSize, new KeyedSlotFilter(12, SlotKeys.SECONDARY));

        // A label placement exists only when suffix content was given; it stays invisible unless
        // the centre-label step below sets it up.
        LabelPlacement suffixPainter = this.suffix != null ? new LabelPlacement(this.suffix, md) : null;

        int horizontalOffset = drawContext.roundToPx(textState.layoutConfig().horizontalSpacing);
        int verticalOffset = drawContext.roundToPx(textState.layoutConfig().verticalSpacing);

        // Re-resolve the divider position when width, scope or direction changed
        if (!md.isRtl()) {
            int width = rect.width();
            Direction layoutDir = md.getLayoutDirection();
            HeaderCallbacks header = state.widthState;

            if (width != header.getIntValue() || !NullSafeEquality.areEqual(state.layoutScope, md) || state.layoutDirection != layoutDir) {
                header.setIntValue(width);
                state.layoutScope = md;
                state.layoutDirection = layoutDir;

                StateSnapshot snapshot = Snapshots.current();
                Function1 globalWriteFn = snapshot != null ? snapshot.observer() : null;
                // Anchor and position updates run inside a non-observable snapshot, and the
                // finally block restores the previous snapshot and its observer even if an update
                // throws.
                StateSnapshot newSnapshot = Snapshots.enterNonObservable(snapshot);
                try {
                    MediaRequestFactory.updateAnchors((List) state.anchorsState.getValue(), width, md, state.layoutDirection);
                    if (!state.isDragging() && state.config().strategy() != null) {
                        PositionStrategy anchorMap = state.config().strategy();
                        anchorMap.getClass();
                        Direction effectiveLayoutDir = state.layoutDirection;
                        int selectionAnchor = anchorMap.calculate(width, md);
                        // In Rtl the anchor is mirrored; for example, width 400 and anchor 100
                        // give position 300.
                        state.updatePosition(effectiveLayoutDir == Direction.Rtl ? width - selectionAnchor : selectionAnchor);
                    } else if (state.dividerPosition() != -1) {
                        state.updatePosition(state.dividerPosition());
                    }
                } finally {
                    Snapshots.restore(snapshot, newSnapshot, globalWriteFn);
                }
            }
        }

        // Layout Strategy
        if ((state.fixedPosition() != -1 || !Float.isNaN(state.config().fractionState.getFloatValue()) || state.dividerPosition() != -1) && placeholderText.count() == 2) {
            if (state.dividerPosition() != -1) {
                int halfSpacing = horizontalOffset / 2;
                // With horizontalOffset 16 the half spacing is 8, and a divider at 5 shows only
                // the second slot; while dragging, the rect is adjusted using twice the divider
                // position.
                if (state.dividerPosition() <= halfSpacing) {
                    textState.placeSlot(state.isDragging() ? IntRect.copyWith(rect, state.dividerPosition() * 2, 0, 0, 0, 14) : rect,
                            verticalOffset, (LayoutSlot) placeholderText.get(1), trailingLayout, md.isRtl());
                } else if (state.dividerPosition() >= rect.width() - halfSpacing) {
                    textState.placeSlot(state.isDragging() ? IntRect.copyWith(rect, 0, 0, state.dividerPosition() * 2 - availableWidth, 0, 11) : rect,
                            verticalOffset, (LayoutSlot) placeholderText.get(0), trailingLayout, md.isRtl());
                } else {
                    textState.placeSlot(IntRect.copyWith(rect, 0, 0, state.dividerPosition() - halfSpacing, 0, 11),
                            verticalOffset, (LayoutSlot) placeholderText.get(0), trailingLayout, md.isRtl());
                    textState.placeSlot(IntRect.copyWith(rect, state.dividerPosition() + halfSpacing, 0, 0, 0, 14),
                            verticalOffset, (LayoutSlot) placeholderText.get(1), trailingLayout, md.isRtl());
                }
            } else {
                int rectWidth = Constraints.maxWidth(size);
                // A fixed position or fraction of 0 shows only the second slot; a position within
                // horizontalOffset of the right edge, or a fraction of 1 or more, shows only the
                // first.
                if (state.fixedPosition() == 0 || state.config().fractionState.getFloatValue() == 0.0f) {
                    textState.placeSlot(rect, verticalOffset, (LayoutSlot) placeholderText.get(1), trailingLayout, md.isRtl());
                } else if (state.fixedPosition() >= rectWidth - horizontalOffset) {
                    textState.placeSlot(rect, verticalOffset, (LayoutSlot) placeholderText.get(0), trailingLayout, md.isRtl());
                } else if (state.config().fractionState.getFloatValue() >= 1.0f) {
                    textState.placeSlot(rect, verticalOffset, (LayoutSlot) placeholderText.get(0), trailingLayout, md.isRtl());
                } else {
                    // Without a fixed position, the fraction is applied to the width minus the
                    // spacing; for example, fraction 0.25, width 416 and offset 16 give offset
                    // 100, and the second slot starts at 116.
                    int offset = state.fixedPosition() == -1 ? (int) (state.config().fractionState.getFloatValue() * (rectWidth - horizontalOffset)) : state.fixedPosition();
                    textState.placeSlot(IntRect.copyWith(rect, 0, 0, offset, 0, 11),
                            verticalOffset, (LayoutSlot) placeholderText.get(0), trailingLayout, md.isRtl());
                    textState.placeSlot(IntRect.copyWith(rect, offset + horizontalOffset, 0, 0, 0, 14),
                            verticalOffset, (LayoutSlot) placeholderText.get(1), trailingLayout, md.isRtl());
                }
            }
        } else if (!textState.layoutConfig().exclusions.isEmpty()) {
            // Split the row into free blocks around the excluded regions
            ArrayList list = new ArrayList<>();
            Iterator iterator = textState.layoutConfig().exclusions.iterator();
            int lineX = 0;

            while (iterator.hasNext()) {
                FloatRect item = (FloatRect) iterator.next();
                // Each exclusion is shifted by the root position of the local origin and rounded
                // to whole pixels before it is compared with the row.
                IntRect cutout = RectUtil.roundToIntRect(item.translate(drawContext.getCoordinates().toRootPosition(0L)));

                int cutoutRight = cutout.right;
                int cutoutLeft = cutout.left;

                // A cutout that starts at or before lineX pushes lineX past its right edge, and
                // one reaching the right edge shrinks availableWidth. Otherwise the block before
                // it is kept and lineX moves to at least cutoutLeft + horizontalOffset; for
                // example, width 400, offset 16 and a cutout from 150 to 170 give block 0–150 and
                // lineX 170.
                if (cutoutLeft <= lineX) {
                    lineX = Math.max(lineX, cutoutRight);
                } else if (cutoutRight >= availableWidth) {
                    availableWidth = Math.min(cutoutLeft, availableWidth);
                } else {
                    list.add(new IntRect(lineX, 0, cutoutLeft, availableHeight));
                    lineX = Math.max(cutoutRight, cutoutLeft + horizontalOffset);
                }
            }

            // Final block after loop
            if (lineX < availableWidth) {
                list.add(new IntRect(lineX, 0, availableWidth, availableHeight));
            }
            if (!list.isEmpty()) {
                // One block holds the whole row. With fewer blocks than slots, the wider of the
                // first two blocks gets a two-slot row and the other gets one slot; for example,
                // widths 150 and 200 with three slots put slot 0 in block 0 and slots 1–2 in block
                // 1.
                if (list.size() == 1) {
                    textState.placeRow((IntRect) list.get(0), horizontalOffset, verticalOffset, placeholderText, trailingLayout, md.isRtl());
                } else if (list.size() < placeholderText.count()) {
                    if (((IntRect) list.get(0)).width() > ((IntRect) list.get(1)).width()) {
                        textState.placeRow((IntRect) list.get(0), horizontalOffset, verticalOffset, placeholderText.subList(0, 2), trailingLayout, md.isRtl());
                        textState.placeSlot((IntRect) list.get(1), verticalOffset, (LayoutSlot) placeholderText.get(2), trailingLayout, md.isRtl());
                    } else {
                        textState.placeSlot((IntRect) list.get(0), verticalOffset, (LayoutSlot) placeholderText.get(0), trailingLayout, md.isRtl());
                        textState.placeRow((IntRect) list.get(1), horizontalOffset, verticalOffset, placeholderText.subList(1, 3), trailingLayout, md.isRtl());
                    }
                } else {
                    // Otherwise slot i goes into block i, and blocks beyond the slot count stay
                    // empty.
                    int slotCount = placeholderText.count();
                    for (int i = 0; i < slotCount; i++) {
                        LayoutSlot slot = (LayoutSlot) placeholderText.get(i);
                        textState.placeSlot((IntRect) list.get(i), verticalOffset, slot, trailingLayout, md.isRtl());
                    }
                }
            }
        } else {
            textState.placeRow(rect, horizontalOffset, verticalOffset, placeholderText, trailingLayout, md.isRtl());
        }

        // Center label handling
        if (placeholderText.count() == 2 && suffixPainter != null) {
            int labelX;
            if (!state.isDragging() || state.dividerPosition() == -1) {
                IntRect left = ((LayoutSlot) placeholderText.get(0)).bounds;
                IntRect right = ((LayoutSlot) placeholderText.get(1)).bounds;
                if (left != null && right != null) {
                    // The label sits midway between the left slot's right edge and the right
                    // slot's left edge; for example, left 0 with width 192 and right.left 208 give
                    // 200. A left slot alone gives its right edge, a right slot alone gives 0, and
                    // neither gives -1, which keeps the label hidden.
                    labelX = ((left != null ? left.left : 0) + Math.max(left != null ? left.width() : 0, 0) + (right != null ? right.left : 0)) / 2;
                } else if (left != null) {
                    labelX = (left != null ? left.left : 0) + Math.max(left != null ? left.width() : 0, 0);
                } else if (right != null) {
                    labelX = 0;
                } else {
                    labelX = -1;
                }
                // The computed label position is recorded in the state only when isRtl() is false.
                if (!md.isRtl()) {
                    state.labelPosition = labelX;
                }
            } else {
                // While dragging with a divider set, the label follows the divider directly.
                labelX = state.dividerPosition();
            }

            int halfSpacing = horizontalOffset / 2;
            if (labelX != -1) {
                int rectRight = rect.right;
                int clamped = MathUtil.clamp(labelX, halfSpacing, rectRight - halfSpacing);
                int edgeDistance = Math.min(clamped, rectRight - clamped);
                int baseWidth = suffixPainter.baseWidth;
                // The x position is clamped into [halfSpacing, right - halfSpacing], and the label
                // widens near an edge; for example, base width 40 at edge distance 10 gives (40 -
                // 10) * 2 = 60.
                int labelWidth = edgeDistance < baseWidth / 2 ? (baseWidth - edgeDistance) * 2 : baseWidth;
                suffixPainter.visible = true;
                suffixPainter.width = labelWidth;
                suffixPainter.height = rect.height();
                long center = rect.center();
                // Packs the clamped x into the high bits and the rect centre's y into the low
                // bits.
                suffixPainter.position = new PackedOffset((int) (center & 0xffffffffL) & 0xffffffffL | (long) clamped << 32);
            }
        } else if (!md.isRtl()) {
            state.labelPosition = -1;
        }

        // Center the aligned slots inside the bounds
        Direction layoutDir = md.getLayoutDirection();
        boolean isRtl = md.isRtl();
        int count = suffixLayout.count();
        for (int i = 0; i < count; i++) {
            LayoutSlot iconItem = (LayoutSlot) suffixLayout.get(i);
            int iconW = Math.min(iconItem.width, rect.width());
            int iconH = Math.min(iconItem.height, rect.height());
            long packedIconSize = ((long) iconW << 32) | (iconH & 0xffffffffL);
            long logicalSize = rect.sizePacked();
            float dx = ((int) (logicalSize >> 32) - (int) (packedIconSize >> 32)) / 2.0f;
            // Each slot, capped to the rect, is centred; for example, a 48×48 slot in a 400×200
            // rect gets offset (176, 76).
            float dy = ((int) (logicalSize & 0xffffffffL) - (int) (packedIconSize & 0xffffffffL)) / 2.0f;

            // The bias is 0 or -0, so the horizontal factor is 1 in either direction.
            float xBias = layoutDir == Direction.Ltr ? 0.0f : -0.0f;
            float yShift = dy * 1.0f;

            textState.placeAligned(RectUtil.fromOffsetAndSize((long) Math.round((1.0f + xBias) * dx) << 32 | Math.round(yShift) & 0xffffffffL, packedIconSize),
                    iconItem, isRtl);
        }

        // Take the bounds of tracked slots from their source entries
        int trackedCount = topAlignedLayout.count();
        // Slots that do not track bounds are skipped and keep their
        // bounds.
        for (int i = 0; i < trackedCount; i++) {
            LayoutSlot slot = (LayoutSlot) topAlignedLayout.get(i);
            if (!slot.tracksBounds) {
                continue;
            }
            // Bounds come from the entry's packed offset (x high, y low) and its height; zIndex is
            // set 0.1 below the entry so the slot draws beneath it.
            SourceEntry entry = source.entryFor(slot.key);
            long offset = entry.offset;
            slot.bounds = new IntRect((int) (offset >> 32), (int) (offset & 0xffffffffL), EntryBounds.right(entry),
                    (int) (entry.offset & 0xffffffffL) + (int) (entry.size & 0xffffffffL));
            slot.zIndex = entry.zIndex + -0.1F;
        }

        // The placement order sets the draw order: main slots, trailing slots, label, placeholder,
        // centred slots, then tracked slots.
        int mainCount = placeholderText.count();
        for (int i = 0; i < mainCount; i++) {
            ((LayoutSlot) placeholderText.get(i)).place(drawContext, rect);
        }
        int trailingCount = trailingLayout.count();
        for (int i = 0; i < trailingCount; i++) {
            ((LayoutSlot) trailingLayout.get(i)).place(drawContext, rect);
        }

        // Draw the label at its computed position
        if (suffixPainter != null && suffixPainter.visible) {
            // The label is measured within its computed width and the rect height, then placed
            // with its centre at the stored position; without a position, it is centred on 0,0.
            MeasuredContent label = suffixPainter.content.measure(ConstraintsFactory.createWithDefaults(suffixPainter.width, 0, 0, suffixPainter.height, 6));
            PackedOffset position = suffixPainter.position;
            drawContext.placeContent(label, (position != null ? (int) (position.packedValue >> 32) : 0) - label.width / 2,
                    (position != null ? (int) (position.packedValue & 0xffffffffL) : 0) - label.height / 2, 0.0F);
        }

        MeasurableContent phIcon = this.placeholder;
        if (phIcon != null) {
            int phWidth = rect.width();
            int phHeight = rect.height();
            // Width and height must both be non-negative, otherwise Checks.failArgument is called
            // with this message.
            if (((phWidth >= 0 ? 1 : 0) & (phHeight >= 0 ? 1 : 0)) == 0) {
                Checks.failArgument("width and height must be >= 0");
            }
            // The placeholder is measured with exact constraints equal to the rect and placed at
            // the origin.
            drawContext.placeContent(phIcon.measure(ConstraintsFactory.create(phWidth, phWidth, phHeight, phHeight)), 0, 0, 0.0F);
        }

        int suffixCount = suffixLayout.count();
        for (int i = 0; i < suffixCount; i++) {
            ((LayoutSlot) suffixLayout.get(i)).place(drawContext, rect);
        }
        int topAlignedCount = topAlignedLayout.count();
        for (int i = 0; i < topAlignedCount; i++) {
            ((LayoutSlot) topAlignedLayout.get(i)).place(drawContext, rect);
        }

        return Unit.INSTANCE;
    }
}
