/*
 * Stand-in for the full-screen ad that AdMatrix's interstitial shows; the ad network is not part
 * of this program. A plain screen naming the ad unit, with a Close button.
 */
package com.admatrix.interstitial;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MatrixInterstitialAdActivity extends Activity {
    static final String EXTRA_AD_UNIT_ID = "ad_unit_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF673AB7);

        TextView title = new TextView(this);
        title.setText("Ad " + getIntent().getStringExtra(EXTRA_AD_UNIT_ID));
        title.setTextColor(0xFFFFFFFF);
        root.addView(title);

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close);

        setContentView(root);
    }
}
