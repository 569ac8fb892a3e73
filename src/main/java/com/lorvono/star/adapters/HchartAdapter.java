/*
 * Binds one HomeResModel market per row and decides per row whether play can launch a game. A
 * market counts as open only when getClose2 is exactly "false"; the play label and the click
 * handler share that one flag, computed at bind time. Chart clicks pass the market name with "
 * CHART" and its chart URL to ChartView as extras. HchartAdapter2 reuses this binding and adds the
 * picture, which is why the fields and img have package access.
 */
package com.lorvono.star.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.R;
import com.lorvono.star.activities.ChartView;
import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.activities.PlayGame2;
import com.lorvono.star.models.HomeResModel;

import java.util.List;

/**
 * PlayGali's first grid of Gali/Disawar markets: name, the two results (res and res2), time, a
 * chart button (ChartView) and a play button, which opens PlayGame2 while the market is open.
 */
public class HchartAdapter extends RecyclerView.Adapter<HchartAdapter.ViewHolder> {
    Context context;
    /**
     * The markets in display order; each position indexes it directly.
     */
    List<HomeResModel> hislist;

    public HchartAdapter(Context context, List<HomeResModel> hislist) {
        this.context = context;
        this.hislist = hislist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_gali, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomeResModel homeResModel = hislist.get(position);
        holder.txt.setText(homeResModel.getMrname());
        holder.resank.setText(homeResModel.getResultank());
        holder.res2.setText(homeResModel.getRes2());
        holder.optime.setText(homeResModel.getOpentime());
        // Any other value, such as "true", shows CLOSED and turns play taps into no-ops.
        final boolean open = homeResModel.getClose2().equals("false");
        holder.playbt.setText(open ? "PLAY" : "CLOSED");
        holder.playbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed rows keep a listener but ignore the tap; the flag is captured at bind
                // time, so a change of state shows only after a rebind.
                if (open) {
                    // Opens PlayGame2 for this market, passing the JODI name and the JC code.
                    PlayGame.open(context, PlayGame2.class, homeResModel, "JODI", "JC");
                }
            }
        });
        holder.chartbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ch = new Intent(context, ChartView.class);
                // The title extra is the market name followed by " CHART".
                ch.putExtra("mrname", homeResModel.getMrname() + " CHART");
                ch.putExtra("charturl", homeResModel.getCharturl());
                context.startActivity(ch);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hislist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt, resank, res2, optime, playbt, chartbt;
        /**
         * Bound only by HchartAdapter2; this class leaves it as the layout inflates it.
         */
        ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.mrname);
            resank = itemView.findViewById(R.id.resultankid);
            res2 = itemView.findViewById(R.id.res2);
            optime = itemView.findViewById(R.id.ltime1);
            playbt = itemView.findViewById(R.id.playgamebt1);
            chartbt = itemView.findViewById(R.id.chartbt1);
            img = itemView.findViewById(R.id.mrimg);
        }
    }
}
