/*
 * Recycler adapter for the hot-brand grid: each cell is inflated from item_car_hot_brand and binds
 * a brand's logo image and its name.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.car;

import android.content.Context;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemCarHotBrandBinding;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.utils.image.ImageLoaderUtils;

public class HotBrandAdapter extends BaseRecyclerViewAdapter<CarBrandBean> {
    /**
     * Kept only so the image loader has a context when a cell is bound.
     */
    private Context context;

    public HotBrandAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BrandViewHolder(viewGroup, R.layout.item_car_hot_brand);
    }


    /**
     * Inner rather than static so binding can use the adapter's context for the image loader.
     */
    class BrandViewHolder extends BaseRecylerViewHolder<CarBrandBean, ItemCarHotBrandBinding> {

        public BrandViewHolder(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        @Override
        protected void onBindViewHolder(int position, CarBrandBean Bean) {
            // The logo is loaded through ImageLoaderUtils, with ic_placeholder passed as the
            // fallback drawable.
            ImageLoaderUtils.showImageView(context, Bean.getLogo(),
                    R.drawable.ic_placeholder, binding.ivBrand);
            binding.tvBrand.setText(Bean.getName());
        }
    }
}
