// Library internals that the decompiler merged or inlined into BaseConfigureActivity.java; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 316-378 ----
        RecyclerView attached = touchHelper.r;
        // Follows ItemTouchHelper.attachToRecyclerView. It first detaches from any previous list
        // (decoration, touch listener, attach-state listener, recover animations, velocity
        // tracker, gesture detector), then wires the new list. The same list is a no-op. A freshly
        // built helper has no list yet, so only the attach half runs here.
        if (attached != itemList) {
            androidx.recyclerview.widget.l0_2 touchListener = touchHelper.A;
            if (attached != null) {
                attached.b0(touchHelper);
                RecyclerView previous = touchHelper.r;
                previous.k0.remove(touchListener);
                if (previous.l0 == touchListener) {
                    previous.l0 = null;
                }
                ArrayList attachListeners = touchHelper.r.w0;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                ArrayList recoverAnimations = touchHelper.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    androidx.recyclerview.widget.m0_2 recoverAnimation = (androidx.recyclerview.widget.m0_2) recoverAnimations.get(0);
                    recoverAnimation.g.cancel();
                    h2_2 viewHolder = recoverAnimation.e;
                    TouchDragScroller.clearView(viewHolder);
                }
                recoverAnimations.clear();
                touchHelper.w = null;
                touchHelper.x = -1;
                VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.t = null;
                }
                androidx.recyclerview.widget.n0_2 gestureListener = touchHelper.z;
                if (gestureListener != null) {
                    gestureListener.g = false;
                    touchHelper.z = null;
                }
                if (touchHelper.y != null) {
                    touchHelper.y = null;
                }
            }
            touchHelper.r = itemList;
            if (itemList != null) {
                Resources resources = itemList.getResources();
                // Swipe escape velocities come from the target list's resources and the touch slop
                // from its context, so they follow that list's density.
                touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.i(touchHelper);
                touchHelper.r.k0.add(touchListener);
                RecyclerView current = touchHelper.r;
                if (current.w0 == null) {
                    current.w0 = new ArrayList<>();
                }
                current.w0.add(touchHelper);
                // The gesture listener and detector are built last, once the helper is already a
                // decoration and touch listener of the list.
                touchHelper.z = new androidx.recyclerview.widget.n0_2(touchHelper);
                touchHelper.y = new ah.d_2(touchHelper.r.getContext(), touchHelper.z, 0);
            }
        }
// ---- first commit, lines 426-446 ----
        // Two maps are kept in step under one lock. One maps the receiver to its records, for
        // unregistering. The other maps each action to its records, for delivery.
        synchronized (broadcastManager.b) {
            e4.b_2 record = new e4.b_2(receiver, filter);
            ArrayList records = (ArrayList) broadcastManager.b.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcastManager.b.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList entries = (ArrayList) broadcastManager.c.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    broadcastManager.c.put(action, entries);
                }
                entries.add(record);
            }
        }
    }
// ---- first commit, lines 453-479 ----
        // Every record of this receiver is marked and removed from each action's list. An action
        // left with no records is dropped from the map.
        synchronized (broadcastManager.b) {
            ArrayList records = (ArrayList) broadcastManager.b.remove(receiver);
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    e4.b_2 record = (e4.b_2) records.get(i);
                    record.d = true;
                    for (int j = 0; j < record.a.countActions(); j++) {
                        String action = record.a.getAction(j);
                        ArrayList entries = (ArrayList) broadcastManager.c.get(action);
                        if (entries != null) {
                            for (int k = entries.size() - 1; k >= 0; k--) {
                                e4.b_2 entry = (e4.b_2) entries.get(k);
                                if (entry.b == receiver) {
                                    entry.d = true;
                                    entries.remove(k);
                                }
                            }
                            if (entries.size() <= 0) {
                                broadcastManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
