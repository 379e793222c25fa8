/*
 * Shows a list of car colours, one row per CarColorBean. Each row inflates item_car_color, draws
 * the bean's colour drawable as a circle into ivColor and puts its label in tvColor. The Context
 * passed to the constructor is held for the image loader, which the row holder reaches through the
 * outer adapter instance.
 */
package com.quaralix.czddsjdj.main.frag.register.common.car.model;

import android.content.Context;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemCarColorBinding;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarColorBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.utils.image.ImageLoaderUtils;

public class CarColorAdapter extends BaseRecyclerViewAdapter<CarColorBean>{

    /**
     * Kept only for the ImageLoaderUtils call made while binding each row.
     */
    private Context context;

    public CarColorAdapter(Context context){
        this.context = context;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(parent, R.layout.item_car_color);
    }

    class ColorViewHolder extends BaseRecylerViewHolder<CarColorBean,ItemCarColorBinding>{

        public ColorViewHolder(ViewGroup parent,int layoutResId) {
            super(parent,layoutResId);
        }

        @Override
        protected void onBindViewHolder(int position, CarColorBean bean) {
            ImageLoaderUtils.showImageViewToCircle(CarColorAdapter.this.context,bean.getColorRes(),
                    R.drawable.ic_color_circle_twelve_white,binding.ivColor);
            binding.tvColor.setText(bean.getColorText());
        }
    }
}
