/*
 * An ArrayAdapter over StrResModel draws that builds each row by hand, reusing convertView when
 * the list view offers one and inflating list_item_str otherwise. Every shown field is set on each
 * call, so a reused row never keeps the previous draw's text or color.
 */
package com.lorvono.star.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvono.star.R;
import com.lorvono.star.models.StrResModel;

import java.util.ArrayList;

/**
 * PlaySline's starline draws: time, result, the countdown PlaySline ticks each second, and
 * whether the draw is open. The list is PlaySline's own, so its changes show on notify.
 */
public class StrChartAdapter extends ArrayAdapter<StrResModel> {

    public StrChartAdapter(ArrayList<StrResModel> data, Context context) {
        super(context, R.layout.list_item_str, data);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.list_item_str, parent, false);
        StrResModel model = getItem(position);
        // Open only when close2 equals "false"; this one flag drives both the status text and its
        // ok or err color.
        boolean open = model.getClose2().equals("false");
        ((TextView) row.findViewById(R.id.mrname)).setText(model.getName());
        ((TextView) row.findViewById(R.id.resultankid)).setText(model.getRes());
        ((TextView) row.findViewById(R.id.rtime1)).setText(model.getRtime());
        TextView status = row.findViewById(R.id.status1);
        status.setText(open ? "OPEN" : "CLOSED");
        status.setTextColor(getContext().getResources().getColor(open ? R.color.ok : R.color.err));
        return row;
    }
}
