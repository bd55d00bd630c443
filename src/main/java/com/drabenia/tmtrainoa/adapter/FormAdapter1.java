/*
 * Fills list rows from a list of BusInfo objects through the BaseAdapter contract, one row per
 * element, with the element's position as its id. getView inflates form_list_item1 only when there
 * is no view to recycle. It caches the row's four TextViews in a ViewHolder set as the view's tag
 * and reads it back on reuse. The list is kept by reference, so later changes by the caller show
 * up on the next call to getCount or getView.
 */
package com.drabenia.tmtrainoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabenia.tmtrainoa.entity.BusInfo;
import com.drabenia.tmtrainoa.shenzhen.R;

import java.util.List;

public class FormAdapter1 extends BaseAdapter {

    private List<BusInfo> busInfos;
    private Context mContext;

    private LayoutInflater mInflater = null;

    public FormAdapter1(Context ctx, List<BusInfo> busInfos) {
        this.busInfos = busInfos;
        mContext = ctx;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list fails here with a NullPointerException, so an empty list is the way to show
        // no rows.
        return busInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return busInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The null parent means layout params on the root of form_list_item1 are ignored.
            convertView = mInflater.inflate(R.layout.form_list_item1, null);
            
            holder.tvDate = (TextView) convertView.findViewById(R.id.form_item_date);
            holder.tvLine = (TextView) convertView.findViewById(R.id.form_item_line);
            holder.tvbusNo = (TextView) convertView.findViewById(R.id.form_item_busNo);
            holder.tvbusCount = (TextView) convertView.findViewById(R.id.form_item_busCount);
            
            // A recycled view is trusted to carry this tag; a view from another source breaks the
            // cast below.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Each setter fetches the element again by position, so all four fields come from the same
        // element only if the list is not changed during the call.
        holder.tvDate.setText(busInfos.get(position).getINPUT_DATE());
        holder.tvLine.setText(busInfos.get(position).getLINE_NO());
        holder.tvbusNo.setText(busInfos.get(position).getBUS_NO_CHAR());
        // TIMES is a float, so appending "" gives Float.toString output: a count of 3 shows as
        // "3.0".
        holder.tvbusCount.setText(busInfos.get(position).getTIMES() + "");



        return convertView;

    }

    /**
     * Cached row views, filled once at inflation and reused on every later bind of that row.
     */
    class ViewHolder {

        TextView tvDate;
        TextView tvLine;
        TextView tvbusNo;
        TextView tvbusCount;

    }

}
