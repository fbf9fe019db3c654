/*
 * createCaptureCard builds a white CardView holding one vertical LinearLayout padded by 16 dp.
 * findContentLayout returns that layout so callers can add rows before the card is rendered.
 */
package pure.weather.core.support;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import lib.android.base.core.utils.common.DimenUtils;

/**
 * Builds the white card that shared images are drawn from.
 */
public class ViewCaptureUtils {

    public static CardView createCaptureCard(Context context) {
        CardView cardView = new CardView(context);
        cardView.setCardBackgroundColor(Color.WHITE);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) DimenUtils.dpToPx(16);
        contentLayout.setPadding(padding, padding, padding, padding);
        cardView.addView(contentLayout);
        return cardView;
    }

    public static LinearLayout findContentLayout(CardView cardView) {
        // Depends on the layout being the card's first child, as createCaptureCard adds it; a card
        // built another way can fail this cast.
        return (LinearLayout) cardView.getChildAt(0);
    }
}
