/*
 * Builds a horizontal strip of filter previews for one image file, where each page inflates a
 * thumbnail, applies the GPU filter for its position in the filter list and labels it with the
 * matching name. The caller supplies the image, the filter list and a listener. Tapping a
 * thumbnail passes that page's filter instance to the listener and moves the selection ring. The
 * selected position and the ring view live in adapter fields shared by all pages, so the ring is
 * redrawn when a page is destroyed and built again. The last filter applied to any page is also
 * kept, and a new page gets its filter set only when its class differs from that one.
 */
package com.veltalio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.Filters.IF1977Filter;
import com.veltalio.Filters.IFAmaroFilter;
import com.veltalio.Filters.IFBrannanFilter;
import com.veltalio.Filters.IFEarlybirdFilter;
import com.veltalio.Filters.IFHefeFilter;
import com.veltalio.Filters.IFHudsonFilter;
import com.veltalio.Filters.IFInkwellFilter;
import com.veltalio.Filters.IFLomoFilter;
import com.veltalio.Filters.IFLordKelvinFilter;
import com.veltalio.Filters.IFNashvilleFilter;
import com.veltalio.Filters.IFRiseFilter;
import com.veltalio.Filters.IFSierraFilter;
import com.veltalio.Filters.IFSutroFilter;
import com.veltalio.Filters.IFToasterFilter;
import com.veltalio.Filters.IFValenciaFilter;
import com.veltalio.Filters.IFWaldenFilter;
import com.veltalio.Filters.IFXprollFilter;
import com.veltalio.listener.OnGpuImageFilterChosenListener;
import com.veltalio.model.FilterList;
import com.veltalio.postaplan.PhotoAddImageFilterActivity;
import com.veltalio.postaplan.R;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.UIUtils;

