/*
 * Extends the nested-scrolling parent contract with a scroll callback that also takes an int
 * array.
 */
package unnamed;

import androidx.core.view.NestedScrollingParent2;
import android.view.View;

public interface NestedScrollCallback extends NestedScrollingParent2 {
    void onNestedScroll(View element, int start, int top, int i2, int i3, int i4, int[] end);
}
