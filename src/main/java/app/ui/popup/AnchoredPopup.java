/*
 * Creates a focusable PopupWindow that wraps its content and shows it at once below an anchor
 * view. content is measured without constraints first, so its measured width and height can be
 * read after construction. The popup is shown only when an anchor is given: offsetX 0 uses the
 * default drop-down position, any other value shifts it horizontally by that many pixels with no
 * vertical offset.
 */
package app.ui.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class AnchoredPopup {

    public View anchor;
    public View content;

    public PopupWindow popupWindow;

    public AnchoredPopup(int offsetX, View content, View anchor) {
        this.anchor = anchor;
        this.content = content;
        // The last argument true makes the popup focusable, so it takes input focus while shown.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 预先测量content，之后可通过getMeasuredWidth/getMeasuredHeight获得其大小
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With a null anchor the popup is created but not shown; getPopupWindow lets the caller
        // show it.
        if (anchor != null) {
            if (offsetX == 0) {
                popupWindow.showAsDropDown(anchor);
            } else {
                popupWindow.showAsDropDown(anchor, offsetX, 0);
            }
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
