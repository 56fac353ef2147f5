package reflect.access;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/**
 * Checks whether a reflective member is accessible; uses {@code AccessibleObject.canAccess} when
 * the version allows it and a fallback checker otherwise.
 */
public abstract class AccessChecker {

  /**
   * Chosen once when the class loads and never null, since the fallback checker steps in whenever
   * canAccess cannot be used.
   */
  public static final AccessChecker INSTANCE;

  static {
    AccessChecker checker = null;
    // Below version 9 the lookup is skipped and the fallback checker is used.
    if (VersionInfo.sdkInt >= 9) {
      try {
        Method m = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
        checker = new CanAccessMethod(m);
      } catch (NoSuchMethodException ignored) {
        // no canAccess method: the fallback checker is used
      }
    }
    INSTANCE = checker == null
        ? new FallbackAccessChecker() : checker;
  }

  public abstract boolean isAccessible(Object instance, AccessibleObject member);
}
