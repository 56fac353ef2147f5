/*
 * Coroutine body started for ConfigureViewModel to remove the files behind its removedImages list;
 * create makes a fresh job for the same view model, and invoke runs it at once with Unit.
 */
package app.configure;

import com.dalvanex.picturewidget.common.ktx.LogExtKt;

import model.CachedImage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes the file of every image listed in removedImages. A failure on one file is logged and the loop goes on to
 * the rest.
 */
public final class DeleteCachedImagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConfigureViewModel viewModel;

   public DeleteCachedImagesJob(ConfigureViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      DeleteCachedImagesJob job = new DeleteCachedImagesJob(this.viewModel, completion);
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DeleteCachedImagesJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure carried in the resume value is rethrown before any file is touched.
      kotlin.ResultKt.throwOnFailure(result);
      for(CachedImage image : (List<CachedImage>)this.viewModel.removedImages.getValue()) {
         try {
            // File.delete returns false instead of throwing when the file is missing, so that case
            // is neither logged nor stops the loop; a null path makes the File constructor throw,
            // which is caught and logged.
            new java.io.File(image.getUri().getPath()).delete();
         } catch (Exception e) {
            LogExtKt.logE("ConfigureViewModel", "Delete image fail: " + e.getMessage(), e);
         }
      }
      return Unit.INSTANCE;
   }
}
