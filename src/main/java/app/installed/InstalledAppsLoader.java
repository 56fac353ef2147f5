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

/**
 * Builds the app list in three passes: drop system apps, map each package to an InstalledAppInfo,
 * then filter by keyword.
 */
public final class InstalledAppsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstalledAppViewModel viewModel;

    public InstalledAppsLoader(InstalledAppViewModel installedAppViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = installedAppViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh loader on every call, so no state is shared between runs.
        return ((InstalledAppsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstalledAppsLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InstalledAppViewModel installedAppViewModel = this.viewModel;
        // Flags 0 asks for no extra package detail.
        List<PackageInfo> installedPackages = ((PackageManager) installedAppViewModel.packageManager.getValue()).getInstalledPackages(0);
        Intrinsics.checkNotNullExpressionValue(installedPackages, "packageManager.getInstalledPackages(0)");
        // system apps are left out while they are not to be shown
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : installedPackages) {
            PackageInfo packageInfo = (PackageInfo) obj2;
            boolean z = true;
            // Only an explicit FALSE hides system apps, so a null setting keeps them; bit 1 is
            // ApplicationInfo.FLAG_SYSTEM.
            if (Intrinsics.areEqual(((MutableLiveData) installedAppViewModel.showSystemApps.getValue()).getValue(), Boolean.FALSE) && (packageInfo.applicationInfo.flags & 1) != 0) {
                z = false;
            }
            if (z) {
                arrayList.add(obj2);
            }
        }
        // Sized to the filtered count, since every kept package yields exactly one entry.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PackageInfo packageInfo2 = (PackageInfo) it.next();
            // The icon and label are loaded for every kept app, including ones the keyword filter
            // later drops.
            Drawable loadIcon = packageInfo2.applicationInfo.loadIcon((PackageManager) installedAppViewModel.packageManager.getValue());
            Intrinsics.checkNotNullExpressionValue(loadIcon, "it.applicationInfo.loadIcon(packageManager)");
            String label = packageInfo2.applicationInfo.loadLabel((PackageManager) installedAppViewModel.packageManager.getValue()).toString();
            String packageName = packageInfo2.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
            arrayList2.add(new InstalledAppInfo(loadIcon, label, packageName));
        }
        // with a non-blank keyword only apps whose name or package contains it are kept
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : arrayList2) {
            InstalledAppInfo installedAppInfo = (InstalledAppInfo) obj3;
            // The keyword is read once per app, so a change during the loop affects only later
            // apps.
            String str = (String) ((StateFlow) installedAppViewModel.searchKeyword.getValue()).getValue();
            boolean z2 = true;
            if (!(str == null || StringsKt.isBlank(str))) {
                String appName = installedAppInfo.getAppName();
                // A null app name counts as empty, so only the package name can match.
                if (appName == null) {
                    appName = "";
                }
                // A case-sensitive substring match: "Cam" matches "Camera" but not "camera".
                if (!StringsKt.contains(appName, str, false) && !StringsKt.contains(installedAppInfo.getPackageName(), str, false)) {
                    z2 = false;
                }
            }
            if (z2) {
                arrayList3.add(obj3);
            }
        }
        list = CollectionsKt.toList(arrayList3);
        return list;
    }
}
