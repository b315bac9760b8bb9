/*
 * bind casts the given view to CardView, so it must receive the included card itself or it throws
 * ClassCastException. getRoot hands back that same view, and no child views are kept.
 */
package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * View binding of the inner_card_view layout that the CA and team-lead detail layouts include
 * (a plain include, not a data-binding layout): it holds the included card.
 */
public final class InnerCardViewBinding {
    private final CardView rootView;

    private InnerCardViewBinding(CardView rootView) {
        this.rootView = rootView;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static InnerCardViewBinding bind(View rootView) {
        return new InnerCardViewBinding((CardView) rootView);
    }
}
