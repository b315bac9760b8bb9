/*
 * Interpolator base whose subclasses must also supply computeProgress().
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {
    public abstract float computeProgress();
}
