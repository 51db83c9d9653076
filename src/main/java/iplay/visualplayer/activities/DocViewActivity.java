/*
 * Its onCreate only sets the activity title, taken from the launching intent's string extra.
 */
package iplay.visualplayer.activities;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows a document, titled by iplay.visualplayer.KEY_TITLE.
 */
public class DocViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null if the extra is absent.
        setTitle(getIntent().getStringExtra("iplay.visualplayer.KEY_TITLE"));
    }
}
