/*
 * Supplies the views for an indexed, sectioned city list. The indexable list library calls the
 * title methods to inflate and fill each section header with its index text, and calls the content
 * methods to inflate and fill one row per AMapCityEntity. Each row shows the entity's name, or is
 * hidden when the entity or its name is empty.
 */
package com.quaralix.czddsjdj.citylocation.locationcity;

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

public class CityAdapter
        extends IndexableAdapter<AMapCityEntity> {
    /**
     * Created once from the constructor's context and reused for every header and row this adapter
     * inflates.
     */
    private LayoutInflater inflater;

    public CityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // attachToRoot is false so the layout takes its params from the list, while the
        // RecyclerView itself attaches the view.
        View view = inflater.inflate(R.layout.item_select_city_index, parent, false);
        return new CityTitleHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_select_city, parent, false);
        return new CityItemHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((CityTitleHolder) holder).indexView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AMapCityEntity entity) {
        // Rows are recycled, so a row hidden earlier for an empty entity must be made visible
        // again before its text is set. Without that step, a named city landing in a reused hidden
        // row would stay GONE.
        if (EmptyUtils.isNotEmpty(entity) && EmptyUtils.isNotEmpty(entity.getName())) {
            if (((CityItemHolder) holder).cityNameView.getVisibility() != View.VISIBLE) {
                ((CityItemHolder) holder).cityNameView.setVisibility(View.VISIBLE);
            }
            ((CityItemHolder) holder).cityNameView.setText(entity.getName());
        } else {
            ((CityItemHolder) holder).cityNameView.setVisibility(View.GONE);
        }
    }

    private class CityItemHolder
            extends RecyclerView.ViewHolder {
        TextView cityNameView;

        public CityItemHolder(View itemView) {
            super(itemView);
            cityNameView = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    private class CityTitleHolder
            extends RecyclerView.ViewHolder {
        TextView indexView;

        public CityTitleHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
