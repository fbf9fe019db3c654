/*
 * Builds its whole layout in code: a rounded white card with a title, the content text and a
 * right-aligned row of negative and positive buttons, shown at 85% of the screen width. The title
 * and the negative button start hidden and appear only when given non-empty text, while the
 * positive button always shows. A button with no listener dismisses the dialog itself. Once a
 * listener is set it replaces that behaviour, so the listener must call dismiss if the dialog
 * should close.
 */
package com.velrimex.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A simple alert dialog with a title, content text and negative/positive text buttons. */
public class PureAlertDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView negativeView;
    private final TextView positiveView;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;

    public PureAlertDialog(Context context) {
        super(context);
        // This must come before setContentView, as the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is half the others: 20dp on the sides and top, 10dp at the bottom.
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF333333);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(0xFF333333);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negativeView = createButton(context, density);
        negativeView.setVisibility(View.GONE);
        // The listeners are read at click time, so the setters work even after construction or
        // while the dialog is showing.
        negativeView.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(this);
            } else {
                dismiss();
            }
        });
        buttons.addView(negativeView);
        positiveView = createButton(context, density);
        positiveView.setText("确定");
        positiveView.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(this);
            } else {
                dismiss();
            }
        });
        buttons.addView(positiveView);
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        // A transparent window background lets the rounded corners of the GradientDrawable show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On a screen 1080 pixels wide the dialog is 918 pixels wide, and its height wraps the
        // content.
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView createButton(Context context, float density) {
        TextView button = new TextView(context);
        button.setTextSize(15);
        button.setTextColor(0xFF2196F3);
        int pad = (int) (12 * density);
        button.setPadding(pad, pad, pad, pad);
        button.setClickable(true);
        return button;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
        // Null or empty text hides the title, so it takes no space.
        titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setPositiveText(String text) {
        positiveView.setText(text);
    }

    public void setNegativeText(String text) {
        negativeView.setText(text);
        // The negative button follows the same rule as the title: giving it text is what makes it
        // appear.
        negativeView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setOnPositiveClickListener(OnClickListener listener) {
        positiveListener = listener;
    }

    public void setOnNegativeClickListener(OnClickListener listener) {
        negativeListener = listener;
    }

    public void setOutsideCancelable(boolean cancelable) {
        // Both calls are needed together: false stops both an outside touch and the back key from
        // cancelling the dialog.
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
    }

    public interface OnClickListener {
        void onClick(PureAlertDialog dialog);
    }
}
