/*
 * Holds typed references to every view of the details content layout: a status icon and text, an
 * action button, two cards, a guideline, four linear sections, the inner constraint layout, two
 * icons, five text views and 35 numbered labels. Every view field is final and is set once by the
 * constructor from its arguments. A concrete subclass implements setDetails to fill these views
 * from a DetailsViewModel. The including activity binding calls setDetails from its own
 * executeBindings and then runs this binding's pending bindings.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ContentStDetailsBinding extends ViewDataBinding {

    /**
     * Public final fields let callers reach the views directly instead of searching the view tree.
     */
    public final Button actionButton;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final Guideline guideline;

    public final ImageView iconThree;
    public final ImageView iconTwo;

    public final LinearLayout sectionFour;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionTwo;

    public final ImageView statusIcon;
    public final TextView statusText;

    public final ConstraintLayout mainLayout;

    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * label0 to label34 are 35 plain TextViews with no further role in this class; the constructor
     * assigns them in ascending order after textFive.
     */
    public final TextView label0;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    public final TextView label17;
    public final TextView label18;
    public final TextView label19;
    public final TextView label20;
    public final TextView label21;
    public final TextView label22;
    public final TextView label23;
    public final TextView label24;
    public final TextView label25;
    public final TextView label26;
    public final TextView label27;
    public final TextView label28;
    public final TextView label29;
    public final TextView label30;
    public final TextView label31;
    public final TextView label32;
    public final TextView label33;
    public final TextView label34;

    /**
     * Not final and never assigned in this class, so it starts as null.
     */
    public DetailsViewModel details;

    /**
     * Parameters are positional, and their order differs from the field order. The order is
     * statusIcon, statusText, actionButton, cardOne, guideline, the four sections, mainLayout,
     * cardTwo, iconTwo, textOne, iconThree, textTwo to textFive, then the labels. A caller must
     * pass views in exactly this order, because same-typed neighbours such as the sections or
     * labels would swap without any error if shifted.
     */
    public ContentStDetailsBinding(Object component, View root, int flags,
                                      ImageView statusIcon, TextView statusText, Button actionButton,
                                      CardView cardOne, Guideline guideline,
                                      LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree, LinearLayout sectionFour,
                                      ConstraintLayout mainLayout,
                                      CardView cardTwo, ImageView iconTwo,
                                      TextView textOne, ImageView iconThree, TextView textTwo, TextView textThree,
                                      TextView textFour, TextView textFive,
                                      TextView label0, TextView label1, TextView label2, TextView label3,
                                      TextView label4, TextView label5, TextView label6, TextView label7,
                                      TextView label8, TextView label9, TextView label10, TextView label11,
                                      TextView label12, TextView label13, TextView label14, TextView label15,
                                      TextView label16, TextView label17, TextView label18, TextView label19,
                                      TextView label20, TextView label21, TextView label22, TextView label23,
                                      TextView label24, TextView label25, TextView label26, TextView label27,
                                      TextView label28, TextView label29, TextView label30, TextView label31,
                                      TextView label32, TextView label33, TextView label34) {

        // component and flags go unchanged to ViewDataBinding, and root becomes the binding's root
        // view.
        super(component, root, flags);

        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.actionButton = actionButton;
        this.cardOne = cardOne;
        this.guideline = guideline;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.mainLayout = mainLayout;
        this.cardTwo = cardTwo;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.iconThree = iconThree;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;

        this.label0 = label0;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
        this.label21 = label21;
        this.label22 = label22;
        this.label23 = label23;
        this.label24 = label24;
        this.label25 = label25;
        this.label26 = label26;
        this.label27 = label27;
        this.label28 = label28;
        this.label29 = label29;
        this.label30 = label30;
        this.label31 = label31;
        this.label32 = label32;
        this.label33 = label33;
        this.label34 = label34;
    }

    /**
     * Abstract, so each concrete subclass decides how the details fill the views; the activity
     * binding calls it only from its executeBindings.
     */
    public abstract void setDetails(DetailsViewModel details);
}
