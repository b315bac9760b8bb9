/*
 * Holds references to the views of a list screen: the toolbar, title and count texts, a search
 * field with its clear icon, two progress bars and the RecyclerView. The constructor hands the
 * binding component, root view and local field count to ViewDataBinding, then stores each view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public abstract class BookingListBinding extends ViewDataBinding {
    /**
     * The only non-final field, assigned after construction; every view field is fixed once by the
     * constructor.
     */
    public NotificationPresenter viewModel;
    public final ConstraintLayout rootLayout;
    public final CenteredToolbar toolbar;
    public final ProgressBar loadingBar;
    public final ProgressBar pagingBar;
    public final RecyclerView bookingList;
    public final EditText searchText;
    public final ImageView clearIcon;
    public final TextView titleText;
    public final TextView countText;
    public final View dividerView;
    
    public BookingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CenteredToolbar toolbar, ProgressBar loadingBar,
            ProgressBar pagingBar, RecyclerView bookingList, EditText searchText, ImageView clearIcon,
            TextView titleText, TextView countText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.loadingBar = loadingBar;
        this.pagingBar = pagingBar;
        this.bookingList = bookingList;
        this.searchText = searchText;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
        this.countText = countText;
        this.dividerView = dividerView;
    }
}
