/*
 * Lists the manuals by title: onCreate sets up the toolbar, then fetches the manuals with the
 * stored auth token and fills a simple list when the call returns. The click listener indexes the
 * same manuals list the titles were built from, so position n opens the n-th manual in PdfActivity
 * with its "title" and "url" extras. On failure the progress view is hidden and the error text is
 * shown in the empty view.
 */
package com.peldera.myleadsanalytics.ui.cx_manual;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.cx_manual.CxManual;
import com.peldera.myleadsanalytics.data.api.cx_manual.CxManualResponse;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCxmanualBinding;
import unnamed.ApiCallback;
import unnamed.ApiCallbackAdapter;
import unnamed.ApiConfig;
import unnamed.DrawerScreensApi;

/**
 * The drawer's "CX Manual": the customer-experience manuals for the user's role; a tap opens the
 * manual's PDF in PdfActivity.
 */
public class CXManualActivity extends BaseActivity<ActivityCxmanualBinding, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_cxmanual;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView emptyText = findViewById(R.id.cxManualEmpty);
        View progress = findViewById(R.id.cxManualProgress);
        ListView list = findViewById(R.id.cxManualList);
        // The call is asynchronous, so the callbacks capture these effectively final views and
        // update them when it returns.
        DrawerScreensApi.create().fetchCxManuals(ApiConfig.instance.getAuthToken())
                .enqueue(new ApiCallbackAdapter<>(new ApiCallback<CxManualResponse, ApiError>() {
                    @Override
                    public void onSuccess(CxManualResponse response) {
                        progress.setVisibility(View.GONE);
                        List<CxManual> manuals = response.getData();
                        List<String> titles = new ArrayList<>();
                        // Titles are added in list order, which keeps each list position lined up
                        // with its manual.
                        for (CxManual manual : manuals) {
                            titles.add(manual.getTitle());
                        }
                        list.setAdapter(new ArrayAdapter<>(CXManualActivity.this, android.R.layout.simple_list_item_1, titles));
                        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                                new Intent(CXManualActivity.this, PdfActivity.class)
                                        .putExtra("title", manuals.get(position).getTitle())
                                        .putExtra("url", manuals.get(position).getUrl())));
                        // With no manuals the list has no rows and the empty text shows instead.
                        emptyText.setVisibility(manuals.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        progress.setVisibility(View.GONE);
                        // Falls back to the message when the detail is empty: a detail of "" with
                        // the message "Timeout" shows "Timeout", and a null message shows the text
                        // null.
                        emptyText.setText(error.getDetail().isEmpty() ? String.valueOf(error.getMsg()) : error.getDetail());
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen and returns true to mark the event handled.
        finish();
        return true;
    }
}
