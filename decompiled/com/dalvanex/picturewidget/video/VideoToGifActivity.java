// Library internals that the decompiler merged or inlined into VideoToGifActivity.java; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 138-270 ----
        r playBackBuilder = new r(this);
        com.bumptech.glide.e_2.v(!playBackBuilder.v);
        playBackBuilder.v = true;
        f0_2 player = new f0_2(playBackBuilder);
        player.c0();

        boolean isFocused = player.f0;
        f_2 a = f_2.g;
        s2.e_2 listeners = player.l;
        // f0 is the same flag onDestroy sets to true, so this setup is skipped once it is set.
        if (!isFocused) {
            if (!b0_2.a(player.Y, a)) {
                player.Y = a;
                player.S(1, 3, a);
                listeners.j(20, new g_2(3, a));
            }
            d_2 audioFocusManager = player.B;
            audioFocusManager.c(null);
            p_2 trackSelector = (p_2) player.h;
            boolean handledFocusGain;
            synchronized (trackSelector.c) {
                // Read and written under the selector's lock; e() runs only when the stored value
                // actually changed.
                handledFocusGain = !trackSelector.i.equals(a);
                trackSelector.i = a;
            }
            if (handledFocusGain) {
                trackSelector.e();
            }
            boolean playWhenReady = player.G();
            int playerCommand = audioFocusManager.e(player.H(), playWhenReady);
            player.Y(playerCommand,
                    (playerCommand == -1) ? 2 : 1,
                    playWhenReady
            );
            listeners.g();
        }
        player.U(1);

        player.c0();
        r0_2 playbackParameters = player.i0.o;
        // Only the speed is replaced with playbackSpeed; the second field of the current
        // parameters is carried over.
        player.T(new r0_2(playbackSpeed,
                playbackParameters.b));

        // Replace the playlist with the single video file
        Uri uri = Uri.fromFile((new File(getVideoPath())));
        w_2 mediaItemBuilder = new w_2();
        mediaItemBuilder.b = uri;
        i0 mediaItem = mediaItemBuilder.a();
        h1_2 mediaItems = l0_2.B(mediaItem);
        player.c0();
        ArrayList mediaSources = new ArrayList<>();
        // Every item is turned into a media source before the current list is cleared below.
        for (int i = 0; i < mediaItems.U; i++) {
            i0 mediaItem1 = (i0) mediaItems.get(i);
            mediaSources.add(player.q.c(mediaItem1));
        }
        player.c0();

        player.E(player.i0);

        player.A();
        player.H++;
        ArrayList mediaSources1 = player.o;
        if (!mediaSources1.isEmpty()) {
            int size = mediaSources1.size();
            // Removing from the end means no remaining index shifts while the loop runs.
            for (int i = size - 1; i >= 0; i--) {
                mediaSources1.remove(i);
            }
            // Drop the removed range from the shuffle order and shift the rest down
            c1_2 shuffleOrder = player.L;
            int removedCount = size;
            int[] shuffled = shuffleOrder.b;
            int[] remaining = new int[shuffled.length - removedCount];
            int removedSoFar = 0;
            for (int i = 0; i < shuffled.length; i++) {
                int index = shuffled[i];
                // Worked example: with shuffled [2,0,3,1] and size 2, entries 0 and 1 are dropped
                // and 2, 3 become 0, 1, giving [0,1]. Negative entries are kept without shifting.
                // shuffled.length must be at least size, or the array allocation throws
                // NegativeArraySizeException.
                if (index >= 0 && index < size) {
                    removedSoFar++;
                } else {
                    int target = i - removedSoFar;
                    if (index >= 0) {
                        index -= removedCount;
                    }
                    remaining[target] = index;
                }
            }
            // The new Random is seeded from the old one, so the sequence continues from the
            // previous seed.
            player.L = new c1_2(remaining, new Random(shuffleOrder.a.nextLong()));
        }
        ArrayList items = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            m4.c1_2 items1 = new m4.c1_2((t4.a_2) mediaSources.get(i), player.p);
            items.add(items1);
            // The list is empty at this point, so inserting at i keeps the new sources in their
            // original order.
            mediaSources1.add(i + 0, new d0_2(items1.b, items1.a));
        }
        player.L = player.L.a(items.size());
        k1_2 timeline = new k1_2(mediaSources1, player.L);
        boolean q = timeline.q();
        int length = timeline.d;
        if (!q && -1 >= length) {
            throw new s7_2();
        }
        int i2 = timeline.a(player.G);
        f1_2 playbackInfo = player.M(player.i0, timeline,
                player.N(timeline, i2, -9223372036854775807L));
        int state = playbackInfo.e;
        // The state changes only when a window index exists and the state is not 1. It becomes 2
        // for a non-empty timeline with the index in range, and 4 otherwise.
        if (i2 != -1 && state != 1) {
            state = !timeline.q() && i2 < length ? 2 : 4;
        }
        playbackInfo = playbackInfo.g(state);
        player.k.Y.a(17, new m4.i0(items,
                player.L, i2, b0_2.H(-9223372036854775807L))).a();

        player.Z(playbackInfo, 0, !player.i0.b.a.equals(playbackInfo.b.a) &&
                        !player.i0.a.q(), 4,
                player.B(playbackInfo),
                -1, false);

        player.P();

