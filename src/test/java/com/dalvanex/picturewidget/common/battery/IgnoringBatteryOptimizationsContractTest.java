/*
 * Checks the activity-result contract that asks for exemption from battery optimizations. While
 * the package is not exempt, createIntent builds the direct request action with a package: data
 * URI. Once PowerManager reports the package as exempt, it opens the settings list instead.
 * parseResult gives false and then true for the same result code and data, so its answer follows
 * the PowerManager state, not the result code.
 */
package com.dalvanex.picturewidget.common.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IgnoringBatteryOptimizationsContractTest {

    @Test
    public void asksDirectlyUntilExemptThenOpensTheListAndReadsTheStateBack() {
        Application app = RuntimeEnvironment.getApplication();
        String packageName = app.getPackageName();
        PowerManager powerManager = app.getSystemService(PowerManager.class);
        IgnoringBatteryOptimizationsContract contract = new IgnoringBatteryOptimizationsContract();

        Intent request = contract.createIntent(app, packageName);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        assertEquals("package:" + packageName, request.getDataString());
        assertFalse(contract.parseResult(0, null));

        // Marking the package exempt in the shadow PowerManager changes both what parseResult
        // reports and which intent createIntent builds next.
        shadowOf(powerManager).setIgnoringBatteryOptimizations(packageName, true);
        assertTrue(contract.parseResult(0, null));
        Intent list = contract.createIntent(app, packageName);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, list.getAction());
    }

    @Test
    public void withoutAPackageNameOpensTheList() {
        Application app = RuntimeEnvironment.getApplication();
        // A null package name falls back to the settings list, and parseResult still reports false
        // because nothing is exempt.
        Intent intent = new IgnoringBatteryOptimizationsContract().createIntent(app, null);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, intent.getAction());
        assertFalse(new IgnoringBatteryOptimizationsContract().parseResult(0, null));
    }
}
