/*
 * Passes the incoming link Intent to UriToIntentMapper, which turns it into an in-app broadcast.
 * The activity then finishes at once, whether the mapping worked or threw.
 */
package com.torvirel.mymtb.mkahome.haptik;

import android.app.Activity;
import android.os.Bundle;

public class LinkDispatcherActivity extends Activity {

    private final UriToIntentMapper mMapper = new UriToIntentMapper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mMapper.dispatchIntent(getIntent());
        } catch (IllegalArgumentException e) {
            //Response to invalid Uri/Intent
        } finally {
            finish();
        }
    }
}
