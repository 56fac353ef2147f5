/*
 * Wraps a reflective Type for use as a key. The constructor passes the type through fc.a_2.d,
 * keeps its raw class from fc.a_2.t and caches the hash. Equality is decided by fc.a_2.o on the
 * stored types.
 */
package reflect;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeKey {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeKey(Type paramType) {
        // A null type fails with NullPointerException before any helper runs.
        Objects.requireNonNull(paramType);
        type = fc.a_2.d(paramType);
        rawType = fc.a_2.t(type);
        // Computed once; keys that fc.a_2.o treats as equal must hash alike for map lookups to
        // work.
        hash = type.hashCode();
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject instanceof TypeKey) {
            Type t = ((TypeKey) paramObject).type;
            if (fc.a_2.o(this.type, t)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return fc.a_2.C(type);
    }
}
