/*
 * Invoker for a static Method that takes a class and a fixed int, which is stored at construction.
 */
package reflect.access;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticClassIntInvoker extends MethodInvoker {

  public final Method method;
  public final int value;

  public StaticClassIntInvoker(int value, Method method) {
    this.method = method;
    this.value = value;
  }

  @Override
  public final Object invoke(Class receiver) throws IllegalAccessException,
      InvocationTargetException {
    checkAccess(receiver);
    // A null target means a static call. The arguments are the requested class, followed by the
    // stored int boxed as an Integer.
    return method.invoke(null, receiver, value);
  }
}
