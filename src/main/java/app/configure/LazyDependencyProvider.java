/*
 * Builds one dependency of a WidgetEditViewModel each time invoke runs, picked by the case index
 * fixed at construction: the application context, the photo, widget or setting DAO, or the first
 * scale-type LiveData.
 */
package app.configure;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dalvanex.picturewidget.core.database.AppDatabase;

import database.AppDatabaseProvider;
import model.ScaleType;
import model.WidgetType;

public final class LazyDependencyProvider extends lk.i_2 implements kk.a_2 {
   public final int caseIndex;
   public final WidgetEditViewModel viewModel;

   public LazyDependencyProvider(WidgetEditViewModel viewModel, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int caseIndex = this.caseIndex;
      WidgetEditViewModel viewModel = this.viewModel;
      switch (caseIndex) {
         case 0:
            return viewModel.getApplication().getApplicationContext();
         case 1: {
            // The DAO cases get the database through AppDatabase.Companion.getInstance with the
            // view model's context.
            AppDatabaseProvider provider = AppDatabase.Companion;
            Context context = viewModel.getContext();
            return provider.getInstance(context).photoDao();
         }
         case 2:
            // GIF widgets start at FIT_CENTER and every other type at CENTER_CROP; each call
            // returns a new LiveData.
            return new MutableLiveData(viewModel.widgetType == WidgetType.GIF ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
         case 3: {
            AppDatabaseProvider provider = AppDatabase.Companion;
            Context context = viewModel.getContext();
            return provider.getInstance(context).widgetDao();
         }
         // Any index besides 0 to 3, not just 4, returns the setting DAO.
         default: {
            AppDatabaseProvider provider = AppDatabase.Companion;
            Context context = viewModel.getContext();
            return provider.getInstance(context).settingDao();
         }
      }
   }
}
