/*
 * A PopupWindow that reads two attributes from the AppCompat PopupWindow styleable when it is
 * built: whether it overlaps its anchor and its popup background. The constructor runs initPopup
 * after super, so the window already exists when the attributes are applied. The two
 * showAsDropDown overrides and update can lift the popup by the anchor's height when the flag is
 * stored locally. That lift puts the popup's top on the anchor's top instead of below the anchor.
 */
package unnamed;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.PopupWindowCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class AnchorPopupWindow extends PopupWindow {
    /**
     * This constant is false, so setOverlapAnchor always delegates to PopupWindowCompat and the
     * yoff shifts below never apply.
     */
    public static final boolean SUPPORTS_OVERLAP_ANCHOR = false;
    /**
     * Written only by setOverlapAnchor on the local path and read by the three positioning
     * overrides; it stays false otherwise.
     */
    public boolean overlapAnchor;

    public AnchorPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPopup(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void initPopup(Context context, AttributeSet bgAttr, int defStyleAttr, int defStyleRes) {

        // The styled array must be recycled after the last read, so both reads happen before the
        // recycle call below.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, bgAttr, R.styleable.PopupWindow, defStyleAttr, defStyleRes);

        // Guarded by hasValue so a theme without the attribute leaves the platform default alone
        // instead of forcing false.
        if (attributes.hasValue(R.styleable.PopupWindow_overlapAnchor)) {
            setOverlapAnchor(attributes.getBoolean(R.styleable.PopupWindow_overlapAnchor, false));
        }
        setBackgroundDrawable(attributes.getDrawable(R.styleable.PopupWindow_android_popupBackground));
        attributes.recycle();
    }

    public final void setOverlapAnchor(boolean overlapAnchor) {
        if (SUPPORTS_OVERLAP_ANCHOR) {
            this.overlapAnchor = overlapAnchor;
        } else {
            PopupWindowCompat.setOverlapAnchor(this, overlapAnchor);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (SUPPORTS_OVERLAP_ANCHOR && overlapAnchor) {
            // Example: with a 48 px tall anchor and yoff 0, yoff becomes -48, so the popup starts
            // level with the anchor's top edge.
            yoff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (SUPPORTS_OVERLAP_ANCHOR && overlapAnchor) {
            yoff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        if (SUPPORTS_OVERLAP_ANCHOR && overlapAnchor) {
            yoff -= anchor.getHeight();
        }
        super.update(anchor, xoff, yoff, width, height);
    }
}
