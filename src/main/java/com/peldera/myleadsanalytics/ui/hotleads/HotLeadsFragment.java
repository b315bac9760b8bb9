/*
 * Fetches the signed-in user's hot leads with the stored auth token and lists each one as a
 * two-line row once the reply arrives. The progress view is hidden on either outcome. The count
 * text then shows the number of leads, a no-leads message or the error. Both callbacks return
 * early if the fragment is no longer attached, because they use views and a context.
 */
package com.peldera.myleadsanalytics.ui.hotleads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.hotleads.HotLead;
import com.peldera.myleadsanalytics.data.api.hotleads.HotLeadsResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.ApiCallbackAdapter;
import unnamed.ApiConfig;
import unnamed.DrawerScreensApi;
import unnamed.FragmentHotLeadsNewBinding;

/**
 * The signed-in user's hot leads: name and classification, model and mobile.
 */
public class HotLeadsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        FragmentHotLeadsNewBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_leads_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are looked up once here and captured by the callback, which runs later, after the
        // request completes.
        TextView countText = view.findViewById(R.id.hotLeadsCount);
        View progress = view.findViewById(R.id.hotLeadsProgress);
        ListView list = view.findViewById(R.id.hotLeadsList);
        DrawerScreensApi.create().fetchHotLeads(ApiConfig.instance.getAuthToken())
                .enqueue(new ApiCallbackAdapter<>(new ApiCallback<HotLeadsResponse, ApiError>() {
                    @Override
                    public void onSuccess(HotLeadsResponse response) {
                        // The reply can arrive after the fragment is detached, and requireContext
                        // and getString would then throw.
                        if (!isAdded()) {
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        List<Map<String, String>> rows = new ArrayList<>();
                        // Each lead maps "title" to its name with the classification in brackets,
                        // such as "A (Hot)", and "detail" to its model and mobile joined by a
                        // middle dot.
                        for (HotLead lead : response.getData()) {
                            rows.add(Map.of("title", lead.getCustomer_name() + " (" + lead.getClassification() + ")",
                                    "detail", lead.getModel() + " · " + lead.getMobile()));
                        }
                        list.setAdapter(new SimpleAdapter(requireContext(), rows, android.R.layout.simple_list_item_2,
                                new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
                        // An empty list shows the no-leads string; otherwise the row count is
                        // formatted into hot_leads_count, so 3 rows give that string with 3.
                        countText.setText(rows.isEmpty() ? getString(R.string.hot_leads_none)
                                : getString(R.string.hot_leads_count, rows.size()));
                        countText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        if (!isAdded()) {
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        // The error's detail is preferred. When the detail is empty it falls back
                        // to msg, and String.valueOf turns a null msg into "null".
                        countText.setText(error.getDetail().isEmpty() ? String.valueOf(error.getMsg()) : error.getDetail());
                        countText.setVisibility(View.VISIBLE);
                    }
                }));
    }
}
