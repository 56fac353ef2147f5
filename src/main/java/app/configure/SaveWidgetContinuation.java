/*
 * Continuation object for WidgetEditViewModel.saveWidget. The public fields keep that method's
 * values between suspensions, and resuming stores the result and calls saveWidget on outer with
 * this object.
 */
package app.configure;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveWidgetContinuation extends ContinuationImpl {
   // Locals kept across suspension points of WidgetEditViewModel.saveWidget
   public File file;
   public String fileName;
   public Object result;
   public int resultState;
   public Object sourceValue;
   public Object source;
   public Object destination;
   public Object target;
   public Object targetValue;
   public WidgetEditViewModel viewModel;

   public final WidgetEditViewModel outer;

   public SaveWidgetContinuation(WidgetEditViewModel outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of resultState, leaving the lower bits unchanged, before saveWidget is
      // re-entered.
      this.resultState |= Integer.MIN_VALUE;
      Object state = this.outer.saveWidget(this);
      return state;
   }
}
