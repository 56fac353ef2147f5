package app.configure;

import android.view.View;
import android.widget.AdapterViewFlipper;

import java.util.List;

import model.WidgetType;

/**
 * Click listener for the configure screen; {@code action} selects the handler.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final BaseConfigureActivity host;

    public ActionClickListener(BaseConfigureActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        BaseConfigureActivity activity = host;
        // Action 0 asks to confirm removing the first photo (the deletePhotoDialog), 1 opens the
        // source dialog, 2 and 3 step the preview flipper, and any other value acts as back.
        switch (action) {
            case 0:
                activity.pendingItemIndex = 0;
                ((androidx.appcompat.app.AlertDialog) activity.deletePhotoDialog.getValue()).show();
                break;
            case 1:
                WidgetType type = activity.getMediaType();
                WidgetType gif = WidgetType.GIF;
                // A GIF widget takes one media item. Once the list holds one or more, the source
                // dialog is not shown. A null list counts as empty.
                if (type == gif) {
                    List list = (List) activity.getViewModel().getImages().getValue();
                    if ((list != null ? list.size() : 0) >= 1) {
                        return;
                    }
                }
                activity.showSourceDialog();
                break;
            case 2:
                ((AdapterViewFlipper) activity.getBinding().previewState.pictureFlipper).showPrevious();
                break;
            case 3:
                ((AdapterViewFlipper) activity.getBinding().previewState.pictureFlipper).showNext();
                break;
            default:
                // Every value other than 0 to 3 ends up here.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
