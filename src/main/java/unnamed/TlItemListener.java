/*
 * Routes taps from the TL list back into HierarchyDetailFragment, always reading the tapped
 * DetailData from the fragment's TlListAdapter by position. A click on an item with no products
 * goes to the host's onTlItemSelected along with the fragment's lead id list. A click on an item
 * with products toggles its expanded state. An open action sends an analytics event with the
 * item's ids, then replaces the screen with a MissedTlFragment for that item.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;

import java.util.Collection;

/**
 * Keeps the activity for analytics and the fragment whose TL adapter, listener and lead id list it
 * reads.
 */
public final class TlItemListener implements TlListAdapter.TlListAdapterListener {
	public final FragmentActivity activity;
	public final HierarchyDetailFragment fragment;

	public TlItemListener(FragmentActivity activity, HierarchyDetailFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	@Override
	public void onTlItemClick(int position) {
		DetailData detailData = HierarchyDetailFragment.getTlListAdapter(fragment).getItem(position);
		// A null item for this position ends the click with no effect.
		if (detailData != null) {
			Collection productListResponse = detailData.getProductListResponse();
			// For example, an item with 0 products is reported to the host, while one with 2
			// products toggles its expansion instead.
			if (productListResponse == null || productListResponse.isEmpty()) {
				HierarchyDetailFragment.HierarchyItemListener listener = HierarchyDetailFragment.getListener(fragment);
				if (listener != null) {
					// The lead id list is whatever the latest onHierarchyLoaded stored, and it is
					// null before any response arrives.
					listener.onTlItemSelected(position, detailData, HierarchyDetailFragment.getLeadIdList(fragment));
				}
			} else {
				fragment.toggleTlExpand(position, detailData);
			}
		}
	}

	@Override
	public void onTlItemOpen(int position) {
		// Each lookup falls back to a null id when the item is missing, so the analytics call gets
		// nulls rather than throwing.
		DetailData loginItem = HierarchyDetailFragment.getTlListAdapter(this.fragment).getItem(position);
		String loginId = loginItem != null ? loginItem.getLogin_id() : null;
		DetailData positionItem = HierarchyDetailFragment.getTlListAdapter(this.fragment).getItem(position);
		String positionType = positionItem != null ? positionItem.getPosition_type() : null;
		DetailData divisionItem = HierarchyDetailFragment.getTlListAdapter(this.fragment).getItem(position);
		String divId = divisionItem != null ? divisionItem.getDiv_id() : null;
		DetailData leadItem = HierarchyDetailFragment.getTlListAdapter(this.fragment).getItem(position);
		AnalyticsTracker.trackMissedActivityOnSmTlClick(this.activity, loginId, positionType, divId, leadItem != null ? leadItem.getLead_id() : null);
		FragmentManager fragmentManager = this.fragment.getFragmentManager();
		// Without a fragment manager, navigation is skipped after the analytics event has already
		// been sent.
		if (fragmentManager != null) {
			HierarchyDetailFragment hierarchyDetailFragment = this.fragment;
			// MissedTlFragment receives null as its first argument and the tapped item as its
			// second.
			DialogHelper.instance.replaceFragment(fragmentManager, MissedTlFragment.Companion.newInstance(null, HierarchyDetailFragment.getTlListAdapter(hierarchyDetailFragment).getItem(position)), true);
		}
	}
}
