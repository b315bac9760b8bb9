/*
 * Keeps a view shifted by chosen offsets from where layout last placed it. onViewLayout records
 * the laid-out top and left, and applyOffsets moves the view to that position plus the offsets.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.view.View;

public class ViewOffsetHelper {
    public int horizontalOffset;
    public int verticalOffset;
    public final View view;
    public int layoutLeft;
    public int layoutTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
        applyOffsets();
    }

    public final void applyOffsets() {
        View view = this.view;
        // Moves only by the difference: with layoutTop 100, current top 110 and verticalOffset 25,
        // it offsets by 15, leaving top at 125.
        ViewCompat.offsetTopAndBottom(view, this.verticalOffset - (view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(view, this.horizontalOffset - (view.getLeft() - this.layoutLeft));
    }

    /**
     * Returns true only when the offset changed and was reapplied.
     */
    public boolean setTopAndBottomOffset(int i) {
        if (this.verticalOffset == i) {
            return false;
        }
        this.verticalOffset = i;
        applyOffsets();
        return true;
    }

    public boolean setLeftAndRightOffset(int i) {
        if (this.horizontalOffset != i) {
            this.horizontalOffset = i;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return this.verticalOffset;
    }
}
