// Stand-in for the reflection library the code calls: a small working replacement written from this project's callers.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    /** The object that GetField and RunMethod work on. */
    public Object Target;

    /** A field (private too) declared by Target's class. */
    public Object GetField(String field) throws Exception {
        return findField(Target.getClass(), field).get(Target);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return findField(Class.forName(className), field).get(null);
    }

    public Object GetContext(BA ba) {
        return ba.context;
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
        Class<?>[] cs = new Class<?>[types.length];
        for (int i = 0; i < cs.length; i++)
            cs[i] = typeOf(types[i]);
        return invoke(findMethod(Class.forName(className), method, cs), null, args);
    }

    // "java.lang.int" and "java.lang.boolean" name the primitive types.
    private static Class<?> typeOf(String type) throws ClassNotFoundException {
        switch (type) {
            case "java.lang.int": return int.class;
            case "java.lang.boolean": return boolean.class;
            default: return Class.forName(type);
        }
    }

    // The argument of getDrawable(int) or setAction(String).
    private static Object convert(String s, Class<?> c) {
        if (c == int.class) return (int) Double.parseDouble(s);
        return s;
    }

    private static Field findField(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    // A public method (of a public class).
    private static Method findMethod(Class<?> c, String name, Class<?>... types) throws NoSuchMethodException {
        return c.getMethod(name, types);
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
