/*
 * Shows a horizontal or vertical run of banner images, one per BannerModel, and opens a banner's
 * link with the system when it is tapped. onCreateViewHolder inflates banner_item, and the
 * ViewHolder keeps its ImageView and the surrounding RelativeLayout. onBindViewHolder loads the
 * image with Glide and attaches the click handler to the layout. The constructor stores the given
 * list reference as is, so the adapter reads whatever that list holds when it binds.
 */
package com.lorvono.star.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvono.star.R;
import com.lorvono.star.models.BannerModel;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {
    /**
     * Used to inflate rows, to give Glide its lifecycle source and to start the view intent from a
     * click.
     */
    Context context;
    List<BannerModel> imglist;

    public BannerAdapter(Context context, List<BannerModel> imglist) {
        this.context = context;
        this.imglist = imglist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (imglist != null && imglist.size() > 0) {
            final BannerModel bannerModel = imglist.get(position);
            // The model's image name is appended to a fixed base path, so a value like "a.jpg"
            // becomes the base path followed by "a.jpg", which Glide then fetches.
            String link="https://images.example/ion3/banner_img/"+bannerModel.getImg();
            Glide.with(context)
                    .load(link)
                    .into(holder.bannerimg);

            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty link makes the banner display-only, so the tap does nothing; any
                    // other value is parsed as a URI and sent with ACTION_VIEW so the system picks
                    // an app to open it.
                    if (!bannerModel.getLink().equals("")){
                        Uri uri = Uri.parse(bannerModel.getLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list given to the constructor, so adding to or
        // removing from that list changes what the RecyclerView shows once it is notified.
        return imglist.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {

        ImageView bannerimg;
        RelativeLayout rl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerimg = (ImageView)itemView.findViewById(R.id.imageView);
            rl =(RelativeLayout)itemView.findViewById(R.id.banner_rel);
        }
    }
}
