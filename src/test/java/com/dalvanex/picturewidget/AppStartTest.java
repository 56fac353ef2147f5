/*
 * Lets Robolectric create the manifest's App, since no application class is overridden, and checks
 * what its startup leaves behind. Startup must publish the App instance and start a Koin graph
 * that can build every type listed. BillingManager from Koin must be the same object as the
 * companion's getInstance for the app. Koin's global context is stopped after each test so no
 * graph leaks into the next.
 */
package com.dalvanex.picturewidget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.dalvanex.picturewidget.common.AppInfo;
import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.common.JobManager;
import com.dalvanex.picturewidget.common.battery.KeepService;
import com.dalvanex.picturewidget.core.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.internal.Reflection;
import settings.WidgetSettings;
import viewmodel.MainViewModel;
import widget.WidgetCache;
import widget.WidgetDao;
import widget.WidgetDatabase;
import widget.WidgetRenderer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theManifestsAppStartsKoinWithEveryDefinition() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        Koin koin = GlobalContext.INSTANCE.get();
        for (Class<?> type : new Class<?>[] {AppDatabase.class, WidgetDao.class, WidgetRenderer.class,
                WidgetDatabase.class, WidgetCache.class, AppInfo.class, JobManager.class, KeepService.class,
                WidgetSettings.class, BillingManager.class, MainViewModel.class}) {
            // Each type is resolved by its Kotlin class with no qualifier and no parameters, and
            // its name is the failure message, so a missing definition names itself.
            assertNotNull(type.getName(), koin.get(Reflection.getOrCreateKotlinClass(type), null, null));
        }
        Object billing = koin.get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null);
        assertSame(BillingManager.Companion.getInstance(app), billing);
    }
}
