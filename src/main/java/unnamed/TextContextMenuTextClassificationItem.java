/*
 * Pairs a TextClassification with an index and a Drawable icon on top of the key held by s14.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public final class TextContextMenuTextClassificationItem extends s14 {
    public final TextClassification textClassification;
    public final int index;
    public final Drawable icon;

    /**
     * obj goes to the s14 constructor, and toString prints that superclass field a as the key.
     */
    public TextContextMenuTextClassificationItem(Object obj, TextClassification textClassification, int i, Drawable drawable) {
        super(obj);
        this.textClassification = textClassification;
        this.index = i;
        this.icon = drawable;
    }

    @Override
    public final String toString() {
        return "TextContextMenuTextClassificationItem(key=" + this.a + ", textClassification=" + this.textClassification + ", index=" + this.index + ", icon=" + this.icon + ")";
    }
}
