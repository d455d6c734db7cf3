/*
 * Maps links whose scheme is mymtb to a broadcast of the "com.torvirel.mymtb" action, with an
 * R.string.key extra naming the destination. dispatchIntent checks the Uri, mapAppLink matches
 * four paths, and handleMorePath matches the rest and sends the broadcast itself. A Uri with any
 * other scheme is ignored without error.
 */
package com.torvirel.mymtb.mkahome.haptik;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvirel.mymtb.R;

public class UriToIntentMapper {

    private Context mContext;

    public UriToIntentMapper(Context context) {
        mContext = context;
    }

    public void dispatchIntent(Intent intent) {
        Uri data = intent.getData();
        // A missing Uri is reported by exception, which LinkDispatcherActivity catches before
        // finishing.
        if (data == null) {
            throw new IllegalArgumentException("Uri cannot be null");
        } else if ("mymtb".equals(data.getScheme().toLowerCase())) {
            mapAppLink(data);
        }
    }

    /**
     * Each known path broadcasts the action "com.torvirel.mymtb" with the destination name in the
     * R.string.key extra.
     */
    private void mapAppLink(Uri uri) {
        String path = uri.getPath();
        Intent navigationIntent = new Intent("com.torvirel.mymtb");

        if ("/scheduleService".equals(path)) {
            navigationIntent.putExtra(mContext.getString(R.string.key), "scheduleService");
            mContext.sendBroadcast(navigationIntent);
        } else if ("/explore".equals(path)) {
            navigationIntent.putExtra(mContext.getString(R.string.key), "explore");
            mContext.sendBroadcast(navigationIntent);
        } else if ("/spareparts".equals(path)) {
            navigationIntent.putExtra(mContext.getString(R.string.key), "spareparts");
            mContext.sendBroadcast(navigationIntent);
        } else if ("/mykam".equals(path)) {
            navigationIntent.putExtra(mContext.getString(R.string.key), "mykam");
            mContext.sendBroadcast(navigationIntent);
        } else {
            handleMorePath(path, navigationIntent);
        }
    }

    private void handleMorePath(String path, Intent navigationIntent) {
        if ("/myfleet".equals(path)) {
            navigationIntent.putExtra(mContext.getString(R.string.key), "myfleet");
        } else if ("/industryBeats".equals(path)) {
            navigationIntent.putExtra(mContext.getString(R.string.key), "industryBeats");
        } else if ("/amc".equals(path)) {
            navigationIntent.putExtra(mContext.getString(R.string.key), "amc");
        } else if ("/reminders".equals(path)) {
            navigationIntent.putExtra(mContext.getString(R.string.key), "reminders");
        } else if ("/warranty".equals(path)) {
            navigationIntent.putExtra(mContext.getString(R.string.key), "warranty");
        }
        // Runs for every path that reaches this method, so an unmatched path such as "/other"
        // still broadcasts the action, only without the key extra.
        mContext.sendBroadcast(navigationIntent);
    }
}
