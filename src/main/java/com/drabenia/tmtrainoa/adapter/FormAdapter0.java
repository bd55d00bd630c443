/*
 * Turns a list of Scheduling records into rows for a list widget through the BaseAdapter contract,
 * one row per list element. getView inflates form_list_item0 only when no recycled row is passed
 * in. It keeps that row's five TextViews in a ViewHolder stored as the view's tag, so later calls
 * that reuse the row skip the findViewById lookups. The list is held by reference, not copied, so
 * the caller's later changes to it are read on the next getCount or getView call.
 */
package com.drabenia.tmtrainoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabenia.tmtrainoa.entity.Scheduling;
import com.drabenia.tmtrainoa.shenzhen.R;

import java.util.List;

public class FormAdapter0 extends BaseAdapter {

    private List<Scheduling> schedulings;
    private Context mContext;

    private LayoutInflater mInflater = null;

    public FormAdapter0(Context ctx, List<Scheduling> schedulings) {
        this.schedulings = schedulings;
        mContext = ctx;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor fails here with a NullPointerException, so callers
        // must pass a list, even an empty one.
        return schedulings.size();
    }

    @Override
    public Object getItem(int position) {
        return schedulings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so an item's id changes when elements before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing a null parent means layout params on the root of the item layout are not
            // applied against the list.
            convertView = mInflater.inflate(R.layout.form_list_item0, null);

            holder.tvDate = (TextView) convertView.findViewById(R.id.form_item_date);
            holder.tvLine = (TextView) convertView.findViewById(R.id.form_item_line);
            holder.tvbusNo = (TextView) convertView.findViewById(R.id.form_item_busNo);

            holder.form_item_buwei = (TextView) convertView.findViewById(R.id.form_item_buwei);
            holder.form_item_planned_time = (TextView) convertView.findViewById(R.id.form_item_planned_time);
            // The else branch depends on this tag, so a recycled view must come from this adapter
            // or the cast there fails.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each call, so a recycled row never keeps text from the
        // element it showed before.
        Scheduling scheduling = schedulings.get(position);


        holder.tvDate.setText(scheduling.getPLANEXE_DATE());
        holder.tvLine.setText(scheduling.getLINE_NO());
        holder.tvbusNo.setText(scheduling.getLICENSE_TAG());
        
        // The buwei view shows MOTORCARD_NO and the planned-time view shows FIRST_BUS_TIME.
        holder.form_item_buwei.setText(scheduling.getMOTORCARD_NO());
        holder.form_item_planned_time.setText(scheduling.getFIRST_BUS_TIME());

        return convertView;

    }

    /**
     * Holds the row's TextViews so they are looked up once per inflated row, not once per bind.
     */
    class ViewHolder {

        TextView tvDate;
        TextView tvLine;
        TextView tvbusNo;

        TextView form_item_buwei;
        TextView form_item_planned_time;

    }

}
