// Stand-in for the reflection library the code calls: a small working replacement written from this project's callers.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    /** The object that GetField and RunMethod work on. */
    public Object Target;

    /** A field of Target, searched in its class and superclasses (private fields too). */
    public Object GetField(String field) throws Exception {
        return findField(Target.getClass(), field).get(Target);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return findField(Class.forName(className), field).get(null);
    }

    public Object GetContext(BA ba) {
        return ba.context != null ? ba.context : BA.applicationContext;
    }

    /** Calls Target's method of that name without arguments. */
    public Object RunMethod(String method) throws Exception {
        return invoke(findMethod(Target.getClass(), method), Target);
    }

    /** Calls Target's one-argument method; the argument string is converted to the named type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c = typeOf(type);
        return invoke(findMethod(Target.getClass(), method, c), Target, convert(arg, c));
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] cs = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < cs.length; i++)
            cs[i] = typeOf(types[i]);
        return invoke(findMethod(Class.forName(className), method, cs), null, args == null ? new Object[0] : args);
    }

    // "java.lang.int", "java.lang.boolean"... name the primitive types.
    private static Class<?> typeOf(String type) throws ClassNotFoundException {
        switch (type) {
            case "java.lang.int": case "int": return int.class;
            case "java.lang.long": case "long": return long.class;
            case "java.lang.float": case "float": return float.class;
            case "java.lang.double": case "double": return double.class;
            case "java.lang.boolean": case "boolean": return boolean.class;
            case "java.lang.short": case "short": return short.class;
            case "java.lang.byte": case "byte": return byte.class;
            case "java.lang.char": case "char": return char.class;
            default: return Class.forName(type);
        }
    }

    private static Object convert(String s, Class<?> c) {
        if (c == int.class) return (int) Double.parseDouble(s);
        if (c == long.class) return (long) Double.parseDouble(s);
        if (c == float.class) return Float.parseFloat(s);
        if (c == double.class) return Double.parseDouble(s);
        if (c == boolean.class) return Boolean.parseBoolean(s);
        if (c == short.class) return (short) Double.parseDouble(s);
        if (c == byte.class) return (byte) Double.parseDouble(s);
        if (c == char.class) return s.charAt(0);
        return s;
    }

    private static Field findField(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // keep looking in the superclass
            }
        }
        throw new NoSuchFieldException(c.getName() + "." + name);
    }

    private static Method findMethod(Class<?> c, String name, Class<?>... types) throws NoSuchMethodException {
        try {
            Method m = c.getMethod(name, types);
            try {
                m.setAccessible(true); // a public method of a non-public class
            } catch (RuntimeException e) {
                // a class of a closed module: its public methods are callable as they are
            }
            return m;
        } catch (NoSuchMethodException e) {
            for (Class<?> k = c; k != null; k = k.getSuperclass()) {
                try {
                    Method m = k.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException e2) {
                    // keep looking in the superclass
                }
            }
            throw e;
        }
    }

    // Rethrows what the called method threw rather than the reflection wrapper.
    private static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception) throw (Exception) t;
            if (t instanceof Error) throw (Error) t;
            throw e;
        }
    }
}
