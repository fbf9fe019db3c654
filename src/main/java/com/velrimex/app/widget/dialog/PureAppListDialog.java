/*
 * Queries the package manager once, in the constructor, for every activity in the launcher
 * category. It turns each into an AppInfo and sorts them by label with the default locale's
 * Collator. A RecyclerView shows the labels in that fixed order, and tapping a row passes the
 * matching AppInfo to the selection listener. The list is never refreshed while the dialog exists,
 * so apps installed later appear only in a new dialog.
 */
package com.velrimex.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrimex.app.widget.model.AppInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A dialog listing the launchable apps by name, with a reset button under the list. */
public class PureAppListDialog extends Dialog {

    /**
     * Filled only in the constructor and read by the inner adapter by position, so each row
     * position maps directly to an entry.
     */
    private final List<AppInfo> apps = new ArrayList<>();
    private final TextView resetView;
    private OnResetClickListener resetListener;
    private OnAppSelectedListener selectedListener;

    public PureAppListDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;

        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // There is one entry per launcher activity, so an app with two launcher activities appears
        // twice with the same package.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            apps.add(new AppInfo(String.valueOf(info.loadLabel(pm)),
                    info.activityInfo.packageName, info.activityInfo.name));
        }
        Collator collator = Collator.getInstance();
        // Collator orders labels by the locale's rules rather than by raw character codes.
        Collections.sort(apps, (a, b) -> collator.compare(a.name, b.name));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new AppAdapter(density));
        // Zero height with weight 1 lets the list take all the height left over after the reset
        // button.
        root.addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        resetView = new TextView(context);
        resetView.setTextSize(15);
        resetView.setTextColor(0xFF2196F3);
        resetView.setGravity(Gravity.CENTER);
        int pad = (int) (14 * density);
        resetView.setPadding(pad, pad, pad, pad);
        resetView.setClickable(true);
        resetView.setText("重置");
        // The reset listener is read at click time. With none set, tapping reset just closes the
        // dialog.
        resetView.setOnClickListener(v -> {
            if (resetListener != null) {
                resetListener.onClick(this);
            } else {
                dismiss();
            }
        });
        root.addView(resetView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window has a fixed size: on a 1080×1920 screen it is 918 by 1344 pixels, so long
        // lists scroll inside it.
        window.setLayout((int) (metrics.widthPixels * 0.85f), (int) (metrics.heightPixels * 0.7f));
    }

    public void setResetText(String text) {
        resetView.setText(text);
    }

    public void setOnResetClickListener(OnResetClickListener listener) {
        resetListener = listener;
    }

    public void setOnAppSelectedListener(OnAppSelectedListener listener) {
        selectedListener = listener;
    }

    public interface OnResetClickListener {
        void onClick(PureAppListDialog dialog);
    }

    public interface OnAppSelectedListener {
        void onAppSelected(PureAppListDialog dialog, AppInfo appInfo);
    }

    /**
     * An inner class, so it can read apps and selectedListener from the dialog directly.
     */
    private class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int pad;

        AppAdapter(float density) {
            pad = (int) (16 * density);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setTextSize(16);
            row.setTextColor(0xFF333333);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            row.setOnClickListener(v -> {
                // The position is read at click time, not captured at bind time, so a recycled row
                // reports the app it currently shows. NO_POSITION during layout changes is
                // ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && selectedListener != null) {
                    // With no listener set, taps do nothing and the dialog stays open.
                    selectedListener.onAppSelected(PureAppListDialog.this, apps.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(apps.get(position).name);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
