/*
 * Holds direct references to the views of a tabbed screen: a card, container, logo, toolbar,
 * action button, TabLayout, title texts and a ViewPager. The views come in as positional
 * constructor arguments and are stored once in final fields. The class also keeps a
 * NotificationPresenter slot, which the constructor never sets.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public abstract class MainTabsBinding extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout container;
    public final ImageView logoIcon;
    public final CenteredToolbar toolbar;
    public final Button actionButton;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final ViewPager viewPager;

    /**
     * Not final and not assigned here, so it is null until some other code sets it.
     */
    public NotificationPresenter viewModel;

    /**
     * Arguments map one for one onto the fields in order. The three TextViews share a type, so
     * passing them in the wrong order compiles but mislabels them.
     */
    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView cardView, LinearLayout container, ImageView logoIcon,
                              CenteredToolbar toolbar,Button actionButton,TabLayout tabLayout,
                              TextView titleText, TextView subtitleText, TextView footerText, ViewPager viewPager) {
        // Passes the binding component, root and observable field count to ViewDataBinding before
        // any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView=cardView;
        this.container=container;
        this.logoIcon=logoIcon;
        this.toolbar=toolbar;
        this.actionButton=actionButton;
        this.tabLayout=tabLayout;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.footerText=footerText;
        this.viewPager=viewPager;
    }
}
