/*
 * Interpolates each RGB channel linearly between a start and an end color and returns the result
 * with an alpha chosen by the caller. The alpha of both endpoint colors is ignored. The setters
 * change the endpoints used by later getColor calls.
 */
package com.dorrivio.jedver.utils.ui;

import android.graphics.Color;

public class LinearGradientUtil {


        private int mStartColor;
        private int mEndColor;

        public LinearGradientUtil(int mStartColor, int mEndColor) {
            this.mStartColor = mStartColor;
            this.mEndColor = mEndColor;
        }

        public int getColor(float fraction, int changeTopHalo) {
            int startR = Color.red(mStartColor);
            int startB = Color.blue(mStartColor);
            int startG = Color.green(mStartColor);

            int endR = Color.red(mEndColor);
            int endB = Color.blue(mEndColor);
            int endG = Color.green(mEndColor);

            // Adding 0.5 before the int cast rounds to nearest for non-negative values: start 0,
            // end 255 and fraction 0.5 give 128.
            int redCurrent = (int) (startR + ((endR - startR) * fraction + 0.5));
            int blueCurrent = (int) (startB + ((endB - startB) * fraction + 0.5));
            int greenCurrent = (int) (startG + ((endG - startG) * fraction + 0.5));

            return Color.argb(changeTopHalo, redCurrent, greenCurrent, blueCurrent);
        }

        public void setEndColor(int endColor) {
            this.mEndColor = endColor;
        }

        public void setStartColor(int startColor) {
            this.mStartColor = startColor;
        }

}
