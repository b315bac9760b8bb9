/*
 * Routes taps from the CA list back into HierarchyDetailFragment, always reading the tapped
 * DetailData from the fragment's CaListAdapter by position. A click on an item with no products is
 * passed to the fragment's HierarchyItemListener. A click on an item with products toggles its
 * expanded state in place. An open action first sends an analytics event with the item's login,
 * position type, division and lead ids, then replaces the current screen with a CaDetailFragment
 * for that item.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;

import java.util.Collection;

/**
 * Keeps the activity for the analytics call and the fragment whose adapter and listener it reads;
 * both are fixed at construction.
 */
public final class CaItemListener implements CaListAdapter.CaListAdapterListener {
	public final FragmentActivity activity;
	public final HierarchyDetailFragment fragment;

	public CaItemListener(FragmentActivity activity, HierarchyDetailFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	@Override
	public void onCaItemClick(int position) {
		// A null item for this position ends the click with no effect.
		DetailData detailData = HierarchyDetailFragment.getCaListAdapter(fragment).getItem(position);
		if (detailData != null) {
			Collection productListResponse = detailData.getProductListResponse();
			// An item with a null or empty product list is treated as a leaf and reported to the
			// host; for example, an item with 0 products goes to onCaItemSelected, while one with
			// 3 products toggles its expansion.
			if (productListResponse == null || productListResponse.isEmpty()) {
				HierarchyDetailFragment.HierarchyItemListener listener = HierarchyDetailFragment.getListener(fragment);
				// The listener is stored by the fragment's onAttach, so before attachment it is
				// null and the selection is dropped.
				if (listener != null) {
					listener.onCaItemSelected(position, detailData);
				}
			} else {
				fragment.toggleCaExpand(position, detailData);
			}
		}
	}

	@Override
	public void onCaItemOpen(int position) {
		// Each lookup falls back to a null id when the item is missing, so the analytics call gets
		// nulls rather than throwing.
		DetailData loginItem = HierarchyDetailFragment.getCaListAdapter(this.fragment).getItem(position);
		String loginId = loginItem != null ? loginItem.getLogin_id() : null;
		DetailData positionItem = HierarchyDetailFragment.getCaListAdapter(this.fragment).getItem(position);
		String positionType = positionItem != null ? positionItem.getPosition_type() : null;
		DetailData divisionItem = HierarchyDetailFragment.getCaListAdapter(this.fragment).getItem(position);
		String divId = divisionItem != null ? divisionItem.getDiv_id() : null;
		DetailData leadItem = HierarchyDetailFragment.getCaListAdapter(this.fragment).getItem(position);
		AnalyticsTracker.trackMissedActivityOnSmCaClick(this.activity, loginId, positionType, divId, leadItem != null ? leadItem.getLead_id() : null);
		FragmentManager fragmentManager = this.fragment.getFragmentManager();
		// With no fragment manager, navigation is skipped, although the analytics event above has
		// already been sent.
		if (fragmentManager != null) {
			HierarchyDetailFragment hierarchyDetailFragment = this.fragment;
			DialogHelper.instance.replaceFragment(fragmentManager, CaDetailFragment.companion.newInstance(HierarchyDetailFragment.getCaListAdapter(hierarchyDetailFragment).getItem(position)), true);
		}
	}
}
