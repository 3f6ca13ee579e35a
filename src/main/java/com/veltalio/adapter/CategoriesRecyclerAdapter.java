/*
 * Backs a RecyclerView of category chips, each showing an icon and a name and highlighted when its
 * ID matches the selected category ID. The first category is selected at construction, and
 * changeSelectedItem moves the selection and rebinds every row. Every chip's RippleView carries
 * its CategoryModel as a tag and shares one click listener, so that listener can read which
 * category was tapped. getSelectedPosition maps the selected ID back to an index.
 */
package com.veltalio.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.model.CategoryModel;
import com.veltalio.postaplan.R;

import java.util.ArrayList;
import java.util.List;

public class CategoriesRecyclerAdapter extends RecyclerView.Adapter<CategoriesRecyclerAdapter.ViewHolder> {

    /**
     * Starts empty so a null dataIn still gives a usable, zero-length adapter. A non-null list is
     * kept by reference, not copied.
     */
    private List<CategoryModel> data = new ArrayList<>();
    private Context context;
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener listener = null;
    /**
     * Compared against each category ID by content; the empty default matches no item until data
     * is given.
     */
    private String selected = "";

    public CategoriesRecyclerAdapter(Context context, View.OnClickListener catListener, List<CategoryModel> dataIn) {
        this.context = context;
        this.listener = catListener;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (dataIn != null) {
            this.data = dataIn;
            if(this.data.size() > 0)
            {
                this.selected = this.data.get(0).getCategoryID();
            }
        }
    }

    public void changeSelectedItem(String categoryIDIn) {
        Log.e("Category change",categoryIDIn);
        this.selected = categoryIDIn;
        this.notifyDataSetChanged();
    }

    /**
     * A linear scan by category ID. It also returns 0 when nothing matches, so a missing selection
     * cannot be told apart from the first item.
     */
    public int getSelectedPosition() {
        int pos = 0;
        for(CategoryModel temp : this.data) {
            if(temp.getCategoryID().contentEquals(this.selected))
            {
                return pos;
            }
            pos += 1;
        }
        return 0 ;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryModel itemData = this.data.get(position);
        {
            CategoryModel catModel = itemData;

            // Rows are recycled, so each bind first resets to the unselected background and colour
            // before the selected one may be applied.
            holder.tvTitle.setBackgroundResource(R.drawable.bg_text);
            holder.tvTitle.setTextColor(ContextCompat.getColor(this.context, R.color.cat_normal));
            holder.tvTitle.setBackgroundResource(R.drawable.bg_text_unselected);

            if (catModel.getCategoryID() != null) {
                if (catModel.getCategoryID().contentEquals(this.selected)) {
                    holder.tvTitle.setBackgroundResource(R.drawable.bg_text_selected);
                    holder.tvTitle.setTextColor(ContextCompat.getColor(this.context, R.color.cat_selected));
                }
            }

            holder.tvTitle.invalidate();

            // Records the bound position on the model itself, so whoever reads the tag in the
            // click listener also gets the position.
            catModel.setPositionSelected(position);
            holder.tvTitle.setText(catModel.getName());
            this.setImage(holder.icon, catModel, position);
            holder.rippleView.setTag(catModel);
            holder.rippleView.setOnClickListener(this.listener);
        }
    }

    /**
     * A non-empty bordered icon URL is loaded remotely. Otherwise the model's icon resource is
     * used, except position 0, which always shows the fixed "all" icon.
     */
    private void setImage(ImageView imageView, CategoryModel categoryModel, int position) {
        if (categoryModel.getBorderedIconUrl() != null && !categoryModel.getBorderedIconUrl().equals("")) {
            String url = categoryModel.getBorderedIconUrl();
            RequestOptions requestOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_cat_placeholder)
                    .error(R.drawable.ic_cat_placeholder);
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .into(imageView);
        } else {
            int categoryResource = categoryModel.getIconResource();
            if (position == 0) {
                categoryResource = R.drawable.ic_cat_all_fixed;
            }
            Glide.with(context)
                    .load(categoryResource)
                    .into(imageView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not used.
        View convertView = this.mLayoutInflater.inflate(R.layout.item_hcategory, parent, false);
        return new ViewHolder(convertView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView tvTitle;
        private RippleView rippleView;


        public ViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.ivIcon);
            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.rippleView = (RippleView) view.findViewById(R.id.ripple_view);
        }
    }
}
