/*
 * Binds one ReferModel per refer_list_item row: its title, its datetime and its point value with a
 * unit appended. The adapter only reads the list it was given and never changes it.
 */
package com.lorvono.star.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.R;
import com.lorvono.star.models.ReferModel;

import java.util.List;

/**
 * Lists the users referred, as ReferFragment fetched them: who, when, and the points earned from
 * them. The list is the fragment's own.
 */
public class ReferAdapter extends RecyclerView.Adapter<ReferAdapter.ViewHolder> {

    Context context;
    List<ReferModel> reflist;

    public ReferAdapter(Context context, List<ReferModel> reflist) {
        this.context = context;
        this.reflist = reflist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.refer_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes reflist directly, so rows appear in the list's order.
        ReferModel referModel = reflist.get(position);
        holder.title.setText(referModel.getTitle());
        holder.time.setText(referModel.getDatetime());
        // A point value of 20 shows as "20 Points".
        holder.point.setText(referModel.getPoint() + " Points");
    }

    @Override
    public int getItemCount() {
        return reflist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, time, point;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.reftitle1);
            time = itemView.findViewById(R.id.reftime1);
            point = itemView.findViewById(R.id.refpoint1);
        }
    }
}
