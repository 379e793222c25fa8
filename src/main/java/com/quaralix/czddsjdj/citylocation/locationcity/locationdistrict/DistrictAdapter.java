/*
 * Supplies the views for an indexed, sectioned district list. The indexable list library calls the
 * title methods to inflate and fill each section header with its index text, and calls the content
 * methods to inflate and fill one row per AMapCityEntity. A row shows the entity's name, or
 * collapses when the entity or its name is empty, so blank entries take up no space in the list.
 */
package com.quaralix.czddsjdj.citylocation.locationcity.locationdistrict;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class DistrictAdapter
        extends IndexableAdapter<AMapCityEntity> {
    /**
     * Created once from the constructor's context and shared by every header and row inflation in
     * this adapter.
     */
    private LayoutInflater inflater;

    public DistrictAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_select_district_index, parent, false);
        return new DistrictTitleHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout's params resolve.
        View view = inflater.inflate(R.layout.item_select_district, parent, false);
        return new DistrictItemHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((DistrictTitleHolder) holder).indexView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AMapCityEntity entity) {
        // Recycled rows may carry GONE from an earlier empty entity, so visibility is restored
        // before the name is set. Otherwise a valid district placed in such a row would stay
        // invisible.
        if (EmptyUtils.isNotEmpty(entity) && EmptyUtils.isNotEmpty(entity.getName())) {
            if (((DistrictItemHolder) holder).districtNameView.getVisibility() != View.VISIBLE) {
                ((DistrictItemHolder) holder).districtNameView.setVisibility(View.VISIBLE);
            }
            ((DistrictItemHolder) holder).districtNameView.setText(entity.getName());
        } else {
            ((DistrictItemHolder) holder).districtNameView.setVisibility(View.GONE);
        }
    }

    private class DistrictItemHolder
            extends RecyclerView.ViewHolder {
        TextView districtNameView;

        public DistrictItemHolder(View itemView) {
            super(itemView);
            districtNameView = (TextView) itemView.findViewById(R.id.tv_district);
        }
    }

    private class DistrictTitleHolder
            extends RecyclerView.ViewHolder {
        TextView indexView;

        public DistrictTitleHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
