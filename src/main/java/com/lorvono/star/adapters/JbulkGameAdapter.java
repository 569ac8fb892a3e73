/*
 * Shows a list of GameModel bets and keeps the owning screen's totals in step with deletes and
 * point edits. Every change to the list or to a point calls countTxt, which picks the owner by
 * mode. For "ODD", "JC", "SP" and "DP" it casts context to that owner, so the context must be the
 * matching activity. The list passed in is changed in place. Point edits go through a dialog that
 * rejects empty input and values under the bet's minbid.
 */
package com.lorvono.star.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.R;
import com.lorvono.star.fragment.JodiEasy;
import com.lorvono.star.fragment.PanaEasy;
import com.lorvono.star.fragment.SingleEasy;
import com.lorvono.star.gactivities.DoublePattiBulk;
import com.lorvono.star.gactivities.JodiBulk;
import com.lorvono.star.gactivities.OddEven;
import com.lorvono.star.gactivities.SinglePattiBulk;
import com.lorvono.star.models.GameModel;

import java.util.List;

/**
 * Lists the bets of the bulk screens and the easy tabs, with delete and a points edit like
 * GameAdapter. The mode tells whose countTxt recounts the totals: "ODD" OddEven, "JC" JodiBulk,
 * "SP" SinglePattiBulk, "DP" DoublePattiBulk (all the context), "SEasy" the easy tab in the
 * 4th parameter (SingleEasy, or JodiEasy or PanaEasy, which extend it; the 5th and 6th go unused).
 */
public class JbulkGameAdapter extends RecyclerView.Adapter<JbulkGameAdapter.ViewHolder> {

    Context context;
    List<GameModel> gamelist;
    /**
     * Chooses whose countTxt runs after each change.
     */
    String mode;
    /**
     * Read only in the "SEasy" branch of countTxt.
     */
    SingleEasy singleEasy;

    public JbulkGameAdapter(Context context, List<GameModel> gamelist, String mode, SingleEasy singleEasy, JodiEasy jodiEasy, PanaEasy panaEasy) {
        this.context = context;
        this.gamelist = gamelist;
        this.mode = mode;
        this.singleEasy = singleEasy;
    }

    /**
     * A mismatched context fails the cast with ClassCastException. A mode outside the five cases
     * recounts nothing.
     */
    private void countTxt() {
        switch (mode) {
            case "ODD":
                ((OddEven) context).countTxt();
                break;
            case "JC":
                ((JodiBulk) context).countTxt();
                break;
            case "SP":
                ((SinglePattiBulk) context).countTxt();
                break;
            case "DP":
                ((DoublePattiBulk) context).countTxt();
                break;
            case "SEasy":
                singleEasy.countTxt();
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_rec, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured for the edit dialog. The delete handler reads the live position instead,
        // because earlier deletions shift rows without rebinding this one.
        final GameModel gameModel = gamelist.get(position);
        holder.gametype.setText(gameModel.getGametype());
        holder.gamedigit.setText(gameModel.getDigit());
        holder.gamepoint.setText(gameModel.getPoint());

        holder.gamedel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal happens before countTxt so the owner counts the shortened list;
                // notifyItemRemoved then animates just this row. NO_POSITION, meaning the holder
                // is no longer bound, is ignored.
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    gamelist.remove(pos);
                    countTxt();
                    notifyItemRemoved(pos);
                }
            }
        });

        holder.gamepoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                // Back and outside taps do not dismiss it; only an accepted value or the close
                // button does.
                dialogBuilder.setCancelable(false);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.gamedit, null);
                dialogBuilder.setView(dialogView);
                EditText point = dialogView.findViewById(R.id.point1);
                point.setText(gameModel.getPoint());
                Button selectcn = dialogView.findViewById(R.id.sendbt1);
                ImageButton imgbtn = dialogView.findViewById(R.id.closebt1);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                selectcn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, with minbid 10, "" and "5" set an error and keep the dialog
                        // open, while "10" is accepted.
                        if (point.getText().toString().equals("")) {
                            point.setError("Please Enter Points");
                        } else if (Integer.parseInt(point.getText().toString()) < gameModel.getMinbid()) {
                            point.setError("Minimum Bid is " + gameModel.getMinbid());
                        } else {
                            // Both the row text and the model are updated, so the row shows the
                            // new points without a rebind, and countTxt runs once the model holds
                            // them.
                            holder.gamepoint.setText(point.getText().toString());
                            gameModel.setPoint(point.getText().toString());
                            alertDialog.cancel();
                            countTxt();
                        }
                    }
                });
                // Closing discards the typed value and leaves the model untouched.
                imgbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return gamelist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView gametype, gamedigit, gamepoint;
        ImageView gamedel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gametype = itemView.findViewById(R.id.gametype1);
            gamedigit = itemView.findViewById(R.id.gamedigit1);
            gamepoint = itemView.findViewById(R.id.gamepoint1);
            gamedel = itemView.findViewById(R.id.gamedel1);
        }
    }
}
