// Library internals that the decompiler merged or inlined into PlayerStateListener.java; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 47-95 ----
                x8.h_2 session = new x8.h_2(new String[]{"-v", "quiet", "-hide_banner", "-print_format", "json", "-show_format", "-show_streams", "-i", path});
                session.i = 2;
                session.d = new Date();
                String[] arguments = session.f;
                try {
                    int returnCode = FFmpegKitConfig.nativeFFprobeExecute(session.a, arguments);
                    session.j = new x8.j_2(returnCode);
                    session.i = 4;
                    session.e = new Date();
                    // Only a zero return code gets its output collected and parsed.
                    if (returnCode == 0) {
                        LinkedList logs = session.b();
                        StringBuilder output = new StringBuilder();
                        int size = logs.size();
                        for (int index = 0; index < size; index++) {
                            x8.f_2 log = (x8.f_2) logs.get(index);
                            if (log.b == 1) {
                                output.append(log.c);
                            }
                        }
                        // Log pieces are joined first because the JSON document is parsed as a
                        // whole.
                        session.n = zf.b_2.D(output.toString());
                    }
                } catch (Exception e) {
                    session.k = z8.a_2.a(e);
                    session.i = 3;
                    session.e = new Date();
                    // A failed probe is only logged here; the code below still reads the probe
                    // result.
                    Log.w("ffmpeg-kit", String.format("Get media information execute failed: %s.%s", FFmpegKitConfig.a(arguments), z8.a_2.a(e)));
                }
                androidx.appcompat.app.e_2 mediaInformation = session.n;
                x8.n_2 stream = null;
                ef.a_2.h(mediaInformation);
                // Picks the first stream whose codec_type is "video". Audio or other streams
                // listed before it are skipped.
                Iterator it = ((Iterable) mediaInformation.y).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    JSONObject jSONObject = ((x8.n_2) next).a;
                    String optString = (jSONObject == null || !jSONObject.has("codec_type")) ? null : jSONObject.optString("codec_type");
                    if (ef.a_2.c(optString, "video")) {
                        stream = (x8.n_2) next;
                        break;
                    }
