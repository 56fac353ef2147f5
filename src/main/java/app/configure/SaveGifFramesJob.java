/*
 * Coroutine body that turns a GIF file into saved frames for ConfigureViewModel, passing along the
 * view model's current radius and radius unit. The frames go to a directory inside sourceDir named
 * after the GIF without its extension; for example clip.gif gives sourceDir/clip. create makes a
 * fresh job for the same values, and invoke runs it at once with Unit.
 */
package app.configure;

import android.app.Application;
import android.net.Uri;

import com.dalvanex.picturewidget.common.SaveWidgetException;
import com.dalvanex.picturewidget.common.ktx.ImageExtKt;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.RadiusUnit;

public final class SaveGifFramesJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final File sourceFile;
   public final ConfigureViewModel viewModel;
   public final File sourceDir;

   public SaveGifFramesJob(File sourceFile, ConfigureViewModel viewModel, File sourceDir, Continuation completion) {
      super(2, completion);
      this.sourceFile = sourceFile;
      this.viewModel = viewModel;
      this.sourceDir = sourceDir;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      File sourceFile = this.sourceFile;
      ConfigureViewModel viewModel = this.viewModel;
      File sourceDir = this.sourceDir;
      SaveGifFramesJob job = new SaveGifFramesJob(sourceFile, viewModel, sourceDir, completion);
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SaveGifFramesJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         File gifFile = this.sourceFile;
         ConfigureViewModel viewModel = this.viewModel;
         // A failure carried in the resume value is rethrown before any frame is written.
         kotlin.ResultKt.throwOnFailure(result);
         try {
            Uri uri = Uri.fromFile(gifFile);
            Application application = viewModel.getApplication();
            File framesDir = new File(this.sourceDir, kotlin.io.FilesKt.getNameWithoutExtension(gifFile));
            Float radius = (Float)viewModel.getRadius().getValue();
            // A missing radius counts as 0, and a missing unit counts as LENGTH.
            float radiusValue = (radius == null ? Float.valueOf(0.0F) : radius).floatValue();
            RadiusUnit radiusUnit = (RadiusUnit)viewModel.getRadiusUnit().getValue();
            ImageExtKt.saveGifFramesToDir(uri, application, framesDir, radiusValue, radiusUnit == null ? RadiusUnit.LENGTH : radiusUnit);
         } catch (Exception e) {
            String message = e.getMessage();
            throw new SaveWidgetException(message == null ? "" : message);
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // The SaveWidgetException, or any other throwable, leaves unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
