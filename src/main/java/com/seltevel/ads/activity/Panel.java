/*
 * Shows a floating panel ad (ad type 3 from AdLoader) on top of the current activity's content,
 * slides it in, wobbles it while it stays up, and removes it when hidden. All state is static and
 * shared. The flags is_executing_show, is_hidden, show_when_ready and hide_when_ready let ShowAd,
 * HideAd and the animator callbacks hand requests to one another: a show made while no ad is
 * cached starts the update poll, and a hide made during a slide-in is carried out when the
 * slide-in ends. A click on the panel goes through OpenStore. Impressions and clicks are sent to
 * the ad's tracker links through TrackEvent.
 */
package com.seltevel.ads.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltevel.R;
import com.seltevel.ads.TrackEvent;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdModel;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.EventDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Panel {

    /**
     * Set for the length of one ShowAd call, so a nested or repeated call returns at once. Each
     * return path in ShowAd resets it.
     */
    private static boolean is_executing_show = false; 
    /**
     * Set to true when HideAd starts a hide. It is cleared by a non-animated show or when a
     * slide-in ends. The idle loop stops restarting itself once it is true.
     */
    private static boolean is_hidden = false;

    /**
     * A show is waiting for an ad. The update poll and RemovePanelAssets both read it to decide
     * whether to call ShowAd again.
     */
    private static boolean show_when_ready = false;
    /**
     * A hide was asked for while the panel was already marked hidden, which is the case during a
     * slide-in. The end of the slide-in reads it.
     */
    private static boolean hide_when_ready = false;
    /**
     * Last requested animation mode, reused when a deferred show or hide runs.
     */
    private static boolean is_animated = false;
    /**
     * Set by ShowAd and read by update, which has no arguments of its own.
     */
    private static WeakReference<Context> context;
    private static WeakReference<Activity> activity;
    /**
     * Created again each time ShowAd finds no ad, so it is bound to the looper of the thread that
     * called ShowAd.
     */
    private static Handler handler;
    /**
     * Polls every 500 ms while show_when_ready is set and no ad of type 3 is cached, then calls
     * ShowAd. The loop stops once HideAd clears show_when_ready or the activity is destroyed.
     */
    final static Runnable update = new Runnable() {
        public void run() {
            Activity _activity = activity.get();
            if(show_when_ready && _activity != null && !_activity.isDestroyed()) {
                if (AdLoader.getCachedAdsCount(3) > 0) {
                    ShowAd(_activity, context.get(), is_animated);
                }
                else {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    /**
     * Kept in fields so that RemovePanelAssets can stop them, and so that a callback can tell
     * whether its set was already cleared.
     */
    private static AnimatorSet anim_set_slide_in;
    private static AnimatorSet anim_set_idle;
    private static AnimatorSet anim_set_slide_out;
    /**
     * Last ad taken from AdLoader. It is kept across shows and is read at click time by the click
     * listener and by OpenStore.
     */
    private static AdModel ad_model = null;

    /**
     * Views from the most recent inflated layout. RemovePanelAssets sets them to null, and every
     * animation method returns early when they are null.
     */
    private static ImageView ui_panel_background = null;
    private static ImageView ui_panel_icon = null;
    private static TextView ui_panel_top_title = null;
    private static TextView ui_panel_bottom_title = null;
    private static ImageView ui_panel_click_area = null;
    private static ViewGroup ui_panel_group = null;

    /**
     * Shows at most one panel per activity: returns if a show is already running or a panel
     * background is already in the content view. Otherwise it displays the cached ad, or requests
     * one and polls until it arrives.
     */
    public static void ShowAd(final Activity _activity, final Context _context, final boolean _animated) {
        if(is_executing_show) {
            return;
        }
        is_executing_show = true;
        // Held weakly, so a destroyed activity is not kept alive by this class.
        activity = new WeakReference<>(_activity);
        context = new WeakReference<>(_context);
        if(IsPanelInScene(_activity, _context)) {
            is_executing_show = false;
            return;
        }
        // hide_when_ready is cleared so that an older pending hide does not undo this show.
        show_when_ready = true;
        hide_when_ready = false;
        is_animated = _animated;
        // A newly cached ad replaces the last one; without one, later shows display the same ad.
        if(ad_model == null || AdLoader.getCachedAdsCount(3) > 0) {
            ad_model = AdLoader.getAdModel(3);
        }
        // No ad yet. show_when_ready stays true, so the update poll keeps retrying every 500 ms
        // until AdLoader reports a cached ad.
        if(ad_model == null) {
            EventDispatcher.panelError("Panel not loaded");
            AdLoader.loadAd(_context, 3);
            handler = new Handler();
            handler.post(update);
            is_executing_show = false;
            return;
        }
        // The ad is being displayed now, so the pending show is consumed before any callback can
        // read it.
        show_when_ready = false;
        LayoutInflater inflater = _activity.getLayoutInflater();
        View inflatedLayout;
        if(Data.isTablet(_activity)) {
            inflatedLayout = inflater.inflate(R.layout.activity_panel_button_tablet_default, null, false);
        }
        else {
            inflatedLayout = inflater.inflate(R.layout.activity_panel_button_phone_default, null, false);
        }
        // addContentView layers the panel over the existing content at full size instead of
        // replacing it.
        _activity.addContentView(inflatedLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
            ui_panel_background = inflatedLayout.findViewById(R.id.panel_background);
            ui_panel_icon = inflatedLayout.findViewById(R.id.panel_icon);
            ui_panel_top_title = inflatedLayout.findViewById(R.id.panel_top_title);
            ui_panel_bottom_title = inflatedLayout.findViewById(R.id.panel_top_bottom);
            ui_panel_click_area = inflatedLayout.findViewById(R.id.panel_click_area);
            // The background's parent is the group that the slide and rotation animations move, so
            // all the panel views move together.
            ui_panel_group = (ViewGroup) ui_panel_background.getParent();

        // The image link is used as a local file path and decoded here.
        Bitmap bitmap = BitmapFactory.decodeFile(ad_model.getImageLink());
        ui_panel_icon.setImageBitmap(bitmap);
        
        // ad_model is read when the click happens, so the click uses whatever ad the field holds
        // at that time.
        ui_panel_click_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenStore(
                        _context,
                        ad_model.getClickThroughLink(),
                        ad_model.getClickThroughAlternativeLink(),
                        ad_model.getTracker().getEventLink("base_ad_click")
                        );
                EventDispatcher.panelClick();
                trackClickEventsToThirdParties();
            }
        });
        
        EventDispatcher.panelShow();
        TrackEvent.dispatchEvent(ad_model.getTracker().getEventLink("base_ad_impression"));
        trackImpressionEventsToThirdParties();

        // A non-animated panel counts as visible at once. An animated one is marked visible only
        // when its slide-in ends.
        if(_animated) {
            AnimatePanelIn(_activity, _context);
        }
        else {
            is_hidden = false;
        }
        
        // Requests the next type 3 ad ahead of time, so a later show may find one already cached.
        if(AdLoader.canAutoCachePanel()) {
            AdLoader.loadAd(_context, 3);
        }
        
        is_executing_show = false;
    }

    public static void HideAd(final Activity _activity, final Context _context, final boolean _animated) {
        // A non-animated hide removes the views straight away, even if is_hidden is already true.
        // The pending show is cleared first, so the removal does not show the panel again.
        if(!_animated) {
            show_when_ready = false;
            RemovePanelAssets(_activity, _context);
        }
        // If the panel is already marked hidden, for example during a slide-in, this flag stays
        // true and the slide-in's end calls HideAd again.
        hide_when_ready = true;
        show_when_ready = false;
        is_animated = _animated;
        if(is_hidden) {
            return;
        }
        // Otherwise the request is carried out now, so both pending flags are cleared.
        is_hidden = true;
        show_when_ready = false;
        hide_when_ready = false;
        if(_animated) {
            AnimatePanelOut(_activity, _context);
        }
        else {
            // On the non-animated path this is the second removal. The views are already gone, so
            // the call only stops animators and clears the fields.
            RemovePanelAssets(_activity, _context);
        }

    }

    /**
     * Finds the views by id in the activity's content view rather than through the fields, then
     * removes each one and finally the group that held the background.
     */
    private static void RemovePanelAssets(final Activity _activity, final Context _context) {
        ViewGroup vg = _activity.findViewById(android.R.id.content);
        ImageView ip_background = vg.findViewById(R.id.panel_background);
        ImageView ip_icon = vg.findViewById(R.id.panel_icon);
        TextView top_title = vg.findViewById(R.id.panel_top_title);
        TextView bottom_title = vg.findViewById(R.id.panel_top_bottom);
        ImageView click_area = vg.findViewById(R.id.panel_click_area);

        ViewGroup parent = null;

        // Listeners are removed before end(), so ending the sets does not fire their callbacks.
        // Those callbacks would otherwise start the idle loop or run another hide.
        if (anim_set_slide_in != null) {
            anim_set_slide_in.removeAllListeners();
            anim_set_slide_in.end();
            anim_set_slide_in.cancel();
            anim_set_slide_in = null;
        }
        if (anim_set_idle != null) {
            anim_set_idle.removeAllListeners();
            anim_set_idle.end();
            anim_set_idle.cancel();
            anim_set_idle = null;
        }
        if (anim_set_slide_out != null) {
            anim_set_slide_out.removeAllListeners();
            anim_set_slide_out.end();
            anim_set_slide_out.cancel();
            anim_set_slide_out = null;
        }

        if (ip_icon != null) {
            ip_icon.clearAnimation();
            ((ViewManager) ip_icon.getParent()).removeView(ip_icon);
        }
        if (top_title != null) {
            top_title.clearAnimation();
            ((ViewManager) top_title.getParent()).removeView(top_title);
        }
        if (bottom_title != null) {
            bottom_title.clearAnimation();
            ((ViewManager) bottom_title.getParent()).removeView(bottom_title);
        }
        if (ip_background != null) {
            ip_background.clearAnimation();
            parent = (ViewGroup) ip_background.getParent();
            ((ViewManager) ip_background.getParent()).removeView(ip_background);
        }
        if (click_area != null) {
            click_area.clearAnimation();
            ((ViewManager) click_area.getParent()).removeView(click_area);
        }

        // The background's former parent, the animated group, is removed from its own parent last.
        if (parent != null) {
            parent.clearAnimation();
            ((ViewManager) parent.getParent()).removeView(parent);
        }
        
        // With the fields null, any animation method or callback still running returns early.
        ui_panel_background = null;
        ui_panel_icon = null;
        ui_panel_top_title = null;
        ui_panel_bottom_title = null;
        ui_panel_click_area = null;
        ui_panel_group = null;
        
        // A ShowAd that found no ad while a slide-out was running leaves this flag set, so the
        // panel is shown again once the old one is removed.
        if(show_when_ready) {
            ShowAd(_activity, _context, is_animated);
        }
        
    }

    /**
     * True when any view with the panel background id is under the content view.
     */
    private static boolean IsPanelInScene(final Activity _activity, final Context _context) {
        ViewGroup vg = _activity.findViewById(android.R.id.content);
        ImageView ip_background = vg.findViewById(R.id.panel_background);
        return ip_background != null;
    }

    /**
     * Bounces the group up in three chained steps. It moves from 220 dp below to -50 px over 1000
     * ms, then to 20 px in 260 ms, then to 0 in 150 ms. Only the start is converted from dp; the
     * other values are raw pixels.
     */
    private static void AnimatePanelIn(final Activity _activity, final Context _context) {
        if(ui_panel_group == null) return;
        if(ui_panel_background == null) return;
        float deltaY = 220;
        float from_y = ConvertDpToPx(deltaY, _context);
        float end_y = -50;
        float ping_y =  20;
        float pong_y =  0;
        final ObjectAnimator slide_in_1 = ObjectAnimator.ofFloat(ui_panel_group, "translationY", from_y, end_y);
        slide_in_1.setRepeatCount(0);
        slide_in_1.setDuration(1000);

        final ObjectAnimator slide_in_2 = ObjectAnimator.ofFloat(ui_panel_group, "translationY", ping_y);
        slide_in_2.setRepeatCount(0);
        slide_in_2.setDuration(260);

        final ObjectAnimator slide_in_3 = ObjectAnimator.ofFloat(ui_panel_group, "translationY", pong_y);
        slide_in_3.setRepeatCount(0);
        slide_in_3.setDuration(150);

        anim_set_slide_in = new AnimatorSet();
        // The two before() calls chain the steps as 1, then 2, then 3. Steps 2 and 3 give only an
        // end value, so each starts from wherever the previous step stopped.
        anim_set_slide_in.play(slide_in_1).before(slide_in_2);
        anim_set_slide_in.play(slide_in_2).before(slide_in_3);


        anim_set_slide_in.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A set already cleared by RemovePanelAssets is null here, so a late callback does
                // nothing.
                if (anim_set_slide_in != null) {
                    anim_set_slide_in.removeAllListeners();
                    anim_set_slide_in.end();
                    anim_set_slide_in.cancel();
                    anim_set_slide_in = null;
                    is_hidden = false;
                    // A hide asked for during the slide-in runs now instead of starting the idle
                    // wobble.
                    if(hide_when_ready) {
                        HideAd(_activity, _context, is_animated);
                    }
                    else {
                        PreAnimatePanelIdle();
                    }
                }
            }
        });
        anim_set_slide_in.start();
    }

    /**
     * Rotates the group from 0 to 10 degrees over 400 ms, then hands over to the repeating idle
     * loop, which starts from that angle.
     */
    private static void PreAnimatePanelIdle() {
        if(ui_panel_group == null) return;
        if(ui_panel_background == null || ui_panel_bottom_title == null) return;
        final float from_rot = 0;
        final float mid_rot = 10;
        
        // Puts the group's pivot at the background's pivot, in group coordinates, so the group
        // turns around the background.
        ui_panel_group.setPivotX(ui_panel_background.getX() + ui_panel_background.getPivotX());
        ui_panel_group.setPivotY(ui_panel_background.getY() + ui_panel_background.getPivotY());

        //rotation
        final ObjectAnimator rotate_to_mid = ObjectAnimator.ofFloat(ui_panel_group, "rotation", from_rot, mid_rot);
        rotate_to_mid.setInterpolator(new LinearInterpolator());
        rotate_to_mid.setRepeatCount(0);
        rotate_to_mid.setDuration(400);

        anim_set_idle = new AnimatorSet();
        anim_set_idle.play(rotate_to_mid);

        anim_set_idle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (anim_set_idle != null) {
                    anim_set_idle.removeAllListeners();
                    anim_set_idle.end();
                    anim_set_idle.cancel();
                    anim_set_idle = null;
                    AnimatePanelIdle();
                }
            }
        });
        anim_set_idle.start();
    }

    /**
     * Each cycle rotates the group to -10 degrees and then back to 10, 800 ms per step. Meanwhile
     * the bottom title fades in.
     */
    private static void AnimatePanelIdle() {
        if(ui_panel_group == null) return;
        if(ui_panel_background == null || ui_panel_bottom_title == null) return;
        
        final float mid_rot = -10;
        final float end_rot = 10;
        
        ui_panel_group.setPivotX(ui_panel_background.getX() + ui_panel_background.getPivotX());
        ui_panel_group.setPivotY(ui_panel_background.getY() + ui_panel_background.getPivotY());

        //rotation
        final ObjectAnimator rotate_to_mid = ObjectAnimator.ofFloat(ui_panel_group, "rotation", mid_rot);
        rotate_to_mid.setInterpolator(new LinearInterpolator());
        rotate_to_mid.setRepeatCount(0);
        rotate_to_mid.setDuration(800);

        final ObjectAnimator rotate_to_end = ObjectAnimator.ofFloat(ui_panel_group, "rotation", end_rot);
        rotate_to_end.setInterpolator(new LinearInterpolator());
        rotate_to_end.setRepeatCount(0);
        rotate_to_end.setDuration(800);

        //alpha wobble
        final ObjectAnimator title_alpha = ObjectAnimator.ofFloat(ui_panel_bottom_title, "alpha", 0f, 1f);
        title_alpha.setInterpolator(new DecelerateInterpolator());
        // With repeatCount 1 and the default restart mode, the title fades from 0 to 1 twice, 1600
        // ms in all. That matches the two 800 ms rotation steps.
        title_alpha.setRepeatCount(1);
        title_alpha.setDuration(800);


        anim_set_idle = new AnimatorSet();
        anim_set_idle.playTogether(rotate_to_mid, title_alpha);
        // rotate_to_end starts after rotate_to_mid, so the set ends once both the rotation and the
        // title fade are done.
        anim_set_idle.play(rotate_to_mid).before(rotate_to_end);

        anim_set_idle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarts the same set while the panel is visible. RemovePanelAssets stops the
                // loop by removing this listener.
                if(!is_hidden) {
                    anim_set_idle.start();
                }
            }
        });
        anim_set_idle.start();
    }

    /**
     * Slides the group from its resting place to 220 dp below over 1000 ms, then removes the
     * views. If the views are already gone, it removes them at once.
     */
    private static void AnimatePanelOut(final Activity _activity, final Context _context) {
        if(ui_panel_group == null) {RemovePanelAssets(_activity, _context); return;}
        if(ui_panel_background == null) {RemovePanelAssets(_activity, _context); return;}
        float deltaY = 220;
        float from_y = 0;
        float end_y = ConvertDpToPx(deltaY, _context);

        final ObjectAnimator dismiss_1 = ObjectAnimator.ofFloat(ui_panel_group, "translationY", from_y, end_y);
        dismiss_1.setRepeatCount(0);
        dismiss_1.setDuration(1000);

        anim_set_slide_out = new AnimatorSet();
        anim_set_slide_out.play(dismiss_1);

        anim_set_slide_out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                RemovePanelAssets(_activity, _context);
            }
        });

        anim_set_slide_out.start();
    }

    /**
     * Records the click in TutoAdsPrefsManager, then opens the store link, and the web link if the
     * first is missing, no app can open it or starting it raises ActivityNotFoundException.
     * parseInt throws if the production app id is not numeric.
     */
    public static void OpenStore(Context _context, String _url_to_app_store, String _url_to_web_store, String _event_click) {
        TutoAdsPrefsManager.setAdClick(
                _context,
                ad_model.getVastModel().getBundleId(),
                ad_model.getVastModel().getReferrer(),
                Integer.parseInt(ad_model.getVastModel().getProductionAppId())
                        );
        
        try {
            if (_url_to_app_store != null) {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url_to_app_store));
                // NEW_TASK is set because the context passed in may not be an activity.
                storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(isCallable(_context, storeIntent)) {
                    // The click tracker fires only when an activity was found to handle the link.
                    TrackEvent.dispatchEvent(_event_click);
                    _context.startActivity(storeIntent);
                    return;
                }
            }
            throw new ActivityNotFoundException();
        } catch (ActivityNotFoundException anf) {
            if (_url_to_web_store != null) {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url_to_web_store));
                storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(isCallable(_context, storeIntent)) {
                    TrackEvent.dispatchEvent(_event_click);
                    _context.startActivity(storeIntent);
                }
            }
        }
    }

    /**
     * Scales by densityDpi / 160. For example, 220 dp on a 320 dpi screen gives 220 × 2 = 440 px.
     */
    public static float ConvertDpToPx(float dp, Context _context) {
        float density = _context.getResources().getDisplayMetrics().densityDpi;
        return dp * (density / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * True when at least one activity accepts the intent as a default handler.
     */
    public static boolean isCallable(Context _context, Intent intent) {
        List<ResolveInfo> list = _context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
    
    /**
     * Sends each extra impression link of the ad to TrackEvent, in list order.
     */
    private static void trackImpressionEventsToThirdParties() {
        ArrayList<String> customEvents = ad_model.getCustomImpressionEventLinks();
        for(int i = 0; i < customEvents.size(); i++) {
            TrackEvent.dispatchEvent(customEvents.get(i));
        }
    }
    
    /**
     * Sends each extra click link of the ad to TrackEvent, in list order.
     */
    private static void trackClickEventsToThirdParties() {
        ArrayList<String> customEvents = ad_model.getCustomClickEventLinks();
        for(int i = 0; i < customEvents.size(); i++) {
            TrackEvent.dispatchEvent(customEvents.get(i));
        }
    }

}
