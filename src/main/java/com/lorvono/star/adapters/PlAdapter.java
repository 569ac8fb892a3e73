/*
 * Renders DigitModel bids in the shared list_item_rec row with its delete icon hidden, so no row
 * can be removed here. Each bind copies the model's gametype, digit and points into the row.
 * Nothing is ever written back to the list, and the list is never changed by this adapter.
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
import com.lorvono.star.models.DigitModel;

import java.util.ArrayList;

/**
 * The bids shown for confirmation before they are played (SingleBulk's dialog_sjspdptp_play, and
 * BottomSheetFragment): game, digit and points per row, read only.
 */
public class PlAdapter extends RecyclerView.Adapter<PlAdapter.ViewHolder> {

    Context context;
    ArrayList<DigitModel> list;

    public PlAdapter(Context context, ArrayList<DigitModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_rec, parent, false);
        // Hidden once at inflation; recycled views keep it hidden because bind never touches the
        // icon.
        view.findViewById(R.id.gamedel1).setVisibility(View.GONE);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes the list directly, so its order is the order shown.
        DigitModel digitModel = list.get(position);
        holder.gametype.setText(digitModel.getGametype());
        holder.gamedigit.setText(digitModel.getDigit());
        holder.gamepoint.setText(digitModel.getPoints());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView gametype, gamedigit, gamepoint;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gametype = itemView.findViewById(R.id.gametype1);
            gamedigit = itemView.findViewById(R.id.gamedigit1);
            gamepoint = itemView.findViewById(R.id.gamepoint1);
        }
    }
}
