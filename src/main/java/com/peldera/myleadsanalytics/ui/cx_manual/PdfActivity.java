/*
 * Downloads the manual from the "url" extra with the auth token, writes the body to a fixed file
 * in the cache directory, and renders it. showPages opens the file with PdfRenderer and adds one
 * ImageView per page to a vertical container, drawing each page into a bitmap as wide as the
 * screen and scaled in height to keep the page's ratio. A failed download or a failed write or
 * render shows a toast.
 */
package com.peldera.myleadsanalytics.ui.cx_manual;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;
import com.peldera.restapicommunicator.models.ApiError;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.ResponseBody;
import unnamed.ActivityPdfBinding;
import unnamed.ApiCallback;
import unnamed.ApiCallbackAdapter;
import unnamed.ApiConfig;
import unnamed.DialogHelper;
import unnamed.DrawerScreensApi;

/**
 * One CX manual (extras "title" and "url"): downloads the PDF and shows its pages one under the
 * other.
 */
public class PdfActivity extends BaseActivity<ActivityPdfBinding, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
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

        DrawerScreensApi.create().downloadPdf(ApiConfig.instance.getAuthToken(), getIntent().getStringExtra("url"))
                .enqueue(new ApiCallbackAdapter<>(new ApiCallback<ResponseBody, ApiError>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        findViewById(R.id.pdfProgress).setVisibility(View.GONE);
                        try {
                            // The file name is fixed, so each opened manual overwrites the
                            // previous one.
                            File file = new File(getCacheDir(), "cx_manual.pdf");
                            // body.bytes() reads the whole body into memory before it is written.
                            Files.write(file.toPath(), body.bytes());
                            // An IOException from showPages lands in the same catch and is shown
                            // as a toast.
                            showPages(file);
                        } catch (IOException e) {
                            DialogHelper.instance.showToast(PdfActivity.this, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        findViewById(R.id.pdfProgress).setVisibility(View.GONE);
                        DialogHelper.instance.showToast(PdfActivity.this,
                                error.getDetail().isEmpty() ? String.valueOf(error.getMsg()) : error.getDetail());
                    }
                }));
    }

    /** Renders every page at the screen's width. */
    private void showPages(File file) throws IOException {
        LinearLayout pages = findViewById(R.id.pdfPages);
        int width = getResources().getDisplayMetrics().widthPixels;
        // try-with-resources closes the renderer after the last page, and the renderer owns and
        // closes the file descriptor it was given.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page closes before the
                // next openPage.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's ratio with integer division: a 1080-pixel screen
                    // and a 612 by 792 page give 1080*792/612 = 1397 pixels.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // render draws only the page content, so the bitmap is filled white first or
                    // empty areas would stay transparent.
                    bitmap.eraseColor(Color.WHITE);
                    // Null clip and transform scale the whole page to fill the bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setImageBitmap(bitmap);
                    // Lets the view take the bitmap's ratio as its own size.
                    image.setAdjustViewBounds(true);
                    // Leaves an 8-pixel gap below each page.
                    image.setPadding(0, 0, 0, 8);
                    pages.addView(image);
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
