/*
 * Builds the filtered list of installed apps for an InstalledAppViewModel. It reads every
 * installed package, drops system apps when the show flag is false, and turns each remaining
 * package into an InstalledAppInfo with icon, label and package name. It then keeps only entries
 * matching the search keyword. The work runs in one step, with no suspension point, and the list
 * is returned as the coroutine's result.
 */
package app.installed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.dalvanex.picturewidget.bean.InstalledAppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.text.StringsKt;

public final class InstalledAppsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstalledAppViewModel viewModel;

    public InstalledAppsLoader(InstalledAppViewModel installedAppViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = installedAppViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation creates a new instance bound to the completion continuation and runs it
        // straight away with Unit as the resume value.
        return ((InstalledAppsLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        return new InstalledAppsLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List list;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before any work starts.
        ResultKt.throwOnFailure(result);
        InstalledAppViewModel installedAppViewModel = this.viewModel;
        List<PackageInfo> installedPackages = ((PackageManager) installedAppViewModel.packageManager.getValue()).getInstalledPackages(0);
        Intrinsics.checkNotNullExpressionValue(installedPackages, "packageManager.getInstalledPackages(0)");
        // system apps are left out while they are not to be shown
        ArrayList shownPackages = new ArrayList();
        for (Object packageEntry : installedPackages) {
            PackageInfo packageInfo = (PackageInfo) packageEntry;
            boolean shown = true;
            // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM. A system app is dropped only when the
            // flag's value is exactly Boolean.FALSE, so an unset (null) flag keeps system apps.
            if (Intrinsics.areEqual(((MutableLiveData) installedAppViewModel.showSystemApps.getValue()).getValue(), Boolean.FALSE) && (packageInfo.applicationInfo.flags & 1) != 0) {
                shown = false;
            }
            if (shown) {
                shownPackages.add(packageEntry);
            }
        }
        // Because shownPackages is a collection, the initial capacity is its size, and 10 is only
        // the fallback.
        ArrayList appInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(shownPackages, 10));
        Iterator it = shownPackages.iterator();
        while (it.hasNext()) {
            PackageInfo keptPackage = (PackageInfo) it.next();
            Drawable loadIcon = keptPackage.applicationInfo.loadIcon((PackageManager) installedAppViewModel.packageManager.getValue());
            Intrinsics.checkNotNullExpressionValue(loadIcon, "it.applicationInfo.loadIcon(packageManager)");
            // The label comes from the package manager as a CharSequence and is turned into a
            // String.
            String label = keptPackage.applicationInfo.loadLabel((PackageManager) installedAppViewModel.packageManager.getValue()).toString();
            String packageName = keptPackage.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
            appInfos.add(new InstalledAppInfo(loadIcon, label, packageName));
        }
        // with a non-blank keyword only apps whose name or package contains it are kept
        ArrayList matchingApps = new ArrayList();
        for (Object appEntry : appInfos) {
            InstalledAppInfo installedAppInfo = (InstalledAppInfo) appEntry;
            // The keyword is read again for each entry, so a keyword change during the loop
            // affects only later entries.
            String searchText = (String) ((StateFlow) installedAppViewModel.searchKeyword.getValue()).getValue();
            boolean matched = true;
            if (!(searchText == null || StringsKt.isBlank(searchText))) {
                String appName = installedAppInfo.getAppName();
                if (appName == null) {
                    appName = "";
                }
                // The match is case-sensitive. For keyword "cam", label "Camera" fails but package
                // "org.sample.camera" matches, so the app is kept.
                if (!StringsKt.contains(appName, searchText, false) && !StringsKt.contains(installedAppInfo.getPackageName(), searchText, false)) {
                    matched = false;
                }
            }
            if (matched) {
                matchingApps.add(appEntry);
            }
        }
        // The matches are copied into a separate read-only list before they are returned.
        list = CollectionsKt.toList(matchingApps);
        return list;
    }
}
