/*
 * Shows a list of picture URLs in a full-screen dialog as a horizontal pager. A RecyclerView with
 * a snap helper gives one picture per page. Each page is a full-size ImageView that Glide fills
 * from its URL, and a tap on any picture dismisses the dialog.
 */
package com.lm.yuanlingyu.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pictures full screen, one page each; a tap closes.
 */
public class PicturePreview {

    public static void preview(Activity activity, List<String> urls) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        RecyclerView pager = new RecyclerView(activity);
        pager.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper settles each fling on a single page, so the list never rests between two
        // pictures.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(activity);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Each page's click listener closes the whole dialog, which it captures from the
                // enclosing method.
                image.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The holder's item view is the ImageView itself, so the cast holds, and position
                // indexes urls directly.
                Glide.with(activity).load(urls.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        dialog.setContentView(pager);
        dialog.show();
    }
}
