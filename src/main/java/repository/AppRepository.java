/*
 * Holds the Application passed to its constructor in a public final field and does nothing else.
 */
package repository;

import android.app.Application;

/** The app's data repository (ServiceProvider kind 1); nothing reads a member of it. */
public final class AppRepository {
    public final Application application;

    public AppRepository(Application application) {
        this.application = application;
    }
}
