// Library internals that the decompiler merged or inlined into DeferredAction.java; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 48-110 ----
    public final void applyMutation() {
        // Kind 0 rebuilds an animation plan. Every other kind runs a nested movable-content
        // composition on the receiver, which must then be a ComposerImpl.
        switch (this.kind) {
            case 0: {
                // argument2 holds the PlanHolder whose previous values are compared, and argument3
                // holds the listener for a new plan.
                final PlanHolder planHolder = (PlanHolder) this.argument2;
                // The plan is rebuilt only when the receiver or parameter differs from the
                // previous call, using equals rather than identity.
                if (!Intrinsics.areEqual(this.receiver, planHolder.previousReceiver) || !Intrinsics.areEqual(this.argument, planHolder.previousParameter)) {
                    final AnimationListener listener = (AnimationListener) this.argument3;
                    // The new values are stored before the plan is built, so a following call with
                    // an equal receiver and argument takes the early return.
                    planHolder.previousReceiver = this.receiver;
                    planHolder.previousParameter = this.argument;
                    planHolder.getClass();
                    planHolder.plan = new AnimationPlan(listener, null, this.receiver, this.argument);
                    planHolder.getClass();
                    throw null;
                }
                return;
            }
            default: {
                final ComposerImpl obj = (ComposerImpl) this.receiver;
                // l is the composer's change writer; its change list and start-pending flag are
                // swapped below.
                final ChangeListWriter l = obj.changeWriter;
                final ChangeList newComposition = (ChangeList) this.argument;
                final SlotReader newReader = (SlotReader) this.argument2;
                final MovableContentReference reference = (MovableContentReference) this.argument3;
                // The change list, reader, node counts and start-pending flag are swapped in for
                // composeMovable. They are restored in nested finally blocks, in reverse order, so
                // an exception still leaves the composer as it was.
                final ChangeList previousComposition = l.changeList;
                try {
                    l.changeList = newComposition;
                    // The reader and both node-count fields are saved before any of them is
                    // replaced, so the finally block can put them back.
                    final SlotReader f = obj.reader;
                    final int[] n = obj.nodeCounts;
                    final IntMap u = obj.nodeCountOverrides;
                    // The node counts are cleared during the nested composition, so counts from
                    // the outer reader are not applied to the new one.
                    obj.nodeCounts = null;
                    obj.nodeCountOverrides = null;
                    try {
                        obj.reader = newReader;
                        // startPending is saved and then forced to false for the nested
                        // composition, and the innermost finally restores it first.
                        final boolean e = l.startPending;
                        try {
                            l.startPending = false;
                            reference.getClass();
                            reference.getClass();
                            reference.getClass();
                            ComposerImpl.composeMovable(obj, null, null);
                        }
                        finally {
                            l.startPending = e;
                        }
                    }
                    finally {
                        // These three are restored together, after startPending and before the
                        // change list.
                        obj.reader = f;
                        obj.nodeCounts = n;
                        obj.nodeCountOverrides = u;
                    }
                }
                finally {
                    // The change list was the first thing replaced, so it is the last thing
                    // restored.
                    l.changeList = previousComposition;
                }
                return;
            }
        }
    }
