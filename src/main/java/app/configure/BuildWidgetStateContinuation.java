/*
 * Continuation object for WidgetEditViewModel.buildWidgetState. Its fields carry that method's
 * state between suspensions. Each resumption stores the result and calls buildWidgetState again
 * with this object.
 */
package app.configure;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import model.AutoPlayInterval;

public final class BuildWidgetStateContinuation extends ContinuationImpl {
   // Locals kept across suspension points of WidgetEditViewModel.buildWidgetState
   public float spilledFloat;
   public Object result;
   public int resultState;
   public Object spilledObject;
   public AutoPlayInterval interval;
   public int spilledInt;

   public final WidgetEditViewModel viewModel;

   public BuildWidgetStateContinuation(WidgetEditViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of resultState and keeps its other bits, before buildWidgetState is
      // re-entered.
      this.resultState |= Integer.MIN_VALUE;
      Object state = WidgetEditViewModel.buildWidgetState(this.viewModel, this);
      return state;
   }
}
