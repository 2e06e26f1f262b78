/*
 * Full-screen interstitial activity that shows a static image ad from the AdModel passed as the
 * "ad_model" intent extra. onCreate copies the ad's links and tracker events into fields, some of
 * them inherited from AdActivityBase, then shows the image and starts an endless pulse on the
 * install button. A tap on the image or the install button records the click and opens the store
 * link, or the web link as a fallback. The close buttons, back and onDestroy all report closing,
 * but the closed flag lets only the first one count. onDestroy also deletes the image file.
 */
package com.seltevel.ads.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.seltevel.R;
import com.seltevel.ads.models.AdModel;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.EventDispatcher;

import java.io.File;
import java.util.List;

public class Static extends AdActivityBase {

    /**
     * Local file path of the ad image. It is decoded in onCreate and deleted in onDestroy.
     */
    private String link_to_image;
    private String url_store;
    private String url_web;
    private String ad_bundle_id;
    private String referrer;
    /**
     * Parsed once in onCreate, so a non-numeric id makes onCreate throw.
     */
    private int production_app_id;
    private boolean closed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // ad_model and the event_ fields are not declared in this class, so they come from
        // AdActivityBase.
        ad_model = (AdModel) getIntent().getSerializableExtra("ad_model");

        link_to_image = ad_model.getImageLink();
        url_store = ad_model.getClickThroughLink();
        url_web = ad_model.getClickThroughAlternativeLink();
        
        event_impression = ad_model.getTracker().getEventLink("base_ad_impression");
        event_open = ad_model.getTracker().getEventLink("open");
        event_close = ad_model.getTracker().getEventLink("close");
        event_error = ad_model.getTracker().getEventLink("base_ad_error");
        event_click = ad_model.getTracker().getEventLink("base_ad_click");

        production_app_id = Integer.parseInt(ad_model.getVastModel().getProductionAppId());
        referrer = ad_model.getVastModel().getReferrer();
        ad_bundle_id = ad_model.getVastModel().getBundleId();
        if(Data.isTablet(this)) {
            setContentView(R.layout.activity_interstitial_tablet_default);
        }
        else {
            setContentView(R.layout.activity_interstitial_phone_default);
        }
        
        ImageView defaultImage = findViewById(R.id.interstitial_default_ad_image);
        Bitmap bitmap = BitmapFactory.decodeFile(link_to_image);
        defaultImage.setImageBitmap(bitmap);
        // Keeps the screen on while the ad is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImageView ip_icon = findViewById(R.id.interstitial_default_btn_install);
        // Each pulse step scales the button to 1.05 and back, taking 500 ms each way.
        pulsateAnimation(ip_icon, 0.05f, 500);

        trackEvent(1, 0);
        trackEvent(2, 0);
    }

    /**
     * Picks the action by view id: the image and the install button open the store, and either
     * close view reports the close and finishes the activity.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.interstitial_default_ad_image) {
            openStore();
        } else if (id == R.id.interstitial_default_btn_install) {
            openStore();
        } else if (id == R.id.interstitial_default_btn_close || id == R.id.interstitial_default_btn_close_bg) {
            sendCloseEvent();
            // The close is reported before finish(). onDestroy calls sendCloseEvent again, but
            // closed stops a second report.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        sendCloseEvent();
        // The file is deleted on a minimum-priority background thread, so the file I/O runs off
        // the main thread.
        Thread t = new Thread(new Runnable() {
            public void run() {
                File imgFile = new  File(link_to_image);
                imgFile.delete();
            }
        });
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The immersive flags are applied again on every resume.
        hideUI();
    }

    @Override
    public void onBackPressed() {
        sendCloseEvent();
        super.onBackPressed();
    }

    /**
     * Works like Panel.OpenStore without NEW_TASK, since it starts from this activity. The click
     * is reported through trackEvent only when a handler for the link exists.
     */
    private void openStore() {
        TutoAdsPrefsManager.setAdClick(
                getBaseContext(),
                ad_bundle_id,
                referrer,
                production_app_id
                        );        
        try {
            if (url_store != null) {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_store));
                if(isCallable(storeIntent)) {
                    EventDispatcher.staticClicked();
                    trackEvent(5, 0);
                    Static.this.startActivity(storeIntent);
                    return;
                }
            }
            // Throwing here sends both the missing-link case and the no-handler case into the web
            // fallback.
            throw new ActivityNotFoundException();
        } catch (ActivityNotFoundException anf) {
            if (url_web != null) {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_web));
                if(isCallable(storeIntent)) {
                    EventDispatcher.staticClicked();
                    trackEvent(5, 0);
                    Static.this.startActivity(storeIntent);
                }
            }

        }
    }
    
    private boolean isCallable(Intent intent) {
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void hideUI() {
        // Sticky immersive mode: the bars appear briefly on a swipe, then hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void sendCloseEvent() {
        if(!closed) {
            closed = true;
            EventDispatcher.staticClosed();
            trackEvent(3, 0);
        }
    }

    public void pulsateAnimation(final View _view, final float _intensity, final int _duration) {
        pulseInAnimation(_view, _intensity, _duration);
    }

    /**
     * Scales the view from 1 to 1 + intensity around its centre. When it ends it starts
     * pulseOutAnimation, which starts this method again, so the pulse runs until the view's
     * animation is replaced or cleared.
     */
    public void pulseInAnimation(final View _view, final float _intensity, final int _duration) {
        if(_view == null) return;
        float mod = 1.0f + _intensity;
        Animation scaleAnimation = new ScaleAnimation(1.0f, mod, 1.0f, mod,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                pulseOutAnimation(_view, _intensity, _duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        scaleAnimation.setDuration(_duration);
        // Keeps the end scale, so the next step starts from where this one stopped.
        scaleAnimation.setFillAfter(true);
        _view.startAnimation(scaleAnimation);
    }

    public void pulseOutAnimation(final View _view, final float _intensity, final int _duration) {
        if(_view == null) return;
        float mod = 1.0f + _intensity;
        Animation scaleAnimation = new ScaleAnimation(mod, 1.0f, mod, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                pulseInAnimation(_view, _intensity, _duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        scaleAnimation.setDuration(_duration);
        scaleAnimation.setFillAfter(true);
        _view.startAnimation(scaleAnimation);
    }

}
