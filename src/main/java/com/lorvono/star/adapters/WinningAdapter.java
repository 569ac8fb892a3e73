/*
 * Turns each WinningModel in the given list into one winning_list_item row. onCreateViewHolder
 * inflates a row, ViewHolder finds its four TextViews once, and onBindViewHolder fills them from
 * the model at that position. The adapter holds a reference to the list, not a copy, and
 * getItemCount reads its size on every call, so whoever changes the list must notify the adapter.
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
import com.lorvono.star.models.WinningModel;

import java.util.List;

/**
 * Lists the winning bids of WinningFragment: market, points won, the bid and its time. The list is
 * the fragment's own, so refilling it and notifying refreshes the rows.
 */
public class WinningAdapter extends RecyclerView.Adapter<WinningAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    Context context;
    List<WinningModel> winlist;

    public WinningAdapter(Context context, List<WinningModel> winlist) {
        this.context = context;
        this.winlist = winlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.winning_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WinningModel winningModel = winlist.get(position);
        holder.market.setText(winningModel.getMarket());
        holder.point.setText(winningModel.getPoint());
        holder.part.setText(winningModel.getPart());
        // The time text is the datetime, two spaces, a '#' and the ticket id, so a tickid of 42
        // ends the text with "  #42".
        holder.time.setText(winningModel.getDatetime() + "  #" + winningModel.getTickid());
    }

    @Override
    public int getItemCount() {
        return winlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView market, point, part, time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            market = itemView.findViewById(R.id.winmarket1);
            point = itemView.findViewById(R.id.winpoint1);
            part = itemView.findViewById(R.id.winpart1);
            time = itemView.findViewById(R.id.wintime1);
        }
    }
}
