/*
 * A GL10 built as a dynamic proxy for tests that run the graphics backend without a GPU. The
 * invocation handler first answers the three Object methods, then counts the call under its method
 * name, fills the output array or buffer for glGen* and glGetIntegerv, and otherwise returns a
 * zero value matching the method's return type.
 */
package com.brasazo.zombiesmasher;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/** A do-nothing GL10: every call returns 0/false/null, except that glGen* hand out fresh names,
 *  glGetIntegerv answers 1024 and glGetString a short string. Counts calls by name. */
final class NullGL {
    /**
     * Static, so the counts are summed over every NullGL created in the JVM.
     */
    static final Map<String, AtomicInteger> CALLS = new ConcurrentHashMap<>();

    private NullGL() {}

    static int calls(String name) {
        AtomicInteger n = CALLS.get(name);
        return n == null ? 0 : n.get();
    }

    static GL10 create() {
        // Names start at 1 and are per proxy, so 0 is never handed out and two proxies can hand
        // out the same name.
        final AtomicInteger names = new AtomicInteger(1);
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, m, args) -> {
                String n = m.getName();
                // The Object methods are answered before counting, so logging or map use of the
                // proxy never shows up in CALLS.
                switch (n) {
                    case "toString": return "NullGL10";
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    default: break;
                }
                CALLS.computeIfAbsent(n, k -> new AtomicInteger()).incrementAndGet();
                switch (n) {
                    case "glGetString": return "NullGL";
                    case "glGenTextures": case "glGenBuffers": case "glGetIntegerv": {
                        boolean get = n.equals("glGetIntegerv");
                        // glGen* take the count in args[0]; glGetIntegerv fills one value, with
                        // args[1] as the output and args[2] as the offset into an int array.
                        int count = get ? 1 : (Integer) args[0];
                        Object out = args[1];
                        for (int i = 0; i < count; i++) {
                            int v = get ? 1024 : names.getAndIncrement();
                            // An IntBuffer is written with absolute puts from its current
                            // position, so its position is left unchanged.
                            if (out instanceof int[]) ((int[]) out)[(Integer) args[2] + i] = v;
                            else if (out instanceof IntBuffer) ((IntBuffer) out).put(((IntBuffer) out).position() + i, v);
                        }
                        return null;
                    }
                    default: break;
                }
                // A proxy returning null for a primitive return type throws, so each primitive
                // type listed gets its zero.
                Class<?> r = m.getReturnType();
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == long.class) return 0L;
                if (r == float.class) return 0f;
                return null;
            });
    }
}
