/*
 * Builds a dynamic proxy for an interface whose calls DelegatingHandler forwards by reflection to
 * a target object. Callers pair createHandler with newProxy. Each invocation re-resolves the
 * method by class name, method name and parameter types in the target's class loader, so the
 * target must be an instance of the same-named type from that loader.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyFactory {

    /**
     * Returns null for a null handler instead of creating a proxy. clazz must be an interface
     * visible to ProxyFactory's class loader, or Proxy.newProxyInstance throws
     * IllegalArgumentException.
     */
    public static <T> T newProxy(Class<T> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }

        return clazz.cast(
                Proxy.newProxyInstance(
                        ProxyFactory.class.getClassLoader(),
                        new Class[] {clazz},
                        handler)
        );
    }


    public static InvocationHandler createHandler(Object obj) {
        return new DelegatingHandler(obj);
    }

    /**
     * Forwards each call to the method of the same name and parameter types,
     * looked up through the target's own class loader.
     */
    public static class DelegatingHandler implements InvocationHandler {
        public final Object target;

        public DelegatingHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader targetClassLoader = target.getClass().getClassLoader();
            try {
                Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, targetClassLoader);
                Class<?>[] paramTypes = method.getParameterTypes();
                Method targetMethod = declaringClass.getDeclaredMethod(method.getName(), paramTypes);
                return targetMethod.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception, so callers see it unwrapped, as if the
                // proxied method threw it directly.
                throw e.getTargetException();
            } catch (ReflectiveOperationException roe) {
                // Lookup or access failures surface as RuntimeException, with the method named in
                // the message.
                throw new RuntimeException("Reflection failed for method " + method, roe);
            }
        }
    }
}
