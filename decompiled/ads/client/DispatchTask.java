// Library internals that the decompiler merged or inlined into DispatchTask.java; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 41-143 ----
            case 0:
                /**
                 * Every case casts target to the type it expects, so a target of another type
                 * throws ClassCastException before any call is made.
                 */
                ls callback = (ls) this.target;
                // A null callback is skipped; a RemoteException from z(1) is logged, not rethrown.
                if (callback != null) {
                    try {
                        // lets the RemoteException handler compile
                        if (false) {
                            throw (RemoteException) null;
                        }
                        callback.z(1);
                        // Both the success path and the caught-exception path return, so z(1) is
                        // tried once and never retried.
                        return;
                    } catch (RemoteException e) {
                        xd.c0_2.l("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            /**
             * Cases 1 to 3 each make one call on target and return at once, with no null check or
             * exception handling.
             */
            case 1:
                ((wd.i_2) this.target).b();
                return;
            case 2:
                ((xd.l_2) this.target).a();
                return;
            case 3:
                ((xd.f0_2) this.target).q();
                return;
            case 4:
                xe.f_2 store = (xe.f_2) this.target;
                // -1 means no last-used time was stored, and then nothing is cleared.
                long lastUsedTime = store.a.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // 33696000000 ms is 390 days, so an ID last used 391 days ago is removed.
                long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                /**
                 * The comparison is strict. With lastUsedTime 1000, expiryTime is 33696001000, so
                 * at that exact millisecond nothing is cleared and one millisecond later both keys
                 * are removed.
                 */
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    Context context = store.a;
                    // Each key is removed in its own commit; if the first fails, the failure is
                    // logged and the second is still tried.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context.getPackageName());
                        // Both branches log the same text, because concat with an empty package
                        // name returns the prefix unchanged.
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                        // The failure path and the success path both return, so the result of this
                        // second commit only decides whether an error is logged.
                        return;
                    }
                    return;
                }
                return;
            case 5:
                e5_2 event = (e5_2) this.target;
                h1_2 tracker = event.y;
                /**
                 * backgroundTime comes from event.g and is the value that is logged or recorded as
                 * the _ab event below, while the timer uses event.r instead.
                 */
                long backgroundTime = event.g;
                ((g5_2) tracker.y).n();
                bf.a3_2 logger = ((s3_2) ((g5_2) tracker.y).r).Z;
                s3_2.f(logger);
                logger.e0.b("Application going to the background");
                /**
                 * Logger and storage are read again from the r field of tracker.y at each use, so
                 * nothing is cached across the steps of this case.
                 */
                i3_2 storage = ((s3_2) ((g5_2) tracker.y).r).Y;
                s3_2.d(storage);
                storage.i0.a(true);
                g5_2 service = (g5_2) tracker.y;
                service.n();
                service.V = true;
                /**
                 * The timer is reset only when X.B() returns false. In that case timer.y.a() runs
                 * first, then b gets event.r with two false flags.
                 */
                if (!((s3_2) ((g5_2) tracker.y).r).X.B()) {
                    t4.u0_2 timer = ((g5_2) tracker.y).X;
                    long time = event.r;
                    ((bf.j_2) timer.y).a();
                    ((g5_2) tracker.y).X.b(time, false, false);
                }
                ((q9_2) p9_2.r.g.a()).getClass();
                // When this flag check passes, the backgrounding is only logged and no "_ab" event
                // is recorded; otherwise the event carries the background timestamp.
                if (((s3_2) ((g5_2) tracker.y).r).X.A(null, bf.t2_2.u0)) {
                    bf.a3_2 backgroundLogger = ((s3_2) ((g5_2) tracker.y).r).Z;
                    s3_2.f(backgroundLogger);
                    backgroundLogger.d0.c(Long.valueOf(backgroundTime), "Application backgrounded at: timestamp_millis");
                    return;
                }
                n4_2 events = ((s3_2) ((g5_2) tracker.y).r).g0;
                s3_2.e(events);
                events.A(backgroundTime, new Bundle(), "auto", "_ab");
                return;
            case 6:
                /**
                 * The lock is the y field of the same object that is then read as source, so any
                 * caller that locks on that field is excluded while a() runs.
                 */
                synchronized (((ef.n_2) this.target).y) {
                    ef.n_2 source = (ef.n_2) this.target;
                    // The listener is read and called while holding source.y; a null listener does
                    // nothing.
                    ef.c_2 listener = (ef.c_2) source.U;
                    if (listener != null) {
                        listener.a();
                    }
                }
                return;
            case 7:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                /**
                 * A null y or a0 throws NullPointerException here, before any click happens.
                 */
                View view = textInputLayout.y.a0;
                // jumpDrawablesToCurrentState skips any drawable state animation left running, so
                // the view shows its current state at once.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            /**
             * Case 8 sets Boolean.TRUE in the ThreadLocal held in U, so only the thread running
             * this task sees that value.
             */
            case 8:
                ((ThreadLocal) ((p7.h_2) this.target).U).set(Boolean.TRUE);
                return;
