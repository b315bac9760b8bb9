/*
 * Shows the toolbar title in a child TextView centred across the bar, in place of Toolbar's own
 * title. The view is made on the first setTitle call and reused after that. setTitle and getTitle
 * both go only through it and never through the superclass title. The three constructors just pass
 * their arguments on to Toolbar.
 */
package com.peldera.myleadsanalytics.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar whose title sits in the middle: the title goes into a centred TextView in place of
 * the Toolbar's own start-aligned title.
 */
public class CenteredToolbar extends Toolbar {
    /**
     * Null until the first setTitle call, and getTitle reports that null as "no title".
     */
    private TextView centeredTitle;

    public CenteredToolbar(Context context) {
        super(context);
    }

    public CenteredToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Built only once, so repeated setTitle calls change the text without adding another child
        // view.
        if (centeredTitle == null) {
            centeredTitle = new TextView(getContext());
            centeredTitle.setSingleLine();
            centeredTitle.setTextAppearance(androidx.appcompat.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
            // Gravity.CENTER in Toolbar.LayoutParams centres the view in the whole bar, not after
            // the navigation icon.
            addView(centeredTitle, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        centeredTitle.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        // Reads the centred view and never super.getTitle(), so a title held by Toolbar itself is
        // not returned.
        return centeredTitle == null ? null : centeredTitle.getText();
    }
}