import java.io.File;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class ImageFilterAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private File imageUri;

    /**
     * Screen width in pixels, read once in the constructor; every thumbnail size is a fraction of
     * it.
     */
    private int mScreenWidth;
    /**
     * Filter most recently handed to a preview by switchFilterTo, shared across all pages rather
     * than kept per page.
     */
    private GPUImageFilter mFilter;
    /**
     * Ring image of the page currently shown as selected; the click handler turns it off before
     * marking the tapped page.
     */
    private ImageView lastSelector;
    private FilterList filterList;
    /**
     * Position whose ring is drawn on when a page is built; starts at 0 and is set to the tapped
     * position on each click.
     */
    private int mSelectedPosition = 0;

    private OnGpuImageFilterChosenListener gpuImageFilterChosenListener;

    /**
     * The context must be an Activity because the screen size probe casts it, and filterList is
     * held by reference.
     */
    public ImageFilterAdapter(Context context, File uri, OnGpuImageFilterChosenListener gpuImageFilterChosenListener,
                              FilterList filterList) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageUri = uri;
        getScreenWidthandHeight();
        this.gpuImageFilterChosenListener = gpuImageFilterChosenListener;
        this.filterList = filterList;
    }

    /**
     * Maps a filter type to a newly constructed filter, so each call gives a separate object. The
     * lookup and tone curve cases load their data from app resources, and the I_ cases pass the
     * context to their constructors. Any type not listed reaches the default, which logs it and
     * throws IllegalStateException.
     */
    private static GPUImageFilter createFilterForType(final Context context, final PhotoAddImageFilterActivity.FilterType type) {

        switch (type) {
            case CONTRAST:
                return new GPUImageContrastFilter(2.0f);
            case NORMAL:
                return new GPUImageFilter();
            case SEPIA:
                return new GPUImageSepiaFilter();
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter amatorka = new GPUImageLookupFilter();
                amatorka.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return amatorka;
            case VIGNETTE:
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                // Vignette centred at (0.5, 0.5) in normalised image coordinates with a black
                // colour, starting at 0.3 and reaching full strength at 0.75.
                return new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case TONE_CURVE:
                GPUImageToneCurveFilter toneFilter = new GPUImageToneCurveFilter();
                // The curve data comes from a raw resource stream that the filter reads before it
                // is returned.
                InputStream is = context.getResources().openRawResource(R.raw.tone_cuver_sample);
                toneFilter.setFromCurveFileInputStream(is);
                return toneFilter;
            case I_1977:
                return new IF1977Filter(context);
            case I_AMARO:
                return new IFAmaroFilter(context);
            case I_BRANNAN:
                return new IFBrannanFilter(context);
            case I_EARLYBIRD:
                return new IFEarlybirdFilter(context);
            case I_HEFE:
                return new IFHefeFilter(context);
            case I_HUDSON:
                return new IFHudsonFilter(context);
            case I_INKWELL:
                return new IFInkwellFilter(context);
            case I_LOMO:
                return new IFLomoFilter(context);
            case I_LORDKELVIN:
                return new IFLordKelvinFilter(context);
            case I_NASHVILLE:
                return new IFNashvilleFilter(context);
            case I_RISE:
                return new IFRiseFilter(context);
            case I_SIERRA:
                return new IFSierraFilter(context);
            case I_SUTRO:
                return new IFSutroFilter(context);
            case I_TOASTER:
                return new IFToasterFilter(context);
            case I_VALENCIA:
                return new IFValenciaFilter(context);
            case I_WALDEN:
                return new IFWaldenFilter(context);
            case I_XPROII:
                return new IFXprollFilter(context);
            default:
                Utility.showLog("filterType" + type);
                throw new IllegalStateException("No filter of that type!");
        }

    }

    /**
     * The adapter keeps the caller's FilterList, so callers change that list in place and then
     * call this to make the pager rebuild its pages.
     */
    public void setList() {
        notifyDataSetChanged();
    }

    private void getScreenWidthandHeight() {
        int widthHeight[] = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, widthHeight);
        mScreenWidth = widthHeight[UIUtils.WIDTH];
    }

    /**
     * Each page takes a quarter of the pager width, so four thumbnails are visible side by side.
     */
    public float getPageWidth(int position) {
        final float nbPages = 4.0f;
        return (1 / nbPages);
    }

    @Override
    public int getCount() {
        // Page count follows the filters list; names needs at least as many entries, since
        // instantiateItem reads both at the same position.
        return filterList.filters.size();
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        View convertView = mLayoutInflater.inflate(
                R.layout.item_photo_filter_add, null);
        final PhotoAddViewHolder viewHolder = new PhotoAddViewHolder(convertView);

        // Sizes are fractions of the screen width. On a 1080-pixel screen the row is
        // round(251.996) = 252 wide and round(191.999) = 192 tall; the selector frame uses both
        // values, and the square preview uses the height for both sides.
        int rowWidth = Math.round((float) (mScreenWidth * 0.23333));
        int rowHeight = Math.round((float) (mScreenWidth * 0.177777));
        Utility.showLog("Adapter width" + rowWidth + " : " + rowHeight);
        RelativeLayout.LayoutParams paramSL = new RelativeLayout.LayoutParams(
                rowWidth, rowHeight);
        paramSL.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewHolder.mShadowSelectorIv
                .setLayoutParams(paramSL);
        RelativeLayout.LayoutParams paramIV = new RelativeLayout.LayoutParams(
                rowHeight, rowHeight);
        paramIV.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewHolder.mGpuImageView.setLayoutParams(paramIV);

        RelativeLayout.LayoutParams paramTV = new RelativeLayout.LayoutParams(
                rowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The name sits below the view with id container_rl in the inflated layout and spans the
        // row width.
        paramTV.addRule(RelativeLayout.BELOW, R.id.container_rl);
        paramTV.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        viewHolder.mFilterNameTv.setLayoutParams(paramTV);
        viewHolder.mFilterNameTv.setGravity(Gravity.CENTER);

        // Spaces are removed everywhere, not just at the ends, so a name such as "Lord Kelvin"
        // shows as "LordKelvin".
        viewHolder.mFilterNameTv.setText(filterList.names.get(position).trim().replace(" ", ""));
        viewHolder.mGpuImageView.setImage(imageUri);


        // A fresh filter is created per page and stored as the preview's tag, so the click handler
        // passes that same instance to the listener.
        GPUImageFilter instance = createFilterForType(mContext, filterList.filters.get(position));
        switchFilterTo(instance, viewHolder.mGpuImageView);
        viewHolder.mGpuImageView.setTag(instance);
        // The selected page (page 0 at start) shows the ring. The click handler uses lastSelector
        // without a null check, so it relies on page 0 being built first.
        if (position == mSelectedPosition) {
            lastSelector = viewHolder.mShadowSelectorIv;
            viewHolder.mShadowSelectorIv.setImageResource(R.drawable.with_ring);
        } else {
            viewHolder.mShadowSelectorIv.setImageResource(R.drawable.without_ring);
        }
        // position is captured from this call, so a tap records this page's own index as the new
        // selection.
        viewHolder.mGpuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastSelector.setImageResource(R.drawable.without_ring);
                GPUImageFilter filter = (GPUImageFilter) v.getTag();
                gpuImageFilterChosenListener.onGpuImageFilterChosenListener(filter);
                viewHolder.mShadowSelectorIv.setImageResource(R.drawable.with_ring);
                lastSelector = viewHolder.mShadowSelectorIv;
                mSelectedPosition = position;
            }
        });


        // The holder is tagged on the page view, and the view itself is returned as the page key
        // that isViewFromObject compares against.
        convertView.setTag(viewHolder);
        ((ViewPager) container).addView(convertView);
        return convertView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes only the view; a rebuilt page at this position gets a new filter from
        // createFilterForType.
        container.removeView((View) object);
    }

    /**
     * Looks up the three child views of one inflated page once, so instantiateItem can size and
     * fill them.
     */
    private class PhotoAddViewHolder {
        private GPUImageView mGpuImageView;
        private ImageView mShadowSelectorIv;
        private TextView mFilterNameTv;

        PhotoAddViewHolder(View convertView) {
            mGpuImageView = (GPUImageView) convertView
                    .findViewById(R.id.image_bck);
            mShadowSelectorIv = (ImageView) convertView
                    .findViewById(R.id.shadow_selectorr_iv);
            mFilterNameTv = (TextView) convertView
                    .findViewById(R.id.filter_name_tv);
        }
    }

    /**
     * Applies the filter only when no filter has been applied yet or its class differs from the
     * last one applied by any page. For example, pages built in the order NORMAL, CONTRAST,
     * CONTRAST give the second CONTRAST preview no setFilter call, since mFilter is already a
     * GPUImageContrastFilter.
     */
    private void switchFilterTo(final GPUImageFilter filter, final GPUImageView v) {
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            v.setFilter(mFilter);
        }
    }
}
