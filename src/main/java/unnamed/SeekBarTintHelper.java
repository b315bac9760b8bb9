/*
 * Adds a tintable tick-mark drawable to a SeekBar on top of ProgressBarHelper. It loads the thumb,
 * tick mark and tick tint from attributes, keeps the tick mark tinted and in step with the bar's
 * drawable state, and draws evenly spaced marks across the track. setTickMark manages the
 * drawable's callback link to the bar.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class SeekBarTintHelper extends ProgressBarHelper {
    public Drawable tickMark;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;
    public final SeekBar seekBar;

    public SeekBarTintHelper(SeekBar view) {
        super(view);
        this.seekBar = view;
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        Context context = this.seekBar.getContext();
        int[] styleable = Styleables.seekBarAttrs;
        StyledAttributes attributes = StyledAttributes.obtain(context, attrs, styleable, defStyleAttr, 0);
        View view2 = this.seekBar;
        ViewHelper.saveAttributeData(view2, view2.getContext(), styleable, attrs, attributes.getTypedArray(), defStyleAttr, 0);
        // The thumb is replaced only when the attribute yields a drawable; otherwise the bar keeps
        // its existing thumb.
        Drawable drawableThumb = attributes.getDrawableIfKnown(Styleables.seekBarThumb);
        if (drawableThumb != null) {
            this.seekBar.setThumb(drawableThumb);
        }
        // setTickMark runs before the tint values are read, so its own applyTickMarkTint may apply
        // none yet; the call after recycle applies them.
        setTickMark(attributes.getDrawable(Styleables.seekBarTickMark));
        if (attributes.hasValue(Styleables.seekBarTickMarkTintMode)) {
            this.tickMarkTintMode = DrawableUtils.parseTintMode(attributes.getInt(Styleables.seekBarTickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        if (attributes.hasValue(Styleables.seekBarTickMarkTint)) {
            this.tickMarkTintList = attributes.getColorStateList(Styleables.seekBarTickMarkTint);
            this.hasTickMarkTint = true;
        }
        attributes.recycle();
        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            // mutate keeps the tint from reaching other drawables that share this one's constant
            // state; the wrapped copy replaces tickMark and is brought to the bar's current state.
            Drawable wrap = DrawableTinting.wrap(drawable.mutate());
            this.tickMark = wrap;
            if (this.hasTickMarkTint) {
                DrawableTinting.setTintList(wrap, this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                DrawableTinting.setTintMode(this.tickMark, this.tickMarkTintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    /**
     * Needs max above 1 and draws max + 1 marks, from the left padding to the right edge of the
     * content area, centered vertically. Example: width 200, padding 10 on each side, max 4 gives
     * spacing 180/4 = 45 and marks at x 10, 55, 100, 145, 190. A negative intrinsic size gives a
     * half-size of 1, so a 2-pixel mark.
     */
    public void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            int count = this.seekBar.getMax();
            if (count > 1) {
                int w = this.tickMark.getIntrinsicWidth();
                int h = this.tickMark.getIntrinsicHeight();
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                this.tickMark.setBounds(-halfW, -halfH, halfW, halfH);
                float spacing = (float) (this.seekBar.getWidth() - this.seekBar.getPaddingLeft() - this.seekBar.getPaddingRight()) / count;
                // Saving and restoring keeps the translations made for the marks out of later
                // drawing.
                int saveCount = canvas.save();
                canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));
                for (int i = 0; i <= count; i++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void refreshDrawableState() {
        Drawable drawable = this.tickMark;
        // setState returns true only when the drawable's look changed, so the bar is invalidated
        // only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    public void jumpToCurrentState() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    /**
     * The old drawable's callback is cleared so it no longer invalidates the bar; the new one gets
     * the bar as callback, its layout direction and state, and any tint already set.
     */
    public void setTickMark(Drawable tickMark) {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(this.seekBar);
            DrawableTinting.setLayoutDirection(tickMark, ViewHelper.getLayoutDirection(this.seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(this.seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        this.seekBar.invalidate();
    }
}
