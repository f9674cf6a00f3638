/*
 * Each method reads a var of the video-optimize.core namespace and, when it is bound to a non-null
 * value, casts that value to IFn and calls it with this instance. Otherwise it falls back to
 * Object's behavior. The static block loads the namespace code first, so the vars can be bound
 * before any call.
 */
package synozo;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

// Generated class whose methods delegate to the vars of the video-optimize.core namespace,
// falling back to the Object implementations when a var is unbound.
public class core {
    /**
     * Interning creates each var even if the namespace never defines it, so the later isBound
     * checks decide between the function and the fallback.
     */
    private static final Var mainVar = Var.internPrivate("video-optimize.core", "-main");
    private static final Var equalsVar = Var.internPrivate("video-optimize.core", "-equals");
    private static final Var toStringVar = Var.internPrivate("video-optimize.core", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("video-optimize.core", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("video-optimize.core", "-clone");

    public core() {
    }

    public boolean equals(Object other) {
        Var var = equalsVar;
        Object fn = var.isBound() ? var.get() : null;
        // The function must return a Boolean, and a null result fails on unboxing.
        return fn != null ? (Boolean)((IFn)fn).invoke(this, other) : super.equals(other);
    }

    public String toString() {
        Var var = toStringVar;
        Object fn = var.isBound() ? var.get() : null;
        return fn != null ? (String)((IFn)fn).invoke(this) : super.toString();
    }

    public int hashCode() {
        Var var = hashCodeVar;
        Object fn = var.isBound() ? var.get() : null;
        // Any Number result is narrowed to an int through intValue.
        return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
    }

    public Object clone() throws CloneNotSupportedException {
        Var var = cloneVar;
        Object fn = var.isBound() ? var.get() : null;
        return fn != null ? ((IFn)fn).invoke(this) : super.clone();
    }

    public static void main(String[] args) {
        Var var = mainVar;
        Object fn = var.isBound() ? var.get() : null;
        // The args array is turned into a seq and spread as separate arguments.
        if (fn != null) {
            ((IFn)fn).applyTo(RT.seq(args));
        } else {
            throw new UnsupportedOperationException("video-optimize.core/-main not defined");
        }
    }

    static {
        try {
            // Failures are rethrown unchecked, so the class fails to initialize.
            Util.loadWithClass("/synozo/core", core.class);
        } catch (Throwable thrown) {
            throw Util.sneakyThrow(thrown);
        }
    }
}
