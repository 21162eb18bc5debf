/*
 * Handles the two buttons of the encourage screen: type 0 only performs the activity's back press,
 * and any other type opens the system overlay-permission settings for this package, opens the
 * overlay guide on top of it and logs a continue event.
 */
package com.dradaza.bible.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.EventTracker;

import com.dradaza.bible.ui.overlay.OverlayWindowGuideActivity;

public final class EncourageClickListener implements View.OnClickListener {
	/**
	 * Fixed by the constructor: 0 means back, and every other value means continue.
	 */
	public final int type;
    public final EncourageActivity activity;

    @Override
    public final void onClick(View view) {
    	switch (type) {
    		case 0:
    			EncourageActivity activity = this.activity;
		        activity.onBackPressed();
    			break;
			default:
				Activity host = this.activity;
		        Intent intent =
		                new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
		                        Uri.parse("package:" + host.getPackageName()));
		        host.startActivity(intent);
		        // Started after the settings intent, so the guide is the newest activity launched
		        // and appears above the settings page.
		        host.startActivity(new Intent(host, OverlayWindowGuideActivity.class));
		        EventTracker.getInstance().logEvent("Client_notif_encourage_continue");
    			break;
    			
    	}
    }
    
    public EncourageClickListener(EncourageActivity activity, int i) {
    	this.type = i;
    	this.activity = activity;
    }
}
