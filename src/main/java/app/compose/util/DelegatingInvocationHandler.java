/*
 * Acts as a reflective proxy handler that forwards each call to a delegate whose interface may be
 * loaded by a different class loader. Equality and hashing follow the delegate, so a handler
 * equals its delegate and any handler wrapping an equal delegate.
 */
package app.compose.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
   public final Object delegate;

   public DelegatingInvocationHandler(Object delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         // Unwrapping the other handler keeps equals consistent with hashCode, which also uses
         // only the delegate.
         boolean sameType = other instanceof DelegatingInvocationHandler;
         Object target = delegate;
         if (sameType) {
            return target.equals(((DelegatingInvocationHandler) other).delegate);
         }

         return target.equals(other);
      }
   }

   @Override
   public final int hashCode() {
      return delegate.hashCode();
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      Object target = delegate;
      ClassLoader classLoader = target.getClass().getClassLoader();
      // Resolve the same method on the interface as loaded by the delegate's class loader.
      Method targetMethod;
      try {
         // Passing true initializes the class; getDeclaredMethod finds only methods declared on
         // that exact type, and the proxy-side parameter Class objects must be the same ones the
         // delegate's loader resolves, or lookup fails with a RuntimeException.
         targetMethod = Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes());
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException("Reflection failed for method " + method, e);
      }

      try {
         return targetMethod.invoke(target, args);
      } catch (InvocationTargetException e) {
         // The delegate's own exception is rethrown unchanged rather than wrapped.
         throw e.getTargetException();
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException("Reflection failed for method " + method, e);
      }
   }
}
