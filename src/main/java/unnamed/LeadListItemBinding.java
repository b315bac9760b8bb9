/*
 * Holds direct references to the views of one lead list item layout for data binding, plus a
 * viewModel slot. The views are cards, text views for captions, details, labels and values, icons,
 * separators, guidelines and two nested RecyclerViews. The constructor hands bindingComponent,
 * root and localFieldCount to ViewDataBinding and stores each view in its final field. Being
 * abstract, it needs a concrete subclass to be instantiated.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LeadListItemBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final TextView captionOne;
    public final TextView captionThree;
    public final TextView captionTwo;
    public final ConstraintLayout contentLayout;
    public final TextView detailEight;
    public final TextView detailFive;
    public final TextView detailFour;
    public final TextView detailOne;
    public final TextView detailSeven;
    public final TextView detailSix;
    public final TextView detailThree;
    public final TextView detailTwo;
    public final View divider;
    public final TextView footerDate;
    public final ConstraintLayout footerLayout;
    public final TextView footerTitle;
    public final ImageView iconImage;
    /**
     * itemList and subList are both RecyclerViews inside the item, so each needs its own adapter
     * and layout manager before it shows rows.
     */
    public final RecyclerView itemList;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final ImageView leftIcon;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final TextView subtitleText;
    public final CardView bottomCard;
    public final RecyclerView subList;
    public final ImageView rightIcon;
    public final View separatorFour;
    public final View separatorOne;
    public final View separatorThree;
    public final View separatorTwo;
    public final TextView titleText;
    /**
     * The only non-final field. The constructor does not set it, so it stays null until something
     * assigns it, and readers must allow for that.
     */
    public LeadListItemModel viewModel;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final CardView topCard;
    public final ImageView statusIcon;

    /**
     * Views arrive in an order unlike the field order: itemList is the sixth parameter, topCard
     * comes before bottomCard, and the separators come as Four, One, Three, Two. Many arguments
     * share a type, so swapping two TextView or View arguments still compiles but binds the wrong
     * view to a field.
     */
    public LeadListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView captionOne, TextView captionThree, RecyclerView itemList, ImageView arrowIcon, CardView topCard, CardView bottomCard, TextView captionTwo, TextView detailEight, View divider, TextView detailFive, TextView detailFour, ImageView iconImage, Guideline guidelineStart, Guideline guidelineEnd, ConstraintLayout contentLayout, TextView detailOne, TextView detailSeven, TextView detailSix, ConstraintLayout footerLayout, TextView detailThree, RecyclerView subList, TextView detailTwo, ImageView leftIcon, ImageView rightIcon, TextView footerDate, TextView footerTitle, TextView labelOne, TextView labelTwo, TextView subtitleText, TextView titleText, TextView valueOne, TextView valueTwo, View separatorFour, View separatorOne, View separatorThree, View separatorTwo, ImageView statusIcon) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.captionOne = captionOne;
        this.captionThree = captionThree;
        this.captionTwo = captionTwo;
        this.contentLayout = contentLayout;
        this.detailEight = detailEight;
        this.detailFive = detailFive;
        this.detailFour = detailFour;
        this.detailOne = detailOne;
        this.detailSeven = detailSeven;
        this.detailSix = detailSix;
        this.detailThree = detailThree;
        this.detailTwo = detailTwo;
        this.divider = divider;
        this.footerDate = footerDate;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.leftIcon = leftIcon;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.subtitleText = subtitleText;
        this.bottomCard = bottomCard;
        this.subList = subList;
        this.rightIcon = rightIcon;
        this.separatorFour = separatorFour;
        this.separatorOne = separatorOne;
        this.separatorThree = separatorThree;
        this.separatorTwo = separatorTwo;
        this.titleText = titleText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.topCard = topCard;
        this.statusIcon = statusIcon;
    }

}