// ---- first commit, lines 391-490 ----
        if (player != null) {
            StringBuilder sb = new StringBuilder("Release ");
            sb.append(Integer.toHexString(System.identityHashCode(player)));
            sb.append(" [AndroidXMedia3/1.4.1] [");
            sb.append(b0_2.e);
            sb.append("] [");
            HashSet hashSet = j0.a;
            String b;
            synchronized (j0.class) {
                b = j0.b;
            }
            sb.append(b);
            sb.append("]");
            o_2.e("ExoPlayerImpl", sb.toString());
            f0_2 player2 = player;
            player2.c0();
            int limit = 21;

            if (b0_2.a < limit) {
                AudioTrack audioTrack = player2.P;
                if (audioTrack != null) {
                    audioTrack.release();
                    player2.P = null;
                }
            }
            player2.A.m(false);
            player2.C.b(false);
            player2.D.b(false);
            d_2 audioFocusManager = player2.B;
            audioFocusManager.c = null;
            audioFocusManager.a();
            audioFocusManager.d(0);
            m0_2 internalPlayer = player2.k;
            boolean released;
            synchronized (internalPlayer) {
                // An already-released internal player, or one whose thread is dead, counts as
                // released without sending message 7.
                if (internalPlayer.q0 || !internalPlayer.a0.getThread().isAlive()) {
                    released = true;
                } else {
                    internalPlayer.Y.e(7);
                    internalPlayer.j0(new g0_2(0, internalPlayer), internalPlayer.l0);
                    released = internalPlayer.q0;
                }
            }
            if (!released) {
                h0_2 listener = new h0_2(13);
                s2.e_2 listeners = player2.l;
                listeners.l(10, listener);
            }
            player2.l.k();
            // A null token removes every pending callback and message on that handler.
            player2.i.a.removeCallbacksAndMessages(null);
            n4.a_2 analyticsCollector = player2.r;
            w4.c_2 bandwidthMeter = player2.t;
            w4.g_2 bandwidthManager = (w4.g_2) bandwidthMeter;
            bandwidthManager.b.u(analyticsCollector);
            f1_2 playbackInfo = player2.i0;
            if (playbackInfo.p) {
                player2.i0 = playbackInfo.a();
            }
            f1_2 playbackInfo1 = player2.i0.g(1);
            player2.i0 = playbackInfo1;
            f1_2 playbackInfo2 = playbackInfo1.b(playbackInfo1.b);
            player2.i0 = playbackInfo2;
            playbackInfo2.q = playbackInfo2.s;
            player2.i0.r = 0;
            n4.w_2 analyticsCollector2 = (n4.w_2) player2.r;
            y_2 handler = analyticsCollector2.Y;
            com.bumptech.glide.e_2.y(handler);
            androidx.activity.d_2 run = new androidx.activity.d_2(12, analyticsCollector2);
            handler.c(run);
            p_2 trackSelector = (p_2) player2.h;
            synchronized (trackSelector.c) {
                int sdkInt = b0_2.a;
                if (sdkInt >= 32) {
                    e0_2 spatializerDelegate = trackSelector.h;
                    if (spatializerDelegate != null) {
                        Spatializer.OnSpatializerStateChangedListener listener2 =
                                (Spatializer.OnSpatializerStateChangedListener) spatializerDelegate.V;
                        // The listener is removed only when both the listener and the handler are
                        // set. Both are then cleared, so a second pass does nothing.
                        if (listener2 != null && ((Handler) spatializerDelegate.U) != null) {
                            ((Spatializer) spatializerDelegate.y).removeOnSpatializerStateChangedListener(listener2);
                            ((Handler) spatializerDelegate.U).removeCallbacksAndMessages(null);
                            spatializerDelegate.U = null;
                            spatializerDelegate.V = null;
                        }
                    }
                }
            }
            trackSelector.a = null;
            trackSelector.b = null;
            player2.R();
            Surface surface = player2.R;
            if (surface != null) {
                surface.release();
                player2.R = null;
            }
            player2.b0 = h4.c_2.b;
// ---- first commit, lines 517-528 ----
        player.c0();
        int playWhenReady2 = player.H();
        boolean playerState;
        d_2 audioFocusManager = player.B;
        // Resuming always asks for playback with playWhenReady set to true.
        playerState = true;
        int playerState2 = audioFocusManager.e(playWhenReady2, playerState);
        int limit2 = 2;
        int limit3 = 1;
        int limit4 = (playerState2 == -1) ? limit2 : limit3;
        player.Y(playerState2, limit4, playerState);
        getPlayerView().postDelayed((Runnable) positionUpdater.getValue(), 50);
