/*
 * Checks the data binding classes generated for the app's layouts by inflating through
 * DataBindingUtil in Robolectric. One test matches a binding's fields against the views found by
 * id. Another inflates every layout in the generated mapper's layoutIdMap and collects all
 * failures. The last hands the mapper a view of the wrong layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.DataBinderMapperImpl;
import com.peldera.myleadsanalytics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app's binding mapper as BaseBindingFragment reaches it through DataBindingUtil.inflate. */
@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatedLayoutIsBoundToItsBindingWithTheIncludedOne() {
        FrameLayout container = new FrameLayout(context);
        // fragment_retail_tl inflates to CaDetailBinding, so the binding class is not named after
        // this layout.
        CaDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_retail_tl, container, false);
        View root = binding.getRoot();

        assertSame(root.findViewById(R.id.rvCa), binding.rvCa);
        assertSame(root.findViewById(R.id.txtNoData), binding.txtNoData);
        assertSame(root.findViewById(R.id.callClick), binding.callClick);
        // The included no_user_mapped_view gets its own binding, held inside this one's layout.
        assertSame(root.findViewById(R.id.noUserMappedView), binding.noMappedUser.getRoot());
        assertSame(root.findViewById(R.id.inner_card_view), binding.innerCardView.getRoot());
    }

    @Test
    public void everyMappedLayoutBuildsItsBinding() {
        // Screens inflate in an activity of the app's theme, which the app bars need.
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < DataBinderMapperImpl.layoutIdMap.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIdMap.keyAt(i);
            try {
                // Each layout gets a new parent in the themed context; with attachToRoot false,
                // the view is not added to that parent, though its layout params still come from
                // it.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(themed), layoutId, new FrameLayout(themed), false);
                binding.executePendingBindings();
            } catch (RuntimeException e) {
                // Failures are collected rather than thrown, so one run names every broken layout
                // by its resource entry name along with its exception.
                failed.add(context.getResources().getResourceEntryName(layoutId) + ": " + e);
            }
        }
        // This pins the mapper at 160 layouts, so adding or removing a bound layout means changing
        // this number.
        assertEquals(160, DataBinderMapperImpl.layoutIdMap.size());
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void viewOfAnotherLayoutIsRefused() {
        View lgTl = LayoutInflater.from(context).inflate(R.layout.fragment_lg_tl, null, false);
        try {
            new DataBinderMapperImpl().getDataBinder(null, lgTl, R.layout.fragment_retail_tl);
            fail("a fragment_lg_tl view was bound as fragment_retail_tl");
        } catch (IllegalArgumentException expected) {
            // A bound layout's root carries a tag such as layout/fragment_lg_tl_0; the mapper
            // refuses a view whose tag does not match the layout asked for, and its message names
            // the tag it found.
            assertTrue(expected.getMessage(), expected.getMessage().contains("layout/fragment_lg_tl_0"));
        }
    }
}
