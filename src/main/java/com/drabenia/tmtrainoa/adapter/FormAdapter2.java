/*
 * Binds a list of IrregularBusInfo objects to list rows through the BaseAdapter contract, with one
 * row per element and the position as its id. On the first use of a row, getView inflates
 * form_list_item2 and stores the row's four TextViews in a ViewHolder tag. A recycled row gets its
 * holder back from the tag and has every field rewritten. The adapter reads the caller's list
 * directly, without copying it, so its size and contents are read fresh on each call.
 */
package com.drabenia.tmtrainoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabenia.tmtrainoa.entity.IrregularBusInfo;
import com.drabenia.tmtrainoa.shenzhen.R;

import java.util.List;

public class FormAdapter2 extends BaseAdapter {

    private List<IrregularBusInfo> busInfos;
    private Context mContext;
    private LayoutInflater mInflater = null;

    public FormAdapter2(Context ctx, List<IrregularBusInfo> busInfos) {
        this.busInfos = busInfos;
        mContext = ctx;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if the constructor got a null list; pass an empty list for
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
            // With a null parent, the root layout params of form_list_item2 are not applied.
            convertView = mInflater.inflate(R.layout.form_list_item2, null);
            
            holder.tvDate = (TextView) convertView.findViewById(R.id.form_item_date);
            holder.tvLine = (TextView) convertView.findViewById(R.id.form_item_line);
            holder.tvbusNo = (TextView) convertView.findViewById(R.id.form_item_busNo);
            holder.tvdaleyOrLate = (TextView) convertView.findViewById(R.id.form_item_delayOrLateCount);
            
            // Reuse in the else branch depends on this tag being a ViewHolder.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        


        // Each line looks the element up again by position instead of holding it in a local
        // variable.
        holder.tvDate.setText(busInfos.get(position).getM_DATE());
        holder.tvLine.setText(busInfos.get(position).getLINE_NO());
        holder.tvbusNo.setText(busInfos.get(position).getBUS_NO_CHAR());
        // M_CNT is a float, so string concatenation shows a whole count of 2 as "2.0".
        holder.tvdaleyOrLate.setText(busInfos.get(position).getM_CNT() + "");

        return convertView;

    }

    /**
     * Keeps the four TextViews so findViewById runs only when a row is inflated.
     */
    class ViewHolder {

        TextView tvDate;
        TextView tvLine;
        TextView tvbusNo;
        TextView tvdaleyOrLate;

    }

}
