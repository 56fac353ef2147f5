/*
 * Undoes a registration when disposed, choosing the cleanup by kind and casting owner and target
 * to the types that kind expects. Kinds 1 to 3 remove an entry from a renderer's pending set or
 * listener list, and kind 4 releases one use of a window-insets holder. Kind 5 adds the target to
 * a pinned item list, and any kind above 5 or below 0 unregisters configuration callbacks.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import runtime.DisposableResult;

import java.util.WeakHashMap;

public final class CleanupAction implements DisposableResult {

    public final int kind;

    public final Object owner;
    public final Object target;

    public CleanupAction(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ((ComposableBase) owner).getClass();
                throw null;
            }
            case 1: {

                Renderer mRenderer = (Renderer) owner;
                Renderer mPreRenderer = (Renderer) target;

                mRenderer.pending.remove(mPreRenderer);

                break;
            }
            case 2: {
                Renderer mRenderer = (Renderer) owner;
                DeferredEntry deferredEntry = (DeferredEntry) target;
                mRenderer.getClass();

                // The state entry, or its listener entry, may be null, and in that case nothing is
                // removed.
                StateEntry stateEntry = (StateEntry) deferredEntry.data.getValue();
                if (stateEntry != null) {
                    ListenerEntry listenerEntry = stateEntry.listenerEntry;
                    if (listenerEntry != null) {
                        mRenderer.listeners.remove(listenerEntry);
                    }
                }
                break;
            }
            case 3: {
                Renderer mHolder = (Renderer) owner;
                ListenerEntry listenerEntry = (ListenerEntry) target;
                mHolder.listeners.remove(listenerEntry);
                break;
            }
            case 4: {

                layout.WindowInsetsHolder insetsHolder = (layout.WindowInsetsHolder) owner;

                View view = (View) target;
                // Each disposal releases one use. With two users, the first disposal leaves 1 and
                // detaches nothing, and the second reaches 0 and detaches.
                int i = insetsHolder.accessCount - 1;
                insetsHolder.accessCount = i;
                // Detach the insets listeners once the last user is gone
                if (i == 0) {
                    WeakHashMap tagMap = viewcompat.ViewCompat.tagMap;
                    viewcompat.ViewInsetsApi.setInsetsListener(view, null);
                    viewcompat.ViewCompat.setAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(insetsHolder.attachListener);
                    break;
                }

                break;
            }
            case 5: {

                lazy.PinnedItemList pinnedItems = (lazy.PinnedItemList) owner;
                pinnedItems.items.add(target);
                break;
            }
            default: {

                Context _this = (Context) owner;

                platform.ConfigurationCallbacks listener = (platform.ConfigurationCallbacks) target;
                // Removal goes through the application context, so the callbacks must have been
                // registered on that context for this to take effect.
                _this.getApplicationContext().unregisterComponentCallbacks(listener);
                break;
            }

        }
    }

}
