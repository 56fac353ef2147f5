/*
 * Builds one dependency chosen by which: 0 gives WidgetSettings, 1 an AppRepository, and 2 the
 * PackageManager. Any other value, negative ones included, gives the widgetFrameDao of the
 * AppDatabase instance. Each call for 0 or 1 constructs a new object.
 */
package app.configure;

import android.app.Application;

import com.dalvanex.picturewidget.core.database.AppDatabase;

import repository.AppRepository;
import settings.WidgetSettings;

public final class ServiceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int which;
    public final Application application;

    public ServiceProvider(Application application, int which) {
        super(0);
        this.which = which;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int which = this.which;
        Application application = this.application;
        switch (which) {
            case 0:
                return new WidgetSettings(application);
            case 1:
                return new AppRepository(application);
            case 2:
                return application.getPackageManager();
            default:
                return AppDatabase.Companion.getInstance(application).widgetFrameDao();
        }
    }
}
