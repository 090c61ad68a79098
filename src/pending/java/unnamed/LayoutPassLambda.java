package unnamed;

/**
 * Runs one of three steps for layoutNode, chosen by caseIndex: 0 lays out the children, 1 passes
 * A0 to z, and any other value picks a placement context.
 */
public final class LayoutPassLambda implements n83 {
    public final int caseIndex;
    public final lv4 layoutNode;

    public LayoutPassLambda(lv4 layoutNode, int caseIndex) {
        this.caseIndex = caseIndex;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        dd9 unit = dd9.a;
        ps5 objectPool = null;
        wl6 drawContext = null;
        lv4 node = this.layoutNode;
        switch (i) {
            case 0: {
                kb4 layoutDelegate = node.g0;
                // h is reset to 0 before the children are visited.
                layoutDelegate.h = 0;
                gb4 layoutRoot = layoutDelegate.a;
                kt5 children = layoutRoot.A();
                Object[] items = children.X;
                int size = children.Z;
                for (int index = 0; index < size; index++) {
                    lv4 child = ((gb4) items[index]).I0.q;
                    // The last order moves to i0 and j0 is set to MAX_VALUE, so a child that gets
                    // no new order during the pass still holds MAX_VALUE afterwards.
                    child.i0 = child.j0;
                    child.j0 = Integer.MAX_VALUE;
                    if (child.k0 == eb4.InLayoutBlock) {
                        child.k0 = eb4.NotUsed;
                    }
                }
                kt5 children2 = layoutRoot.A();
                Object[] items2 = children2.X;
                int size2 = children2.Z;
                for (int index = 0; index < size2; index++) {
                    lv4 child = ((gb4) items2[index]).I0.q;
                    // Cleared before the pass; the last loop copies d into e once the pass is
                    // done.
                    child.t0.d = false;
                }
                // This case needs the lookahead delegate. Without it, ug0.o is called and the
                // method returns null.
                bw3 lookaheadDelegate = node.f().f1;
                if (lookaheadDelegate != null) {
                    ns5 nodes = (ns5) layoutRoot.n();
                    int nodeCount = ((kt5) nodes.Y).Z;
                    for (int index = 0; index < nodeCount; index++) {
                        gb4 childNode = (gb4) nodes.get(index);
                        fv4 childLookahead = ((j36) childNode.H0.e).b1();
                        if (childLookahead != null) {
                            // remember the children that were flagged before the parent's flag is copied over
                            if (childLookahead.p0) {
                                if (objectPool == null) {
                                    objectPool = new ps5();
                                }
                                objectPool.b(childNode);
                            }
                            // Each child takes the parent's p0 while H0().d() runs.
                            childLookahead.p0 = lookaheadDelegate.p0;
                        }
                    }
                    lookaheadDelegate.H0().d();
                    ns5 nodes2 = (ns5) layoutRoot.n();
                    int nodeCount2 = ((kt5) nodes2.Y).Z;
                    for (int index = 0; index < nodeCount2; index++) {
                        gb4 childNode = (gb4) nodes2.get(index);
                        // A child's own p0 is put back afterwards: true only if it was in the
                        // pool, and false when the pool was never created.
                        boolean flagged = (objectPool == null || objectPool.h(childNode) < 0) ? false : true;
                        fv4 childLookahead = ((j36) childNode.H0.e).b1();
                        if (childLookahead != null) {
                            childLookahead.p0 = flagged;
                        }
                    }
                    kt5 children3 = layoutRoot.A();
                    Object[] items3 = children3.X;
                    int size3 = children3.Z;
                    for (int index = 0; index < size3; index++) {
                        lv4 child = ((gb4) items3[index]).I0.q;
                        int previousOrder = child.i0;
                        int currentOrder = child.j0;
                        // The child's order changed and it got no new one in this pass.
                        if (previousOrder != currentOrder && currentOrder == Integer.MAX_VALUE) {
                            child.s0(true);
                        }
                    }
                    kt5 children4 = layoutRoot.A();
                    Object[] items4 = children4.X;
                    int size4 = children4.Z;
                    for (int index = 0; index < size4; index++) {
                        lv4 child = ((gb4) items4[index]).I0.q;
                        hb4 lines = child.t0;
                        lines.e = lines.d;
                    }
                    return unit;
                }
                ug0.o("Expected lookahead delegate");
                return null;
            }
            case 1: {
                i65 lookahead = node.g0.a().b1();
                // Takes the lookahead of a() and passes A0 to z.
                lookahead.z(node.A0);
                return unit;
            }
            default: {
                kb4 layoutDelegate2 = node.g0;
                // The q0 is read from the lookahead of the wrapped node or from the wrapped node
                // itself, depending on this check. If neither has one, the placement scope of the
                // owner is used.
                if (!ov1.Q(layoutDelegate2.a) && !layoutDelegate2.c) {
                    j36 wrapped = layoutDelegate2.a().z0;
                    if (wrapped != null) {
                        fv4 wrappedLookahead = wrapped.b1();
                        if (wrappedLookahead != null) {
                            drawContext = wrappedLookahead.q0;
                        }
                    }
                } else {
                    fv4 wrapped = layoutDelegate2.a().z0;
                    if (wrapped != null) {
                        drawContext = wrapped.q0;
                    }
                }
                if (drawContext == null) {
                    drawContext = ((fi) jb4.a(layoutDelegate2.a)).getPlacementScope();
                }
                hv4 outerLookahead = layoutDelegate2.a().b1();
                wl6.m(drawContext, outerLookahead, node.p0);
                return unit;
            }
        }
    }
}
