/*
 * Builds a popup window of media actions from a layout and binds its four text rows. It attaches a
 * click listener to each row and reveals only the rows named by the given ActionType array. The
 * constructor either finishes fully configured or throws when a row is missing from the layout.
 * The media field starts null and is not set here.
 */
package app.giphy.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.giphy.sdk.core.models.Media;
import com.video.widget.zwh.videowidget.app.R;

import app.binding.SimpleRowBinding;
import labels.ActionLabel;
import util.DbQuery;

public final class ActionsPopup extends PopupWindow {

    public final Context context;

    public final ActionLabel moreLabel;

    public final ActionLabel removeLabel;

    public final SimpleRowBinding binding;

    public Media media;

    public final ActionType[] actions;

    public ActionsPopup(Context context, ActionType[] actionTypeArr) {
        this.context = context;
        this.actions = actionTypeArr;
        this.moreLabel = ActionLabel.MORE;
        this.removeLabel = ActionLabel.REMOVE;
        int n = DbQuery.dpToPx(2);
        View inflate = View.inflate(context, R.layout.gph_actions_view, null);
        setContentView(inflate);
        View contentView = getContentView();
        // The layout root must be a LinearLayout or the cast throws; it is passed as both root
        // arguments of the binding.
        LinearLayout linearLayout = (LinearLayout) contentView;
        // i is set to each ID just before its lookup, so when a lookup fails it still holds the
        // missing row's ID. For example, if gphActionRemove is absent, the checks fall through
        // with i naming that row, and the exception reports it.
        int i = R.id.gphActionMore;
        TextView textView = (TextView) lk.h_2.D(contentView, R.id.gphActionMore);
        if (textView != null) {
            i = R.id.gphActionRemove;
            TextView textView2 = (TextView) lk.h_2.D(contentView, R.id.gphActionRemove);
            if (textView2 != null) {
                i = R.id.gphActionViewGiphy;
                TextView textView3 = (TextView) lk.h_2.D(contentView, R.id.gphActionViewGiphy);
                if (textView3 != null) {
                    i = R.id.gphCopyLink;
                    TextView textView4 = (TextView) lk.h_2.D(contentView, R.id.gphCopyLink);
                    if (textView4 != null) {
                        this.binding = new SimpleRowBinding(linearLayout, linearLayout, textView, textView2, textView3, textView4);
                        setWidth(-2);
                        setHeight(-2);
                        setElevation((float) n);
                        setOverlapAnchor(true);
                        // Each row gets a WeakFragmentHolder with its own code: 0 for more, 3 for
                        // copy link, 1 for view and 2 for remove.
                        textView.setOnClickListener(new WeakFragmentHolder(this, 0));
                        textView4.setOnClickListener(new WeakFragmentHolder(this, 3));
                        textView3.setOnClickListener(new WeakFragmentHolder(this, 1));
                        textView2.setOnClickListener(new WeakFragmentHolder(this, 2));
                        // Ordinals 0, 1 and 2 map to the more, copy-link and view rows. The remove
                        // row is never revealed here, and a duplicate action just sets the same
                        // row again.
                        for (ActionType actionType : actionTypeArr) {
                            int ordinal = actionType.ordinal();
                            if (ordinal == 0) {
                                this.binding.gphActionMore.setVisibility(0);
                            } else if (ordinal == 1) {
                                this.binding.gphCopyLink.setVisibility(0);
                            } else if (ordinal == 2) {
                                this.binding.gphActionViewGiphy.setVisibility(0);
                            }
                        }
                        setBackgroundDrawable(new ColorDrawable(0));
                        setOutsideTouchable(true);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = linearLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
