/*
 * Shows a header card for one user and two paged lists of DetailData rows, one for TL users and
 * one for CA users, that come back from a hierarchy request. onCreate reads the optional
 * DivisionDetail and DetailData arguments. onViewCreated then fills the header from DetailData or
 * from the session user, creates both lists, sends the first request through the
 * HierarchyPresenter and binds the contact buttons. The HierarchyView callbacks onHierarchyLoaded
 * and onFailure fill the adapters or show the no-data text, and both clear the isLoading flag
 * shared by the two scroll listeners. The host activity must implement HierarchyItemListener, and
 * it receives selections forwarded by CaItemListener and TlItemListener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.hierarchy.CAUserDetails;
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyRequest;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Acts both as the bound fragment and as the HierarchyView that onViewCreated attaches to its own
 * presenter.
 */
public final class HierarchyDetailFragment extends BaseBindingFragment<HomeFragment15, HierarchyPresenter>
		implements HierarchyView {
	/**
	 * Single shared factory for configured instances.
	 */
	public static final Companion companion = new Companion(null);
	/**
	 * Returned by getViewModel, so attachView and both fetch paths use this one presenter
	 * instance.
	 */
	public HierarchyPresenter viewModel2 = new HierarchyPresenter();
	/**
	 * Created in setupCaList only when an activity exists; onSaveInstanceState,
	 * onViewStateRestored and onHierarchyLoaded call into it directly, so they rely on setupLists
	 * having created it.
	 */
	public CaListAdapter caListAdapter;

	/**
	 * End-of-data flag read by both scroll listeners.
	 */
	public boolean isLastPage;

	/**
	 * Handed to both adapters and compared with each adapter's list size before another page is
	 * requested.
	 */
	public int pageSize;

	/**
	 * Shared by the CA RecyclerView and its PaginationScrollListener.
	 */
	public LinearLayoutManager layoutManager;
	public TlListAdapter tlListAdapter;
	/**
	 * Set by the scroll listeners before a page request and cleared in onLeadsLoaded and
	 * onFailure. While it is true, the listeners request nothing more.
	 */
	public boolean isLoading;
	/**
	 * Same role as layoutManager, but for the TL list.
	 */
	public LinearLayoutManager tlLayoutManager;
	/**
	 * When its div id is non-null, this takes priority over detailData as the source of the
	 * request's division in fetchHierarchy.
	 */
	public DivisionDetail divisionDetail;
	/**
	 * A null value means the screen is for the signed-in user, so the header label and the user
	 * card are hidden.
	 */
	public DetailData detailData;
	/**
	 * Host activity cast in onAttach; CaItemListener and TlItemListener read it through
	 * getListener.
	 */
	public HierarchyItemListener listener;
	/**
	 * Built by fetchHierarchy and sent again unchanged by fetchNextPage, so every page request
	 * carries the same parameters.
	 */
	public HierarchyRequest hierarchyRequest;
	/**
	 * Replaced by every successful response and passed along with TL selections; it is null until
	 * the first response arrives.
	 */
	public ArrayList<String> leadIdList;
	/**
	 * Contact target for the buttons; together with leadId it comes from the session user when
	 * detailData is null, and from detailData in the regular header branch.
	 */
	public String phoneNumber;
	public String leadId;
	/**
	 * Maps view ids to views; findCachedView fills it and onDestroyView empties it, so views from
	 * a destroyed layout are not handed out again.
	 */
	public Map<Integer, View> viewCache3 = new LinkedHashMap<Integer, View>();

	/**
	 * These static accessors let the two item listeners read the fragment's adapters, listener and
	 * lead id list.
	 */
	public static final CaListAdapter getCaListAdapter(HierarchyDetailFragment fragment) {
		return fragment.caListAdapter;
	}

	public static final ArrayList<String> getLeadIdList(HierarchyDetailFragment fragment) {
		return fragment.leadIdList;
	}

	public static final HierarchyItemListener getListener(HierarchyDetailFragment fragment) {
		return fragment.listener;
	}

	public static final TlListAdapter getTlListAdapter(HierarchyDetailFragment fragment) {
		return fragment.tlListAdapter;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each adapter writes its own state into the same bundle, TL first and then CA, which is
		// the order onViewStateRestored reads it back in.
		TlListAdapter tlAdapter = tlListAdapter;
		tlAdapter.saveInstanceState(outState);
		CaListAdapter caAdapter = caListAdapter;
		caAdapter.saveInstanceState(outState);
	}

	@Override
	public void clearViewCache() {
		viewCache3.clear();
	}

	@Override
	public int getBindingVariable() {
		return 82;
	}

	@Override
	public int getLayoutId() {
		return R.layout.sm_fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// setupLists has to run before fetchHierarchy so that both adapters exist when a response
		// arrives.
		getViewModel().attachView(this);
		setupLists();
		// With no detailData, the contact buttons use the session user's phone and login id.
		if (detailData == null) {
			((TextView) findCachedView(ViewIds2.headerLabel)).setVisibility(View.GONE);
			((CardView) findCachedView(ViewIds2.userDetailCard)).setVisibility(View.GONE);
			Data userData = SessionHolder.SESSION.getInstance().getUserData();
			phoneNumber = userData != null ? userData.getPostn_pr_emp_cell_ph_num_s() : null;
			Data userData2 = SessionHolder.SESSION.getInstance().getUserData();
			leadId = userData2 != null ? userData2.getUser_login_s() : null;
		} else {
			// For example, a name of spaces and an empty lead id both trim to empty and take the
			// lead-card branch, whereas a null name or a null lead id falls to the regular header
			// branch.
			String userName = detailData.getUser_name();
			String detailLeadId = detailData.getLead_id();
			// Lead card is shown only when both the user name and the lead id are blank
			if (userName != null && StringsKt.trim(userName).toString().isEmpty()
					&& detailLeadId != null && StringsKt.trim(detailLeadId).toString().isEmpty()) {
				TextView loginIdView = (TextView) findCachedView(ViewIds2.loginIdText);
				if (loginIdView != null) {
					loginIdView.setText(detailData.getLogin_id());
				}
				CardView leadCard = (CardView) findCachedView(ViewIds2.leadSummaryCard);
				if (leadCard != null) {
					leadCard.setVisibility(View.VISIBLE);
				}
				TextView followupLabel = (TextView) findCachedView(ViewIds2.leadFollowupLabel);
				if (followupLabel != null) {
					followupLabel.setVisibility(View.VISIBLE);
				}
				TextView testDriveLabel = (TextView) findCachedView(ViewIds2.leadTestDriveLabel);
				if (testDriveLabel != null) {
					testDriveLabel.setVisibility(View.VISIBLE);
				}
				TextView tdBeyondLabel = (TextView) findCachedView(ViewIds2.leadTdBeyondLabel);
				if (tdBeyondLabel != null) {
					tdBeyondLabel.setVisibility(View.VISIBLE);
				}
				TextView followupCountView = (TextView) findCachedView(ViewIds2.leadFollowupCountText);
				if (followupCountView != null) {
					followupCountView.setVisibility(View.VISIBLE);
				}
				TextView testDriveCountView = (TextView) findCachedView(ViewIds2.leadTestDriveCountText);
				if (testDriveCountView != null) {
					testDriveCountView.setVisibility(View.VISIBLE);
				}
				TextView tdBeyondCountView = (TextView) findCachedView(ViewIds2.leadTdBeyondCountText);
				if (tdBeyondCountView != null) {
					tdBeyondCountView.setVisibility(View.VISIBLE);
				}
				((CardView) findCachedView(ViewIds2.userDetailCard)).setVisibility(View.GONE);
				TextView missedCountView = (TextView) findCachedView(ViewIds2.leadMissedCountText);
				if (missedCountView != null) {
					missedCountView.setText(detailData.getMissed_activities_Count());
				}
				TextView followupCountText = (TextView) findCachedView(ViewIds2.leadFollowupCountText);
				if (followupCountText != null) {
					followupCountText.setText(String.valueOf(detailData.getFollowup_count()));
				}
				TextView testDriveCountText = (TextView) findCachedView(ViewIds2.leadTestDriveCountText);
				if (testDriveCountText != null) {
					testDriveCountText.setText(String.valueOf(detailData.getTestdrive_count()));
				}
				TextView tdBeyondCountText = (TextView) findCachedView(ViewIds2.leadTdBeyondCountText);
				if (tdBeyondCountText != null) {
					tdBeyondCountText.setText(detailData.getTd_beyond3days_Count());
				}
			} else {
				if (detailData != null) {
					TextView loginIdView = (TextView) findCachedView(ViewIds2.loginIdText);
					if (loginIdView != null) {
						loginIdView.setVisibility(View.GONE);
					}
					((CardView) findCachedView(ViewIds2.userDetailCard)).setVisibility(View.VISIBLE);
					((TextView) findCachedView(ViewIds2.userNameText)).setText(detailData.getUser_name());
					((TextView) findCachedView(ViewIds2.divNameText)).setText(detailData.getDiv_name());
					TextView orgNameView = (TextView) findCachedView(ViewIds2.orgNameText);
					if (orgNameView != null) {
						orgNameView.setText(detailData.getOrg_name());
					}
					TextView phoneNumberView = (TextView) findCachedView(ViewIds2.phoneNumberText);
					if (phoneNumberView != null) {
						phoneNumberView.setText(detailData.getPhone_number());
					}
					TextView userLoginIdView = (TextView) findCachedView(ViewIds2.userLoginIdText);
					if (userLoginIdView != null) {
						userLoginIdView.setText(detailData.getLogin_id());
					}
					TextView missedCountView = (TextView) findCachedView(ViewIds2.missedCountText);
					if (missedCountView != null) {
						missedCountView.setText(detailData.getMissed_activities_Count());
					}
					// In this branch, the buttons contact this person rather than the session
					// user.
					phoneNumber = detailData.getPhone_number();
					leadId = detailData.getLead_id();
					TextView followupCountView = (TextView) findCachedView(ViewIds2.followupCountText);
					if (followupCountView != null) {
						followupCountView.setText(String.valueOf(detailData.getFollowup_count()));
					}
					TextView testDriveCountView = (TextView) findCachedView(ViewIds2.testDriveCountText);
					if (testDriveCountView != null) {
						testDriveCountView.setText(String.valueOf(detailData.getTestdrive_count()));
					}
					TextView tdBeyondCountView = (TextView) findCachedView(ViewIds2.tdBeyondCountText);
					if (tdBeyondCountView != null) {
						tdBeyondCountView.setText(detailData.getTd_beyond3days_Count());
					}
					((TextView) findCachedView(ViewIds2.positionNameText)).setText(detailData.getPosition_name());
				}
			}
		}
		// The request runs after the header is set; click handlers are bound last and read
		// phoneNumber and leadId only when tapped.
		fetchHierarchy();
		bindClickListeners();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Reads the bundle in the same TL-then-CA order that onSaveInstanceState used to write it.
		TlListAdapter tlAdapter = tlListAdapter;
		tlAdapter.restoreInstanceState(savedInstanceState);
		CaListAdapter caAdapter = caListAdapter;
		caAdapter.restoreInstanceState(savedInstanceState);
	}

	/**
	 * Returns the cached view for id i, or else finds it under the fragment's root view and caches
	 * it. A miss or a missing root returns null and caches nothing, so a later call looks it up
	 * again.
	 */
	public View findCachedView(int i) {
		Map<Integer, View> map = this.viewCache3;
		View view = map.get(Integer.valueOf(i));
		if (view == null) {
			View rootView = getView();
			if (rootView != null) {
				view = rootView.findViewById(i);
				if (view != null) {
					map.put(Integer.valueOf(i), view);
				}
			} else {
				view = null;
			}
		}
		return view;
	}

	@Override
	public void onFailure(String message, String errorDetail) {
		// Cleared first so scrolling can request again even if the steps below throw.
		isLoading = false;
		try {
			AppLogger.logWriter.log("lost_response1 " + message);
			DialogHelper.instance.hideProgressDialog();
			((TextView) findCachedView(ViewIds2.noDataText)).setVisibility(View.VISIBLE);
			// A null message throws here; the catch below ends the method, so the default no-data
			// text stays visible.
			if (!message.isEmpty()) {
				((TextView) findCachedView(ViewIds2.noDataText)).setText(message);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Stores the lead id list and hides the progress dialog. It then appends each non-empty side
	 * to its adapter; when both sides are empty it picks a message and returns. Any exception is
	 * caught, which leaves the screen in whatever state it had reached.
	 */
	@Override
	public void onHierarchyLoaded(HierarchyResponse hierarchyResponse) {
		try {
			AppLogger.logWriter.log(new Gson().toJson(hierarchyResponse));
			leadIdList = hierarchyResponse.getLead_id_list();
			DialogHelper.instance.hideProgressDialog();

			if (isLoading) {
				isLoading = false;
			}

			// A no-user status on either side shows the no-user message, even if the other side
			// still has rows to show.
			if (hierarchyResponse.getCA_user_details() != null && hierarchyResponse.getCA_user_details().getUser_status() != null
					&& hierarchyResponse.getCA_user_details().getUser_status().contentEquals(getString(R.string.nouser_found))) {

				showNoUserFound();
			}
			if (hierarchyResponse.getTL_user_details() != null && hierarchyResponse.getTL_user_details().getUser_status() != null
					&& hierarchyResponse.getTL_user_details().getUser_status().contentEquals(getString(R.string.nouser_found))) {

				showNoUserFound();
			}

			// Rows are appended rather than replaced, so each page adds to what earlier responses
			// loaded.
			if (hierarchyResponse.getTL_user_details() != null && hierarchyResponse.getTL_user_details().getUser_details() != null
					&& !hierarchyResponse.getTL_user_details().getUser_details().isEmpty()) {

				((TextView) findCachedView(ViewIds2.tlTitleText)).setVisibility(View.VISIBLE);
				((RecyclerView) findCachedView(ViewIds2.tlRecyclerView)).setVisibility(View.VISIBLE);
				((TextView) findCachedView(ViewIds2.noDataText)).setVisibility(View.GONE);
				TlListAdapter tlAdapter = tlListAdapter;
				tlAdapter.setPageSize(pageSize);
				if (hierarchyResponse.getTL_user_details() != null) {
					ArrayList<DetailData> tlArrayList = hierarchyResponse.getTL_user_details().getUser_details();
					if (tlArrayList != null) {
						TlListAdapter tlItemsAdapter = tlListAdapter;
						tlItemsAdapter.addItems(tlArrayList);
					}
				}
			}
			if (hierarchyResponse.getCA_user_details() != null && hierarchyResponse.getCA_user_details().getUser_details() != null
					&& !hierarchyResponse.getCA_user_details().getUser_details().isEmpty()) {

				((TextView) findCachedView(ViewIds2.caTitleText)).setVisibility(View.VISIBLE);
				((RecyclerView) findCachedView(ViewIds2.caRecyclerView)).setVisibility(View.VISIBLE);
				((TextView) findCachedView(ViewIds2.noDataText)).setVisibility(View.GONE);
				CaListAdapter caAdapter = caListAdapter;
				caAdapter.setPageSize(pageSize);
				// For example, CA rows with lead ids "L1", "", null and names "A", "B", "C" leave
				// a filtered list holding only the first row.
				ArrayList<DetailData> filteredCaList = null;
				CAUserDetails caUserDetails = hierarchyResponse.getCA_user_details();
				if (caUserDetails != null && caUserDetails.getUser_details() != null) {
					filteredCaList = new ArrayList<>();
					// Keeps only entries that have both a lead id and a user name
					for (DetailData caItem : caUserDetails.getUser_details()) {
						if (caItem.getLead_id() != null && caItem.getUser_name() != null
								&& caItem.getLead_id().length() > 0 && caItem.getUser_name().length() > 0) {
							filteredCaList.add(caItem);
						}
					}
				}
				if (filteredCaList != null) {
					CaListAdapter caItemsAdapter = caListAdapter;
					caItemsAdapter.addItems(filteredCaList);
				}
			}
			// Reached only when neither side has rows. Each side that has a status shows either
			// the no-user text or the no-data text, and if neither side has a status the no-data
			// text is shown on its own.
			if ((hierarchyResponse.getCA_user_details() == null || hierarchyResponse.getCA_user_details().getUser_details() == null
					|| hierarchyResponse.getCA_user_details().getUser_details().isEmpty())
					&& (hierarchyResponse.getTL_user_details() == null || hierarchyResponse.getTL_user_details().getUser_details() == null
					|| hierarchyResponse.getTL_user_details().getUser_details().isEmpty())) {

				if (hierarchyResponse.getCA_user_details() != null && hierarchyResponse.getCA_user_details().getUser_status() != null) {
					if (hierarchyResponse.getCA_user_details().getUser_status().contentEquals(getString(R.string.nouser_found))) {
						showNoUserFound();
					} else {
						((TextView) findCachedView(ViewIds2.noDataText)).setVisibility(View.VISIBLE);
					}
				}

				if (hierarchyResponse.getTL_user_details() != null && hierarchyResponse.getTL_user_details().getUser_status() != null) {
					if (hierarchyResponse.getTL_user_details().getUser_status().contentEquals(getString(R.string.nouser_found))) {
						showNoUserFound();
					} else {
						((TextView) findCachedView(ViewIds2.noDataText)).setVisibility(View.VISIBLE);
					}
				}

				if ((hierarchyResponse.getCA_user_details() == null || hierarchyResponse.getCA_user_details().getUser_status() == null)
						&& (hierarchyResponse.getTL_user_details() == null || hierarchyResponse.getTL_user_details().getUser_status() == null)) {
					((TextView) findCachedView(ViewIds2.noDataText)).setVisibility(View.VISIBLE);
				}
				// The coach mark below is offered only when at least one list received rows.
				return;
			}
			FragmentActivity activity = getActivity();
			// Boolean.FALSE.equals holds only for a stored false; a null activity yields null, so
			// the coach mark is skipped.
			if (Boolean.FALSE.equals(activity != null
					? new PreferenceStore(activity).getBoolean("show_coach_marK_missed_details_sm_list") : null)) {
				showCoachMark("show_coach_marK_missed_details_sm_list");
			}

		} catch (Exception ex) {
		}
	}

	@Override
	public HierarchyPresenter getViewModel() {
		return viewModel2;
	}

	/**
	 * The CA list is set up first, then the TL list.
	 */
	public final void setupLists() {
		setupCaList();
		setupTlList();
	}

	public final void setupCaList() {
		layoutManager = new LinearLayoutManager(getActivity());
		RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds2.caRecyclerView);
		LinearLayoutManager linearLayoutManager = layoutManager;
		recyclerView.setLayoutManager(linearLayoutManager);
		FragmentActivity activity = getActivity();
		if (activity != null) {
			// Without an activity no adapter is created, and the setAdapter call below receives
			// null.
			caListAdapter = new CaListAdapter(activity, new CaItemListener(activity, this));
		}
		((RecyclerView) findCachedView(ViewIds2.caRecyclerView)).setAdapter(caListAdapter);
		((RecyclerView) findCachedView(ViewIds2.caRecyclerView)).addOnScrollListener(new PaginationScrollListener(layoutManager) {

			// Both lists read the same isLastPage and isLoading fields, so a request started from
			// either list holds back the other until a callback clears the flag.
			@Override
			public boolean isLastPage() {
				return HierarchyDetailFragment.this.isLastPage;
			}

			@Override
			public boolean isLoading() {
				return HierarchyDetailFragment.this.isLoading;
			}

			@Override
			public void loadMoreItems() {
				// Marked before the request so further scrolling does not queue another;
				// onLeadsLoaded clears it.
				// With pageSize 20, a list of 19 items fetches again and a list of 20 does not.
				if (caListAdapter.getListSize() < pageSize) {
					HierarchyDetailFragment.this.isLoading = true;
					fetchNextPage();
				}
			}
		});
	}

	public final void setupTlList() {
		tlLayoutManager = new LinearLayoutManager(getActivity());
		RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds2.tlRecyclerView);
		LinearLayoutManager linearLayoutManager = tlLayoutManager;
		recyclerView.setLayoutManager(linearLayoutManager);
		FragmentActivity activity = getActivity();
		if (activity != null) {
			tlListAdapter = new TlListAdapter(activity, new TlItemListener(activity, this));
		}
		((RecyclerView) findCachedView(ViewIds2.tlRecyclerView)).setAdapter(tlListAdapter);
		((RecyclerView) findCachedView(ViewIds2.tlRecyclerView)).addOnScrollListener(new PaginationScrollListener(tlLayoutManager) {

			@Override
			public boolean isLastPage() {
				return HierarchyDetailFragment.this.isLastPage;
			}

			@Override
			public boolean isLoading() {
				return HierarchyDetailFragment.this.isLoading;
			}

			@Override
			public void loadMoreItems() {
				// Same size rule as the CA list, measured against the TL adapter.
				if (tlListAdapter.getListSize() < pageSize) {
					HierarchyDetailFragment.this.isLoading = true;
					fetchNextPage();
				}
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws when the host does not implement HierarchyItemListener, so listener is non-null
		// once attachment succeeds.
		if (!(context instanceof HierarchyItemListener)) {
			throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
		}
		listener = ((HierarchyItemListener) context);
	}

	/**
	 * When divisionDetail has a div id, the request uses the session user's login and position
	 * type with that division. Otherwise it uses detailData's own login, position type and div id.
	 * The position id always comes from detailData. If neither case applies, hierarchyRequest
	 * keeps whatever value it already had.
	 */
	public final void fetchHierarchy() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			// With no network, no request is sent: the dialog is hidden and a toast is shown
			// instead.
			if (NetworkUtils.holder.isNetworkAvailable(activity)) {
				DialogHelper.instance.showProgressDialog(activity);

				if ((divisionDetail != null ? divisionDetail.getDiv_id() : null) != null) {
					Data userData = SessionHolder.SESSION.getInstance().getUserData();
					Data userData2 = SessionHolder.SESSION.getInstance().getUserData();
					hierarchyRequest = new HierarchyRequest(
							"com.example.myleadsanalytics"
							, userData != null ? userData.getUser_login_s() : null
							, userData2 != null ? userData2.getPostn_type_cd() : null
							, divisionDetail != null ? divisionDetail.getDiv_id() : null
							, detailData != null ? detailData.getPosition_id() : null
					);
				} else if (detailData != null && detailData.getDiv_id() != null) {
					hierarchyRequest = new HierarchyRequest(
							"com.example.myleadsanalytics"
							, detailData.getLogin_id(), detailData.getPosition_type()
							, detailData.getDiv_id(), detailData.getPosition_id()
					);
				}
				AppLogger.logWriter.log(new Gson().toJson(hierarchyRequest));
				getViewModel().fetchHierarchy(hierarchyRequest);
			} else {
				DialogHelper.instance.hideProgressDialog();
				DialogHelper.instance.showToast(activity, getString(R.string.action_check_network));
			}
		}
	}

	/**
	 * Sends the stored hierarchyRequest again, so it depends on fetchHierarchy having run first.
	 */
	public final void fetchNextPage() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			if (NetworkUtils.holder.isNetworkAvailable(activity)) {
				DialogHelper.instance.showProgressDialog(activity);

				getViewModel().fetchHierarchy(hierarchyRequest);
			} else {
				DialogHelper.instance.hideProgressDialog();
				DialogHelper.instance.showToast(activity, getString(R.string.action_check_network));
			}
		}
	}

	/**
	 * Share, chat, call and email buttons are cast and bound directly, while the message button is
	 * bound only if the layout contains it.
	 */
	public final void bindClickListeners() {
		HierarchyDetailFragment fragment = this;
		((ImageView) findCachedView(ViewIds2.shareButton)).setOnClickListener(view -> onShareClick(fragment, view));
		((ImageView) findCachedView(ViewIds2.chatButton)).setOnClickListener(view -> onChatClick(fragment, view));
		((ImageView) findCachedView(ViewIds2.callButton)).setOnClickListener(view -> onCallClick(fragment, view));
		((ImageView) findCachedView(ViewIds2.emailButton)).setOnClickListener(view -> onEmailClick(fragment, view));
		ImageView messageButton = (ImageView) findCachedView(ViewIds2.messageButton);
		if (messageButton != null) {
			messageButton.setOnClickListener(view -> onMessageClick(fragment, view));
		}
	}

	public final void toggleTlExpand(int i, DetailData detailData) {
		// Flips the flag on the same object the adapter holds, then passes it back with its index
		// so the adapter can update row i.
		detailData.setExpand(!detailData.isExpand());
		TlListAdapter tlAdapter = tlListAdapter;
		tlAdapter.updateItem(i, detailData);
	}

	public final void toggleCaExpand(int i, DetailData detailData) {
		detailData.setExpand(!detailData.isExpand());
		CaListAdapter caAdapter = caListAdapter;
		caAdapter.updateItem(i, detailData);
	}

	/**
	 * Does nothing once the fragment has lost its activity; otherwise it messages the current
	 * phoneNumber.
	 */
	public static final void onMessageClick(HierarchyDetailFragment fragment, View view) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			ContactActions.INSTANCE.sendMessage(activity, fragment.phoneNumber);
		}
	}

	public static final void onEmailClick(HierarchyDetailFragment fragment, View view) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			// The email address comes only from detailData, so it is null on the signed-in user's
			// own screen.
			String emailId = fragment.detailData != null ? fragment.detailData.getEmail_id() : null;
			Data userData = SessionHolder.SESSION.getInstance().getUserData();
			// String.valueOf turns a missing login, position type or division id into the text
			// "null" rather than passing null on.
			String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
			Data userData2 = SessionHolder.SESSION.getInstance().getUserData();
			String positionType = String.valueOf(userData2 != null ? userData2.getPostn_type_cd() : null);
			Data userData3 = SessionHolder.SESSION.getInstance().getUserData();
			ContactActions.INSTANCE.sendEmail(activity, "",
					emailId,
					userLogin,
					positionType,
					fragment.leadId,
					String.valueOf(userData3 != null ? userData3.getDivision_id() : null));
		}
	}

	public static final void onChatClick(HierarchyDetailFragment fragment, View view) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			// The session values are converted with String.valueOf, as in onEmailClick, and the
			// phone and lead id come from the header chosen in onViewCreated.
			Data userData = SessionHolder.SESSION.getInstance().getUserData();
			String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
			Data userData2 = SessionHolder.SESSION.getInstance().getUserData();
			String positionType = String.valueOf(userData2 != null ? userData2.getPostn_type_cd() : null);
			Data userData3 = SessionHolder.SESSION.getInstance().getUserData();
			ContactActions.INSTANCE.openChat(activity, fragment.phoneNumber, userLogin,
					positionType,
					fragment.leadId, String.valueOf(userData3 != null ? userData3.getDivision_id() : null));
		}
	}

	public static final void onCallClick(HierarchyDetailFragment fragment, View view) {
		// Unlike the other handlers, this one does nothing when phoneNumber is null, and it passes
		// the session values through without conversion, so nulls stay null.
		String phoneNumber = fragment.phoneNumber;
		if (phoneNumber != null) {
			FragmentActivity activity = fragment.getActivity();
			if (activity != null) {
				ContactActions contactActions = ContactActions.INSTANCE;
				Data userData = SessionHolder.SESSION.getInstance().getUserData();
				String userLogin = userData != null ? userData.getUser_login_s() : null;
				Data userData2 = SessionHolder.SESSION.getInstance().getUserData();
				String positionType = userData2 != null ? userData2.getPostn_type_cd() : null;
				Data userData3 = SessionHolder.SESSION.getInstance().getUserData();
				contactActions.callContact(activity, phoneNumber, userLogin, positionType,
						fragment.leadId, userData3 != null ? userData3.getDivision_id() : null);
			}
		}
	}

	public static final void onShareClick(HierarchyDetailFragment fragment, View view) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			// Shares the current phoneNumber, with the session login, position type and division
			// converted by String.valueOf.
			Data userData = SessionHolder.SESSION.getInstance().getUserData();
			String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
			Data userData2 = SessionHolder.SESSION.getInstance().getUserData();
			String positionType = String.valueOf(userData2 != null ? userData2.getPostn_type_cd() : null);
			Data userData3 = SessionHolder.SESSION.getInstance().getUserData();
			ContactActions.INSTANCE.shareContact(activity, "", fragment.phoneNumber,
					userLogin,
					positionType,
					fragment.leadId,
					String.valueOf(userData3 != null ? userData3.getDivision_id() : null));
		}
	}

	/**
	 * requireContext throws when the fragment is detached; the calls from onHierarchyLoaded sit
	 * inside its try block.
	 */
	public final void showNoUserFound() {
		((TextView) findCachedView(ViewIds2.noDataText)).setVisibility(View.VISIBLE);
		((TextView) findCachedView(ViewIds2.noDataText)).setText(requireContext().getString(R.string.no_user_found));
	}

	/**
	 * Implemented by the host activity; the item listeners call it for items without products, and
	 * the TL variant also passes the lead id list.
	 */
	public interface HierarchyItemListener {

		void onCaItemSelected(int i, DetailData detailData);

		void onTlItemSelected(int i, DetailData detailData, ArrayList<String> leadIdList);
	}

	public static final class Companion {
		/**
		 * Stores both values as serializable arguments under param1 and param2, which onCreate
		 * reads back; either value may be null.
		 */
		public final HierarchyDetailFragment newInstance(DivisionDetail param1, DetailData param2) {
			HierarchyDetailFragment fragment = new HierarchyDetailFragment();
			Bundle args = new Bundle();
			args.putSerializable("param1", param1);
			args.putSerializable("param2", param2);
			fragment.setArguments(args);
			return fragment;
		}

		public Companion() {
		}

		/**
		 * Ignores the marker and delegates to the no-argument constructor.
		 */
		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, divisionDetail and detailData stay null, and the view falls back to
		// the session user.
		Bundle args = getArguments();
		if (args != null) {
			divisionDetail = ((DivisionDetail) args.getSerializable("param1"));
			detailData = ((DetailData) args.getSerializable("param2"));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops cached views so a recreated layout looks up its children again.
		clearViewCache();
	}
}
