/*
 * Builds ConfigureViewModel instances that carry the application, widget id and widget type given
 * to the factory, for use with ViewModelProvider.
 */
package app.configure;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import model.WidgetType;

public final class WidgetViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public final Application application;
    public final int widgetId;
    public final WidgetType widgetType;

    public WidgetViewModelFactory(Application application, int widgetId, WidgetType widgetType) {
        super(application);
        // A null widgetType is rejected when the factory is made, before any view model is
        // requested.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetType, "widgetType");
        this.application = application;
        this.widgetId = widgetId;
        this.widgetType = widgetType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted, so every request receives a new ConfigureViewModel built
        // from the same three stored values.
        return (T) new ConfigureViewModel(this.application, this.widgetId, this.widgetType);
    }
}
