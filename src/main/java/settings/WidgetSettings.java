package settings;

import android.app.Application;
import android.content.SharedPreferences;

import app.task.TaskDispatcher;

public final class WidgetSettings {
    public final Application application;
    public final yj.h_2 preferencesLazy;

    public WidgetSettings(Application application) {
        ef.a_2.k(application, "application");
        this.application = application;
        // Preferences are not read here. They are held by preferencesLazy until getPreferences is
        // first called.
        this.preferencesLazy = new yj.h_2(new TaskDispatcher(19, this));
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }
}
