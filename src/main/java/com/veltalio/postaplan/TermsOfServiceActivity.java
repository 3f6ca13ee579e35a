/*
 * Shows the bundled terms-of-service PDF asset with swipe paging, keeps the title showing the
 * current page, and hides the progress bar once the document has loaded. Views are found in
 * onCreate and loading starts in onPostCreate, after they exist; the viewer then calls
 * onPageChanged and loadComplete on this activity.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TermsOfServiceActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener {

    public static final String SAMPLE_FILE = "plans_termsofservice.pdf";
    private PDFView pdfView;
    /**
     * Starting page passed to the viewer; onPageChanged keeps it current.
     */
    private Integer pageNumber = 1;
    private MaterialProgressBar progress = null;

    String pdfName = SAMPLE_FILE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsofservice);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        progress = (MaterialProgressBar) findViewById(R.id.progress);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        display(pdfName);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // For example, page 2 of 5 gives the title "plans_termsofservice.pdf 2 / 5".
        setTitle(String.format("%s %s / %s", pdfName, page, pageCount));
    }


    private void display(String assetFileName) {
        setTitle(assetFileName);

        pdfView.fromAsset(assetFileName)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableSwipe(true)
                .onLoad(this)
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {
        // Hidden when loading completes, so the progress bar is visible only while the PDF loads.
        progress.setVisibility(View.GONE);
    }
}
