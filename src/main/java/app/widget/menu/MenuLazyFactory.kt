/*
 * A lazy initializer that resolves one dependency from the owner's Koin scope, chosen by kind.
 * Every kind above 1 yields BillingManager, so no kind throws here.
 */
package app.widget.menu

import android.content.ComponentCallbacks
import com.dalvanex.picturewidget.common.AppInfo
import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.common.JobManager
import org.koin.android.ext.android.get

/**
 * Resolves a dependency from Koin for a screen's lazy field: 0 JobManager, 1 AppInfo,
 * 2 BillingManager.
 */
class MenuLazyFactory(private val owner: ComponentCallbacks, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> owner.get<JobManager>()
        1 -> owner.get<AppInfo>()
        else -> owner.get<BillingManager>()
    }
}
