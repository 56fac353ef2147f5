/*
 * Invoker for a static Method that takes a class and a second Class argument.
 */
package reflect.access;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticClassObjectInvoker extends MethodInvoker {

  public final Method method;

  public StaticClassObjectInvoker(Method method) {
    this.method = method;
  }

  @Override
  public final Object invoke(Class receiver) throws IllegalAccessException,
      InvocationTargetException {
    checkAccess(receiver);
    // The second argument is always Object.class. The call runs only after checkAccess returns
    // normally.
    return method.invoke(null, receiver, Object.class);
  }
}
