/*
 * Draws a reel as one centred TextView that slides down into place each turn. setValueRandom
 * starts a chain of animations in which each end action starts the next turn. The last turn shows
 * the requested value and, if a listener is set, reports to the IEventEnd.
 */
package com.lorvono.star.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvono.star.interfaces.IEventEnd;

/**
 * A slot reel: a digit drops in once per turn, the next digit each time, and the last turn
 * brings the digit asked for. Then the reel tells its IEventEnd that digit and the turns made.
 */
public class ImageViewScrolling extends FrameLayout {
    /**
     * Length of one drop, so a spin lasts about rotateCount times this; 20 turns take about 2000
     * ms.
     */
    private static final int TURN_MS = 100;

    private final TextView digit;
    private IEventEnd eventEnd;
    /**
     * The last digit shown, kept between spins so a new spin counts on from where the previous one
     * stopped.
     */
    private int shown = 0;

    public ImageViewScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        digit = new TextView(context);
        digit.setGravity(Gravity.CENTER);
        digit.setTextSize(36);
        digit.setText("0");
        addView(digit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEventEnd(IEventEnd eventEnd) {
        this.eventEnd = eventEnd;
    }

    /** Spins rotateCount turns and stops on value (0 to 9). */
    public void setValueRandom(int value, int rotateCount) {
        // A cancelled ViewPropertyAnimator skips its end action, so a spin still running stops
        // chaining turns before the new spin starts.
        digit.animate().cancel();
        // Turns count from 1, so a rotateCount of 1 or less makes the first turn show value at
        // once.
        turn(value, 1, rotateCount);
    }

    private void turn(final int value, final int count, final int rotateCount) {
        // Example with shown 8, rotateCount 3 and value 4: turn 1 shows 9, turn 2 shows 0 and turn
        // 3 shows 4.
        shown = count < rotateCount ? (shown + 1) % 10 : value;
        digit.setText(String.valueOf(shown));
        // Starts one view height above its place. Before layout getHeight() is 0, so the digit
        // then appears without sliding.
        digit.setTranslationY(-getHeight());
        digit.animate().translationY(0).setDuration(TURN_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (count < rotateCount) {
                    turn(value, count + 1, rotateCount);
                } else if (eventEnd != null) {
                    // Reports value and count. count equals rotateCount, or 1 when rotateCount was
                    // below 1.
                    eventEnd.eventEnd(value, count);
                }
            }
        }).start();
    }
}
