/*
 * Shows the entries built on the PlayHsangam screen, one DigitModel per row with its type, digit
 * and points, and lets the user delete a row or change its points. A delete removes the model from
 * the list the activity passed in. An edit stores the new points in that same DigitModel, so the
 * activity and the adapter share one set of entries. After each change the adapter calls countTxt
 * on the host. Because the click handlers cast the Context to PlayHsangam, the Context passed in
 * has to be a PlayHsangam.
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
import com.lorvono.star.gactivities.PlayHsangam;
import com.lorvono.star.models.DigitModel;

import java.util.List;

public class GAdapter extends RecyclerView.Adapter<GAdapter.ViewHolder> {
    Context context;
    /**
     * This list belongs to PlayHsangam as well, so a delete here changes the activity's own list.
     */
    List<DigitModel> gamelist;
    public GAdapter(Context context, List<DigitModel> gamelist) {
        this.context = context;
        this.gamelist = gamelist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_rec, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (gamelist != null && gamelist.size() > 0) {
            final DigitModel gameModel = gamelist.get(position);

            holder.gametype.setText(gameModel.getGametype());
            holder.gamedigit.setText(gameModel.getDigit());
            holder.gamepoint.setText(gameModel.getPoints());

            // The position comes from the holder when the click happens. After earlier deletes,
            // the index given to onBindViewHolder may no longer match the row's place in the list.
            holder.gamedel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gamelist.size() > 0) {

                        try {
                            // The entry is removed from the shared list, the host recounts, and
                            // then the RecyclerView animates the removal. Any exception in these
                            // steps is caught and ignored.
                            gamelist.remove(holder.getAbsoluteAdapterPosition());
                            ((PlayHsangam)context).countTxt();
                            notifyItemRemoved(holder.getAbsoluteAdapterPosition());


                        } catch (Exception e) {

                        }
                    }
                }
            });

            // Tapping the points opens a dialog prefilled with the shown value. Because the dialog
            // cannot be cancelled, it stays open until the close button or a valid submit.
            holder.gamepoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setCancelable(false);
                    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dialogView = inflater.inflate(R.layout.gamedit, null);
                    dialogBuilder.setView(dialogView);

                    final EditText point = (EditText) dialogView.findViewById(R.id.point1);

                    point.setText(holder.gamepoint.getText().toString());
                    final  Button selectcn = (Button) dialogView.findViewById(R.id.sendbt1);
                    ImageButton imgbtn = (ImageButton)dialogView.findViewById(R.id.closebt1);

                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    selectcn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The check runs in two steps: an empty field shows "Please Enter
                            // Points", and a parsed value below getMinbid shows the minimum. For
                            // example, with a minbid of 20, "15" is refused and "25" is stored.
                            if (point.getText().toString().equals("")) {
                                point.setError("Please Enter Points");
                            } else if (Integer.parseInt(point.getText().toString()) < gameModel.getMinbid()) {
                                point.setError("Minimum Bid is " + gameModel.getMinbid());
                            } else {
                                // The new points are written to both the view and the model, so
                                // rebinding, which reads getPoints, keeps the edited value.
                                holder.gamepoint.setText(point.getText().toString());
                                gameModel.setPoints(point.getText().toString());
                                alertDialog.cancel();
                                ((PlayHsangam)context).countTxt();
                            }

                        }
                    });
                    imgbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                        }
                    });
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return gamelist.size();
    }

    public  class ViewHolder extends  RecyclerView.ViewHolder{

        TextView gametype, gamedigit, gamepoint;
        ImageView gamedel;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gametype = (TextView)itemView.findViewById(R.id.gametype1);
            gamedigit = (TextView)itemView.findViewById(R.id.gamedigit1);
            gamepoint = (TextView)itemView.findViewById(R.id.gamepoint1);
            gamedel = (ImageView) itemView.findViewById(R.id.gamedel1);

        }
    }
}
