/*
 * Binds one ProfitModel per profit_list_item row, copying its serial number, date, game total and
 * win total unchanged, with no parsing or formatting. The last column joins getPtxt and getPamt
 * with one space. The adapter only reads the list it was given, so rows change when the owner
 * edits that list and notifies.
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
import com.lorvono.star.models.ProfitModel;

import java.util.List;

/**
 * Lists the days of ProfitFragment: number, date, points played, points won and the profit or
 * loss. The list is the fragment's own.
 */
public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.ViewHolder> {

    Context context;
    List<ProfitModel> prolist;

    public ProfitAdapter(Context context, List<ProfitModel> prolist) {
        this.context = context;
        this.prolist = prolist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.profit_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes prolist directly, so the list must not shrink between a notify and the
        // next bind.
        ProfitModel profitModel = prolist.get(position);
        holder.srno.setText(profitModel.getSr_no());
        holder.date.setText(profitModel.getDatet());
        holder.game.setText(profitModel.getTotalgame());
        holder.win.setText(profitModel.getTotalwin());
        // For example, a ptxt of "X" and a pamt of "50" show as "X 50".
        holder.amt.setText(profitModel.getPtxt() + " " + profitModel.getPamt());
    }

    @Override
    public int getItemCount() {
        return prolist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView srno, date, game, win, amt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            srno = itemView.findViewById(R.id.prosr1);
            date = itemView.findViewById(R.id.prodate1);
            game = itemView.findViewById(R.id.progame1);
            win = itemView.findViewById(R.id.prowin1);
            amt = itemView.findViewById(R.id.proamt1);
        }
    }
}
