/*
 * Click listener whose onClick does nothing, so the view only consumes taps.
 */
package app.feed.adapter;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {
        NoOpClickListener() {
        }

        @Override
        public void onClick(View v) {


        }
    }
