/*
 * Abstract data-binding holder for a search card: a card, a guideline, a content layout, a result
 * list and seven text views, plus a DivisionPresenter variable for the layout. The constructor's
 * parameter names differ from the fields they fill: primary goes to valueText, secondary to
 * labelText, tersiary to statusText, footer1 to extraText and footer2 to footerText.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {


    public final Guideline guideline;


    public final TextView titleText;


    public final TextView subtitleText;


    public final TextView valueText;


    public final TextView labelText;


    public final TextView statusText;

    public final TextView extraText;

    public final TextView footerText;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final RecyclerView resultList;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public DivisionPresenter viewModel;

    /**
     * Each view parameter is stored once in a final field; nothing here inflates or checks them.
     */
    public SearchBinding(Object _bindingComponent, View v, int i, CardView cardView,
                            Guideline guideLine, ConstraintLayout contentParent, RecyclerView list,
                            TextView title, TextView subtitle, TextView primary,
                            TextView secondary, TextView tersiary, TextView footer1, TextView footer2) {
        super(_bindingComponent, v, i);
        this.cardView = cardView;
        this.guideline = guideLine;
        this.contentLayout = contentParent;
        this.resultList = list;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.valueText = primary;
        this.labelText = secondary;
        this.statusText = tersiary;
        this.extraText = footer1;
        this.footerText = footer2;
    }
}
