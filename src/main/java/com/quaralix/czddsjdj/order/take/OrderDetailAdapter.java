/*
 * Renders order detail rows in a list, where each TakeOrderDetailBean's type number picks both the
 * row layout and its styling. getItemViewType returns that type as is, so onCreateViewHolder can
 * map type 8 to a divider line, type 9 to a blank row and every other type to a detail row. The
 * detail holder binds the bean into its layout and then sets an icon, and for some types a title
 * color or size, from a switch on the same number.
 */
package com.quaralix.czddsjdj.order.take;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemEmptyBinding;
import com.quaralix.czddsjdj.binding.ItemLineBinding;
import com.quaralix.czddsjdj.binding.NewOrderBinding;
import com.quaralix.czddsjdj.order.bean.TakeOrderDetailBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.image.ImageLoaderUtils;

/*
订单详情 adapter
 */
public class OrderDetailAdapter extends BaseRecyclerViewAdapter<TakeOrderDetailBean> {

    /**
     * Context handed to ImageLoaderUtils when each row's icon is loaded; it is set only once, in
     * the constructor.
     */
    private Activity activity;

    public OrderDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type is the view type, so the numbers used by onCreateViewHolder and by
        // the detail holder's switch must stay in step with the types the beans carry.
        return getData().get(position).getType();
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecylerViewHolder holder;
        switch (viewType) {
            case 8:
                holder = new LineHolder(parent, R.layout.item_line);
                break;
            case 9:
                holder = new EmptyHolder(parent, R.layout.item_empty);
                break;
            // Any type other than 8 or 9, including ones the detail holder's switch does not list,
            // gets a detail row.
            default:
                holder = new OrderDetailHolder(parent, R.layout.item_new_order);
                break;

        }
        return holder;
    }

    /*
    订单详情 ViewHolder
     */
    public class OrderDetailHolder extends BaseRecylerViewHolder<TakeOrderDetailBean, NewOrderBinding> {

        public OrderDetailHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(int position, TakeOrderDetailBean bean) {
            // The bean is bound first so the layout fills its texts for every type; the switch
            // below only adds type-specific styling, and a type not listed there keeps the
            // layout's default icon, color and size.
            binding.setBean(bean);
            switch (bean.getType()) {
                // Types 1 and 2 use their own start and end colors, while types 3 and 4 set the
                // title to plain black.
                case 1://上车地点
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_start_small, R.drawable.ic_start_small, binding.ivIcon);
                    binding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_traver_start));
                    break;
                case 2://下车地点
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_end_small, R.drawable.ic_end_small, binding.ivIcon);
                    binding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_traver_end));
                    break;
                case 3://上车点
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_point_shangche, R.drawable.ic_point_shangche, binding.ivIcon);
                    binding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_text_black));
                    break;
                case 4://下车点
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_point_xiache, R.drawable.ic_point_xiache, binding.ivIcon);
                    binding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_text_black));
                    break;
                // Types 5 and 10 to 13 change only the icon; the title keeps its layout color and
                // size.
                case 5://途径点
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_point_way, R.drawable.ic_point_way, binding.ivIcon);
                    break;
                // Types 6 and 7 shrink the title to 12, with the unit given explicitly as sp.
                case 6://加价
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_add_amount, R.drawable.ic_add_amount, binding.ivIcon);
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    break;
                case 7://备注
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_msg_left_bottom, R.drawable.ic_msg_left_bottom, binding.ivIcon);
                    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    break;
                case 10://乘客行程
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_route_zx, R.drawable.ic_route_zx, binding.ivIcon);
                    break;
                case 11://站牌
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_station, R.drawable.ic_station, binding.ivIcon);
                    break;
                case 12://乘车人数
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_people, R.drawable.ic_people, binding.ivIcon);
                    break;
                case 13://总金额
                    ImageLoaderUtils.showImageView(activity, R.drawable.ic_amount, R.drawable.ic_amount, binding.ivIcon);
                    break;
            }
        }
    }

    /*
    线 ViewHolder
     */
    public class LineHolder extends BaseRecylerViewHolder<TakeOrderDetailBean, ItemLineBinding> {

        public LineHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * A divider row carries no data, so nothing is bound.
         */
        @Override
        protected void onBindViewHolder(int position, TakeOrderDetailBean bean) {

        }
    }

    /*
    空 ViewHolder
     */
    public class EmptyHolder extends BaseRecylerViewHolder<TakeOrderDetailBean, ItemEmptyBinding> {

        public EmptyHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Nothing to bind for a blank row.
         */
        @Override
        protected void onBindViewHolder(int position, TakeOrderDetailBean bean) {

        }
    }
}
