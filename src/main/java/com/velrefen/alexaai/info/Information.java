/*
 * A fixed screen that inflates the phrase-list layout and closes itself when its back button is
 * pressed.
 */
package com.velrefen.alexaai.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.velrefen.alexaai.R;

/**
 * Lists the phrases the assistant understands. btnBack returns to the assistant.
 */
public class Information extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing ends only this activity, so whichever activity started it comes back
                // to the front.
                finish();
            }
        });
    }
}
