/*
 * Binds PoiItem search results to rows. Each row shows up to three sub-POI radio buttons when the
 * item has more than one sub-POI. Once a listener is set, tapping the row forwards the row's
 * PoiItem. Checking a radio button builds a new PoiItem from the matching sub-POI and forwards
 * that instead. The holder's bind runs first and decides the radio group's visibility; the adapter
 * then attaches the radio listener only to visible groups. Any exception during binding is caught
 * and logged, so one bad row leaves the list running.
 */
package com.quaralix.czddsjdj.citylocation.locationpoi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.SubPoiItem;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemSelectPoiBinding;
import com.quaralix.czddsjdj.thridparty.amaplocation.GeoSearchUtil;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.ui.click.DelayClickListener;
import com.zalnonix.utils.LogUtils;

import java.util.List;

/**
 * 搜索地点的adapter
 */

public class SelectLocationPoiAdapter extends BaseRecyclerViewAdapter<PoiItem> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectLocationPoiHolder(parent, R.layout.item_select_poi);
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, final int position) {
        try {
            // Must run before the listener setup, because the visibility check below reads what
            // this bind just set.
            holder.onBaseBindViewHolder(position, data.get(position));
            if (listener != null) {
                ((SelectLocationPoiHolder) holder).binding.poiLayout.setOnClickListener(new DelayClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        // Reads data at the captured position when the click happens, so the item
                        // forwarded is whatever sits at that index then.
                        listener.onClick(v, position, data.get(position));
                    }
                });

                // Hidden groups get no new listener. A reused holder that was shown earlier keeps
                // its old listener, which is harmless because its buttons can't be checked while
                // hidden.
                if(((SelectLocationPoiHolder) holder).binding.subRadioGroup.getVisibility() == View.VISIBLE){
                    ((SelectLocationPoiHolder) holder).binding.subRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            PoiItem poiItem = data.get(position);
                            if(poiItem != null){
                                List<SubPoiItem> subPoiItemList = poiItem.getSubPois();
                                if(EmptyUtils.isNotEmpty(subPoiItemList)){
                                    SubPoiItem subPoiItem = null;
                                    // Maps buttons to list indexes 0, 1 and 2. Only the first
                                    // three sub-POIs are reachable, and the third button is only
                                    // visible when there are at least three.
                                    switch (checkedId){
                                        case R.id.rb_sub_one:
                                            subPoiItem = subPoiItemList.get(0);
                                            break;
                                        case R.id.rb_sub_two:
                                            subPoiItem = subPoiItemList.get(1);
                                            break;
                                        case R.id.rb_sub_three:
                                            subPoiItem = subPoiItemList.get(2);
                                            break;
                                        default:
                                            break;
                                    }
                                    // An unmatched id leaves subPoiItem null, so nothing is
                                    // forwarded.
                                    if(subPoiItem != null){
                                        // The sub-POI keeps its own id, point, title and snippet.
                                        // copyParams then fills in further fields from the parent
                                        // poiItem, and the result is forwarded with the row
                                        // position.
                                        PoiItem mSubPoiItem =
                                                new PoiItem(subPoiItem.getPoiId(),subPoiItem.getLatLonPoint(),subPoiItem.getTitle(),subPoiItem.getSnippet());
                                        GeoSearchUtil.copyParams(mSubPoiItem,poiItem);
                                        listener.onClick(group,position,mSubPoiItem);
                                    }
                                }
                            }
                        }
                    });
                }
            }

        } catch (Exception e) {
            // Swallowing the exception skips listener setup for this row but keeps the list on
            // screen.
            e.printStackTrace();
            LogUtils.i(e.getMessage());
        }
    }

    public class SelectLocationPoiHolder extends BaseRecylerViewHolder<PoiItem, ItemSelectPoiBinding> {

        public SelectLocationPoiHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        protected void onBindViewHolder(int position, PoiItem data) {
            binding.setPoi(data);
            // Needs at least two sub-POIs. With 2, buttons one and two show and three is GONE.
            // With 5, all three show and the last two are ignored.
            if(data != null && EmptyUtils.isNotEmpty(data.getSubPois()) && data.getSubPois().size() > 1){
                binding.subRadioGroup.setVisibility(View.VISIBLE);
                binding.subOneButton.setText(data.getSubPois().get(0).getSubName());
                binding.subTwoButton.setText(data.getSubPois().get(1).getSubName());
                if(data.getSubPois().size() > 2){
                    binding.subThreeButton.setVisibility(View.VISIBLE);
                    binding.subThreeButton.setText(data.getSubPois().get(2).getSubName());
                }else {
                    binding.subThreeButton.setVisibility(View.GONE);
                }
            }else {
                // Null items and items with zero or one sub-POI hide the whole group. As a result
                // the adapter attaches no radio listener to them.
                binding.subRadioGroup.setVisibility(View.GONE);
            }
        }
    }

}
