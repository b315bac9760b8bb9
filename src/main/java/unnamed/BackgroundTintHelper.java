/*
 * Keeps a view's background tinted to match its drawable and drawable state. Three TintInfo slots
 * are kept: one for tint set from code, one for the tint DrawableManager reports for the current
 * background resource, and a scratch slot for the view's own framework tint. Attribute loading,
 * the setters and background changes all end in applySupportBackgroundTint, which picks the slot
 * that tints the current background.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
    public TintInfo backgroundTint;
    /**
     * -1 means no resource id is known, as after a drawable is set directly.
     */
    public int backgroundResId = -1;
    public TintInfo internalBackgroundTint;
    public final DrawableManager drawableManager;
    /**
     * Scratch holder reused by applyCompoundTint; it is cleared before each use.
     */
    public TintInfo tmpInfo;
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableManager.get();
    }

    /**
     * The tint DrawableManager has for the background resource becomes the internal tint; recycle
     * sits in finally so the attributes are released even if a read throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.view.getContext();
        int[] styleable = Styleables.backgroundHelperAttrs;
        StyledAttributes attributes = StyledAttributes.obtain(context, attrs, styleable, defStyleAttr, 0);
        View view2 = this.view;
        ViewHelper.saveAttributeData(view2, view2.getContext(), styleable, attrs, attributes.getTypedArray(), defStyleAttr, 0);
        try {
            if (attributes.hasValue(Styleables.backgroundHelperBackground)) {
                this.backgroundResId = attributes.getResourceId(Styleables.backgroundHelperBackground, -1);
                ColorStateList tint = this.drawableManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }
            // The XML tint list and mode go to the view through ViewHelper, not into
            // backgroundTint; applyCompoundTint reads them back from there.
            if (attributes.hasValue(Styleables.backgroundHelperTint)) {
                ViewHelper.setBackgroundTintList(this.view, attributes.getColorStateList(Styleables.backgroundHelperTint));
            }
            if (attributes.hasValue(Styleables.backgroundHelperTintMode)) {
                ViewHelper.setBackgroundTintMode(this.view, DrawableUtils.parseTintMode(attributes.getInt(Styleables.backgroundHelperTintMode, -1), null));
            }
        } finally {
            attributes.recycle();
        }
    }

    public void onSetBackgroundResource(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        DrawableManager manager = this.drawableManager;
        setInternalBackgroundTint(manager != null ? manager.getTintList(this.view.getContext(), backgroundResId) : null);
        applySupportBackgroundTint();
    }

    /**
     * A directly set drawable has no resource id, so the id and the internal tint are reset, and
     * only a tint set from code can still apply.
     */
    public void onSetBackgroundDrawable(Drawable background) {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    /**
     * Even a null list leaves backgroundTint non-null, so from then on it is used instead of the
     * internal tint.
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo info = this.backgroundTint;
        info.tintList = tint;
        info.hasTintList = true;
        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        TintInfo info = this.backgroundTint;
        if (info != null) {
            return info.tintList;
        }
        return null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo info = this.backgroundTint;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        TintInfo info = this.backgroundTint;
        if (info != null) {
            return info.tintMode;
        }
        return null;
    }

    /**
     * Choice order: on API 21, or above 21 while an internal tint exists, a framework tint list or
     * mode on the view is applied and ends the call; otherwise the tint set from code beats the
     * internal one. Example: API 23 with an internal tint and no framework tint, applyCompoundTint
     * returns false and the code-set or internal tint is used.
     */
    public void applySupportBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            if (shouldApplyFrameworkTintUsingColorFilter() && applyCompoundTint(background)) {
                return;
            }
            TintInfo info = this.backgroundTint;
            if (info != null) {
                DrawableManager.tintDrawable(background, info, this.view.getDrawableState());
            } else {
                TintInfo internalInfo = this.internalBackgroundTint;
                if (internalInfo != null) {
                    DrawableManager.tintDrawable(background, internalInfo, this.view.getDrawableState());
                }
            }
        }
    }

    public final boolean applyCompoundTint(Drawable background) {
        if (this.tmpInfo == null) {
            this.tmpInfo = new TintInfo();
        }
        TintInfo info = this.tmpInfo;
        info.clear();
        ColorStateList tintList = ViewHelper.getBackgroundTintList(this.view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }
        PorterDuff.Mode mode = ViewHelper.getBackgroundTintMode(this.view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }
        if (!info.hasTintList && !info.hasTintMode) {
            return false;
        }
        DrawableManager.tintDrawable(background, info, this.view.getDrawableState());
        return true;
    }

    /**
     * True on API 21 always, above 21 only while an internal tint exists, and false below 21.
     */
    public final boolean shouldApplyFrameworkTintUsingColorFilter() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > 21) {
            return this.internalBackgroundTint != null;
        }
        if (sdk == 21) {
            return true;
        }
        return false;
    }

    /**
     * A null list drops the holder; a non-null one fills the reused holder and marks the list as
     * set.
     */
    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintInfo();
            }
            TintInfo info = this.internalBackgroundTint;
            info.tintList = tint;
            info.hasTintList = true;
        } else {
            this.internalBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }
}
