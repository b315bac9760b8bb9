/*
 * Toggle button that hands background tint and text tint work to two helpers. The constructor
 * creates each helper and loads the view's attributes into it. Later background changes and
 * drawable-state changes are forwarded to the helpers so the tints are applied again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class TintToggleButton extends ToggleButton {

    public final BackgroundTintHelper backgroundHelper;
    public final TextViewHelper textHelper;

    public TintToggleButton(Context context, AttributeSet attr) {
        // Supplies the platform's toggle-button style attribute as the default style.
        this(context, attr, android.R.attr.buttonStyleToggle);
    }

    public TintToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeChecker.check(this, getContext());

        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);

        textHelper = new TextViewHelper(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);

        // The null check matters because the super constructor can set a background before
        // backgroundHelper is assigned, while the helper is still null.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void drawableStateChanged() {
        // After super has updated the drawable states, both helpers reapply their tints.
        super.drawableStateChanged();
        if (backgroundHelper != null) {
            backgroundHelper.applyTint();
        }
        if (textHelper != null) {
            textHelper.applyTints();
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);

        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable(background);
        }
    }

    /**
     * With no helper, the setters do nothing and the getters return null.
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setTintList(tint);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return (backgroundHelper != null) ? backgroundHelper.getTintList() : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return (backgroundHelper != null) ? backgroundHelper.getTintMode() : null;
    }
}
