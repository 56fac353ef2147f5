/*
 * Reports a long-pressed emoji to the panel's onEmojiLongClick callback, looking it up in
 * emojiList by the position fixed at construction.
 */
package app.giphy.ui;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EmojiLongClickListener implements View.OnLongClickListener {
    public final EmojiPanel panel;
    public final int position;

    public EmojiLongClickListener(EmojiPanel emojiPanel, int i) {
        this.panel = emojiPanel;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        EmojiPanel emojiPanel = this.panel;
        Function1 onEmojiLongClick = emojiPanel.onEmojiLongClick;
        List list = emojiPanel.emojiList;
        // Returning true consumes the long press. The list is read at press time, so a position
        // past its current end throws.
        onEmojiLongClick.invoke(list.get(this.position));
        return true;
    }
}
