/*
 * Lists result rows built from HomeResModel, each with a name, result text, open time, close time,
 * a play button and a chart button. onBindViewHolder fills the four texts, starts the R.anim.hart
 * animation on the result text and picks the play icon from the model's close2 value. A play tap
 * opens either ShowGames, with the row's id and timing extras, or ChartView. A chart tap opens
 * ChartView with the row's chart address every time. Both click handlers use the HomeResModel
 * captured when the row was bound.
 */
package com.lorvono.star.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.R;
import com.lorvono.star.activities.ChartView;
import com.lorvono.star.gactivities.ShowGames;
import com.lorvono.star.models.HomeResModel;

import java.util.List;

public class CustomHchartAdapter extends RecyclerView.Adapter<CustomHchartAdapter.ViewHolder> {
    Context context;
    /**
     * Rows shown in order; the adapter reads this list directly and never changes it.
     */
    List<HomeResModel> hislist;

    public CustomHchartAdapter(Context context, List<HomeResModel> hislist) {
        this.context = context;
        this.hislist = hislist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (hislist != null && hislist.size() > 0) {
            final HomeResModel homeResModel = hislist.get(position);
            holder.txt.setText(homeResModel.getMrname());
            holder.resank.setText(homeResModel.getResultank());
            holder.optime.setText(homeResModel.getOpentime());
            holder.cltime.setText(homeResModel.getClosetime());

            // The animation is loaded and started again on every bind, so a recycled row replays
            // it each time it scrolls back into view.
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.hart);
            holder.resank.startAnimation(animation);

            // close2 is compared as text: only the exact string "false" counts as open and shows
            // play_icon_1, and any other value, such as "true", shows play_icon_2.
            if (homeResModel.getClose2().equals("false")) {
                holder.playbt.setImageResource(R.drawable.play_icon_1);
            } else {
                holder.playbt.setImageResource(R.drawable.play_icon_2);
            }
            holder.playbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same "false" check guards the click, so a row showing play_icon_2
                    // ignores taps on its play button.
                    if (homeResModel.getClose2().equals("false")) {
                        // "test" users get the chart instead of the game screen
                        if (!homeResModel.getUsr().equals("test")){
                            // ShowGames receives the row id, the open2 value under the "opentime"
                            // key (not getOpentime), the gtime value and the row name.
                            Intent pl = new Intent(context, ShowGames.class);
                            pl.putExtra("id", homeResModel.getId());
                            pl.putExtra("opentime", homeResModel.getOpen2());
                            pl.putExtra("gtime", homeResModel.getGtime());
                            pl.putExtra("mrname",homeResModel.getMrname());
                            context.startActivity(pl);
                        }
                        else {
                            Intent pl = new Intent(context, ChartView.class);
                            // The title gets " CHART" appended, so a row named "ABC" opens a
                            // screen titled "ABC CHART". The extras match those the chart button
                            // sends.
                            pl.putExtra("mrname",homeResModel.getMrname()+" CHART");
                            pl.putExtra("charturl", homeResModel.getCharturl());
                            context.startActivity(pl);
                        }
                    }

                }
            });
            holder.chartbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the chart for any row, open or closed, because this handler has no
                    // close2 check.
                    Intent ch = new Intent(context, ChartView.class);
                    ch.putExtra("mrname",homeResModel.getMrname()+" CHART");
                    ch.putExtra("charturl", homeResModel.getCharturl());
                    context.startActivity(ch);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return hislist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt, resank, optime, cltime;
        ImageView playbt, chartbt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt = (TextView) itemView.findViewById(R.id.mrname);
            resank = (TextView) itemView.findViewById(R.id.resultankid);
            playbt = (ImageView) itemView.findViewById(R.id.playgamebt1);
            chartbt = (ImageView) itemView.findViewById(R.id.chartbt1);
            optime = (TextView) itemView.findViewById(R.id.ltime1);
            cltime = (TextView) itemView.findViewById(R.id.rtime1);
        }
    }
}
