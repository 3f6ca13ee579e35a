/*
 * Renders no page, only a white view whose page number swipes change, unlike the real PDFView,
 * which draws the document.
 */
package com.joanzapata.pdfview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for joanzapata's PDFView (a PDF renderer). It does not render: it opens the PDF asset,
 * counts its pages (the "/Type /Page" objects), goes to the default page and reports page and
 * count to the listeners. With swipe enabled, a horizontal swipe goes to the next or previous page.
 */
public class PDFView extends View {

    /**
     * Pages are found only by this text match, so a page object stored inside a compressed object
     * stream does not match and such a file counts fewer pages than it has.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");

    private final int touchSlop;
    private int pageCount;
    private int page;
    private boolean swipeEnabled;
    private OnPageChangeListener onPageChangeListener;
    private float downX;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.WHITE);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage = 1;
        private boolean swipe;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            swipe = enableSwipe;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        /**
         * Throws when the asset cannot be read.
         */
        public void load() {
            byte[] pdf;
            try {
                pdf = read(getContext().getAssets().open(assetName));
            } catch (IOException e) {
                throw new IllegalArgumentException("Cannot open PDF asset " + assetName, e);
            }
            pageCount = countPages(pdf);
            swipeEnabled = swipe;
            onPageChangeListener = pageChangeListener;
            showPage(Math.max(1, Math.min(defaultPage, pageCount)));
            if (loadCompleteListener != null) {
                loadCompleteListener.loadComplete(pageCount);
            }
        }
    }

    private void showPage(int newPage) {
        page = newPage;
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (dx < -touchSlop && page < pageCount) {
                showPage(page + 1);
            } else if (dx > touchSlop && page > 1) {
                showPage(page - 1);
            }
        }
        return true;
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static int countPages(byte[] pdf) {
        int count = 0;
        Matcher matcher = PAGE.matcher(new String(pdf, LATIN_1));
        while (matcher.find()) {
            count++;
        }
        return count;
    }
}
