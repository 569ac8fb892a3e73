/*
 * Extends the Gali market grid with a picture per row: the parent binds all text and listeners
 * first, then the image view is made visible and Glide loads the market's imgurl into it.
 */
package com.lorvono.star.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lorvono.star.models.HomeResModel;

import java.util.List;

/** PlayGali's second grid: rows as HchartAdapter's, each with the market's picture (imgurl). */
public class HchartAdapter2 extends HchartAdapter {

    public HchartAdapter2(Context context, List<HomeResModel> hislist) {
        super(context, hislist);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.img.setVisibility(View.VISIBLE);
        Glide.with(context).load(hislist.get(position).getImgurl()).into(holder.img);
    }
}
