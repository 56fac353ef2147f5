/*
 * Coroutine body that copies the content at sourceUri into destFile for WidgetEditViewModel, using
 * the view model's context. create makes a fresh job for the same three values, and invoke runs
 * that new job at once with Unit. A CopyFileException from the copy becomes a SaveWidgetException
 * carrying the localized copy-failure message.
 */
package app.configure;

import android.content.Context;
import android.net.Uri;

import com.dalvanex.picturewidget.common.CopyFileException;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.SaveWidgetException;
import com.dalvanex.picturewidget.common.ktx.FileExtKt;
import com.dalvanex.picturewidget.common.ktx.ViewModelExtKt;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CopyPhotoFilesJob extends SuspendLambda implements Function2 {
   public final WidgetEditViewModel viewModel;
   public final Uri sourceUri;
   public final File destFile;

   public CopyPhotoFilesJob(WidgetEditViewModel viewModel, Uri sourceUri, File destFile, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.sourceUri = sourceUri;
      this.destFile = destFile;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      WidgetEditViewModel viewModel = this.viewModel;
      Uri sourceUri = this.sourceUri;
      File destFile = this.destFile;
      CopyPhotoFilesJob job = new CopyPhotoFilesJob(viewModel, sourceUri, destFile, completion);
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call builds a new job with the given completion rather than reusing this one, then
      // runs its body.
      return ((CopyPhotoFilesJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         WidgetEditViewModel viewModel = this.viewModel;
         w7.a_2.G(result);
         try {
            // Lets the catch below compile; copyFileSmart may throw CopyFileException undeclared.
            if (false) {
               throw (CopyFileException) null;
            }
            Context context = viewModel.getContext();
            FileExtKt.copyFileSmart(context, this.sourceUri, this.destFile);
         } catch (CopyFileException e) {
            String message = ViewModelExtKt.getString(viewModel, R.string.save_fail_copy_photo_files);
            // A null string from getString becomes an empty message rather than a null one.
            throw new SaveWidgetException(message == null ? "" : message);
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Whatever was thrown, including the SaveWidgetException above, leaves invokeSuspend
         // unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
