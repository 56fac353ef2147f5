// Library internals that the decompiler merged or inlined into ModuleFunction.java; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 219-223 ----
            case 4:
                ((Number) p1).floatValue();
                om.a_2.a();
                return unit;
            case 5:
// ---- first commit, lines 285-306 ----
            case 20: {
                BuilderScope scope = (BuilderScope) p1;
                h3_2.g(scope, null, 0, 15);
                return unit;
            }
            case 21:
                return matches(p1);
            case 22: {
                // Kind 22 returns the string unchanged, but the cast rejects non-String values
                String line = (String) p1;
                return line;
            }
            case 23: {
                ck.f_2 element = (ck.f_2) p1;
                // Kinds 23 and 24 narrow the element to one type, returning null when it is not
                // that type
                return element instanceof uk.t_2 ? (uk.t_2) element : none;
            }
            case 24: {
                ck.f_2 element = (ck.f_2) p1;
                return element instanceof uk.q0_2 ? (uk.q0_2) element : none;
            }
// ---- first commit, lines 315-330 ----
            case 27: {
                ql.d_2 entry = (ql.d_2) p1;
                pl.u_2 ignored = ql.c_2.e;
                return dl.p_2.i(entry.a);
            }
            default: {
                // Every kind not handled above, including 28 for METHOD_28, ends here and must be
                // given an rk.b_2
                rk.b_2 type = (rk.b_2) p1;
                return lm.a_2.a(type);
            }
        }
    }
}
