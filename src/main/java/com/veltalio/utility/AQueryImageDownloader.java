/*
 * Hides any progress bar passed in, then has AQuery load the URL into the given ImageView with a
 * round value of 1000 and both file and memory caching. Finally it sets the view's background to
 * the transparent color resource.
 */
package com.veltalio.utility;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.veltalio.postaplan.R;

public class AQueryImageDownloader {

    public static void loadCircularImage(final ImageView iv, ProgressBar progress, String mUrl, Context mcContext) {
        if (progress != null)
       progress.setVisibility(View.GONE);

        AQuery aQuery = new AQuery(mcContext);
        ImageOptions options = new ImageOptions();
        options.round = 1000;
        options.fileCache = true;
        options.memCache = true;

        aQuery.id(iv).progress(R.id.progress).image(mUrl, options);
        iv.setBackgroundColor(mcContext.getResources().getColor(R.color.Transparent));
    }
}
