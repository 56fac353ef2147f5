/*
 * Invoker that calls one Method on a fixed target object, passing the requested class as its only
 * argument.
 */
package reflect.access;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InstanceMethodInvoker extends MethodInvoker {

  public final Method method;
  public final Object receiver;

  public InstanceMethodInvoker(Method method, Object receiver) {
    this.method = method;
    this.receiver = receiver;
  }

  @Override public final Object invoke(Class receiver) throws IllegalAccessException,
      InvocationTargetException {
    checkAccess(receiver);
    // The parameter receiver shadows the field: this.receiver is the call target, and the
    // parameter is the argument. The call is made only if checkAccess returns normally.
    return method.invoke(this.receiver, receiver);
  }
}
