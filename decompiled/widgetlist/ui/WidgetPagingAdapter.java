// Library internals that the decompiler merged or inlined into WidgetPagingAdapter.java; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 72-81 ----
  public final void addLoadStateListener(kk.c_2 listener) {
    g6.e_2 differBase = (g6.e_2) differ.X;
    t4.n_2 loadStates = differBase.e;
    ((CopyOnWriteArrayList) loadStates.r).add(listener);
    // Deliver the current state at once if there is one.
    y_2 current = loadStates.g();
    if (current != null) {
      listener.invoke(current);
    }
  }
// ---- first commit, lines 113-128 ----
    Object loaded;
    try {
      // The flag is true only during this lookup. The finally block clears it even if the lookup
      // throws.
      differ.g = true;
      g6.e_2 differBase = (g6.e_2) differ.X;
      differBase.h = true;
      // The last accessed position is recorded before the item is fetched.
      differBase.i = position;
      c4_2 hintReceiver = differBase.d;
      if (hintReceiver != null) {
        hintReceiver.f(differBase.c.a(position));
      }
      loaded = differBase.c.c(position);
    } finally {
      differ.g = false;
