package android.support.v7.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Android support library's CardView: a frame with a background colour.
 */
public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
    }

    /**
     * Sets a plain background; the real CardView tints its rounded card background instead.
     */
    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
