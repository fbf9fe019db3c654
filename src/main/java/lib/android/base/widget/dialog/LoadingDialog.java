/*
 * Builds its content in code: a vertical LinearLayout with a rounded white background holds a
 * default ProgressBar above a grey label. The window background is made transparent so only the
 * rounded card shows.
 */
package lib.android.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dialog showing a spinning ProgressBar with a "加载中..." label. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Has to come before setContentView, which Dialog requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 20 scaled by density, e.g. 60 px at density 3; the label gets half of it as a top gap.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar);

        TextView label = new TextView(context);
        label.setText("加载中...");
        // TextView.setTextSize(float) takes scaled pixels, so 14 here follows the user's font
        // scale.
        label.setTextSize(14);
        label.setTextColor(0xFF333333);
        label.setPadding(0, pad / 2, 0, 0);
        root.addView(label);

        setContentView(root);
        // Without a transparent window background, the dialog's default frame would show around
        // the rounded corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
