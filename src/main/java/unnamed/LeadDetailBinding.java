/*
 * Holds direct references to every view of one detail layout, plus a LeadViewModel slot. The views
 * arrive as positional constructor arguments from a concrete subclass and are stored once in final
 * fields. The class itself binds no data: it declares setViewModel abstract, leaving it to the
 * subclass to store the model and refresh the views. Beyond the header, cards, rows and input
 * area, the fields form five parallel groups (price, mileage, daily, monthly, yearly), each with a
 * text, label and value TextView. They are followed by fourteen numbered footer TextViews.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because setViewModel has no body here; only a subclass can be instantiated.
 */
public abstract class LeadDetailBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null until a subclass assigns it,
     * typically in setViewModel.
     */
    public LeadViewModel viewModel;

    /**
     * Each view field is final and set exactly once in the constructor, so the same view objects
     * are held for the binding's whole life.
     */
    public final ScrollView scrollView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView headerIcon;
    public final LinearLayout headerLayout;
    public final TextView headerTitle;
    public final ImageView footerIcon;
    /**
     * A Guideline is a ConstraintLayout positioning helper, not a visible widget; it is kept so
     * code can reach its position settings.
     */
    public final Guideline guideline;
    public final TextView subtitle;
    public final LinearLayout sectionLayout1;
    public final LinearLayout sectionLayout2;
    public final LinearLayout sectionLayout3;
    public final ConstraintLayout cardLayout;
    public final LinearLayout rowLayout1;
    public final ConstraintLayout rowCardLayout1;
    public final LinearLayout rowLayout2;
    public final ImageView rowIcon;
    public final ConstraintLayout rowCardLayout2;
    public final LinearLayout rowLayout3;
    public final LinearLayout rowLayout4;
    public final CardView card;
    /**
     * The only EditText held here, so it is the one field in this binding that takes typed input.
     */
    public final EditText inputField;
    public final LinearLayout inputLayout;
    public final TextView inputLabel;
    public final ImageView inputIcon;
    public final LinearLayout inputRow;
    public final TextView valueLabel;
    public final LinearLayout valueRow;
    public final ImageView valueIcon;
    public final CardView valueCard;
    public final LinearLayout valueLayout;
    public final TextView valueTitle;
    public final TextView valueSubtitle;

    /**
     * The five groups from here to yearlyValue share one pattern: text, label, value. The
     * constructor takes each group in that same order.
     */
    public final TextView priceText;
    public final TextView priceLabel;
    public final TextView priceValue;

    public final TextView mileageText;
    public final TextView mileageLabel;
    public final TextView mileageValue;

    public final TextView dailyText;
    public final TextView dailyLabel;
    public final TextView dailyValue;

    public final TextView monthlyText;
    public final TextView monthlyLabel;
    public final TextView monthlyValue;

    public final TextView yearlyText;
    public final TextView yearlyLabel;
    public final TextView yearlyValue;

    /**
     * All fourteen are TextViews passed in numeric order. Swapping two arguments in a subclass
     * compiles cleanly and puts text into the wrong footer line.
     */
    public final TextView footerText1;
    public final TextView footerText2;
    public final TextView footerText3;
    public final TextView footerText4;
    public final TextView footerText5;
    public final TextView footerText6;
    public final TextView footerText7;
    public final TextView footerText8;
    public final TextView footerText9;
    public final TextView footerText10;
    public final TextView footerText11;
    public final TextView footerText12;
    public final TextView footerText13;
    public final TextView footerText14;

    /**
     * _bindingComponent is typed as Object and passed straight to ViewDataBinding along with the
     * root and _localFieldCount. The remaining parameters match the fields one for one, in
     * declaration order. Many neighbours share a type, so the compiler cannot catch a misordered
     * call.
     */
    public LeadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ScrollView scrollView,Button primaryButton, Button secondaryButton, ImageView headerIcon,
                                LinearLayout headerLayout, TextView headerTitle, ImageView footerIcon,
                                Guideline guideline, TextView subtitle,LinearLayout sectionLayout1,
                                LinearLayout sectionLayout2, LinearLayout sectionLayout3, ConstraintLayout cardLayout,
                                LinearLayout rowLayout1,androidx.constraintlayout.widget.ConstraintLayout rowCardLayout1,
                                LinearLayout rowLayout2, ImageView rowIcon,androidx.constraintlayout.widget.ConstraintLayout rowCardLayout2,
                                LinearLayout rowLayout3,LinearLayout rowLayout4, CardView card, EditText inputField,
                                LinearLayout inputLayout, TextView inputLabel, ImageView inputIcon,
                                LinearLayout inputRow,TextView valueLabel, LinearLayout valueRow, ImageView valueIcon,
                                CardView valueCard,LinearLayout valueLayout, TextView valueTitle, TextView valueSubtitle,
                                TextView priceText, TextView priceLabel,TextView priceValue,
                                TextView mileageText,TextView mileageLabel, TextView mileageValue,
                                TextView dailyText,TextView dailyLabel, TextView dailyValue,
                                TextView monthlyText,TextView monthlyLabel, TextView monthlyValue,
                                TextView yearlyText, TextView yearlyLabel, TextView yearlyValue,
                                TextView footerText1, TextView footerText2, TextView footerText3, TextView footerText4,
                                TextView footerText5, TextView footerText6, TextView footerText7, TextView footerText8,
                                TextView footerText9, TextView footerText10, TextView footerText11, TextView footerText12,
                                TextView footerText13, TextView footerText14
    ) {
        // Must run first; the base class keeps the root and uses _localFieldCount to size its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, with no null check, so a null passed in leaves that
        // field null for the binding's lifetime.
        this.scrollView=scrollView;
        this.primaryButton=primaryButton;
        this.secondaryButton=secondaryButton;
        this.headerIcon=headerIcon;
        this.headerLayout=headerLayout;
        this.headerTitle=headerTitle;
        this.footerIcon=footerIcon;
        this.guideline=guideline;
        this.subtitle=subtitle;
        this.sectionLayout1=sectionLayout1;
        this.sectionLayout2=sectionLayout2;
        this.sectionLayout3=sectionLayout3;
        this.cardLayout=cardLayout;
        this.rowLayout1=rowLayout1;
        this.rowCardLayout1=rowCardLayout1;
        this.rowLayout2=rowLayout2;
        this.rowIcon=rowIcon;
        this.rowCardLayout2=rowCardLayout2;
        this.rowLayout3=rowLayout3;
        this.rowLayout4=rowLayout4;
        this.card=card;
        this.inputField=inputField;
        this.inputLayout=inputLayout;
        this.inputLabel=inputLabel;
        this.inputIcon=inputIcon;
        this.inputRow=inputRow;
        this.valueLabel=valueLabel;
        this.valueRow=valueRow;
        this.valueIcon=valueIcon;
        this.valueCard=valueCard;
        this.valueLayout=valueLayout;
        this.valueTitle=valueTitle;
        this.valueSubtitle=valueSubtitle;

        // Price, mileage, daily, monthly and yearly are assigned in the same text, label, value
        // order as their parameters.
        this.priceText=priceText;
        this.priceLabel=priceLabel;
        this.priceValue=priceValue;

        this.mileageText=mileageText;
        this.mileageLabel=mileageLabel;
        this.mileageValue=mileageValue;

        this.dailyText=dailyText;
        this.dailyLabel=dailyLabel;
        this.dailyValue=dailyValue;

        this.monthlyText=monthlyText;
        this.monthlyLabel=monthlyLabel;
        this.monthlyValue=monthlyValue;

        this.yearlyText=yearlyText;
        this.yearlyLabel=yearlyLabel;
        this.yearlyValue=yearlyValue;

        // The footer views are assigned by matching number, so footerTextN always holds the Nth
        // footer argument.
        this.footerText1=footerText1;
        this.footerText2=footerText2;
        this.footerText3=footerText3;
        this.footerText4=footerText4;
        this.footerText5=footerText5;
        this.footerText6=footerText6;
        this.footerText7=footerText7;
        this.footerText8=footerText8;
        this.footerText9=footerText9;
        this.footerText10=footerText10;
        this.footerText11=footerText11;
        this.footerText12=footerText12;
        this.footerText13=footerText13;
        this.footerText14=footerText14;
    }

    /**
     * The subclass decides whether to assign viewModel and request a rebind; this base class does
     * neither.
     */
    public abstract void setViewModel(LeadViewModel viewModel);
}
