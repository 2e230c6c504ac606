/*
 * Sets a view's size and margins one value at a time. Each setter changes one field of the shared
 * params object and passes it back through setLayoutParams, so the view is laid out again.
 */
package app.preview.magical;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LayoutParamsHelper {

    public final View view;
    public final ViewGroup.MarginLayoutParams layoutParams;

    public LayoutParamsHelper(View view) {
        this.view = view;
        // The view must already have params of a MarginLayoutParams type, or this cast throws.
        layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.START;
        }
    }

    public void setHeight(float height) {
        // Rounds to the nearest pixel, so 10.5f becomes 11.
        layoutParams.height = Math.round(height);
        view.setLayoutParams(layoutParams);
    }

    public void setWidth(float width) {
        layoutParams.width = Math.round(width);
        view.setLayoutParams(layoutParams);
    }

    public void setLeftMargin(int leftMargin) {
        layoutParams.leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setTopMargin(int topMargin) {
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }
}
