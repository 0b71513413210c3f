/*
 * Builds the app's home screen, routes its buttons to other features, and fills one native ad slot
 * from either Audience Network or AdMob. onCreate sets up the shared managers, then initData and
 * initView. initView wires the buttons and starts ad loading, notifications and three
 * interstitials. The ad networks fall back to each other through their failure callbacks, and both
 * share the same title, button and container views. Tapping Editor, Slideshow or Studio shows a
 * loaded interstitial first; onResume then opens the guarded screen. A handler delays engine setup
 * and carries invite events back to the main thread.
 */
package com.dordeno.jallarix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admatrix.channel.admob.AdMobInterstitialOptions;
import com.admatrix.interstitial.MatrixInterstitialAd;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dordeno.jallarix.app.v2.support.VSApp;
import com.dordeno.jallarix.common.AppPreferencesSetting;
import com.dordeno.jallarix.common.LoadLibraryMgr;
import com.dordeno.jallarix.common.MagicCode;
import com.dordeno.jallarix.common.UpgradeManager;
import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.interaction.TodoDispatcher;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.services.ProjectScanService;
import com.dordeno.jallarix.studio.StudioActivity;
import com.dordeno.jallarix.videoeditor.engine.EngineInitializer;
import com.rxconfig.app.RxConfigApp;
import com.rxconfig.app.RxConfigNode;
import com.xoxoxo.exit.ExitAdDialog;
import com.xoxoxo.noti.NotifyAlarmManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the home buttons and as the Audience Network native ad
 * listener, so loadFan(this) routes that network's callbacks into the methods below.
 */
public class HomeActivity extends EventActivity implements View.OnClickListener, NativeAdListener {

    private EditorEngine appEngine;
    private HomeHandlerMessage homeHandlerMessage;

    private MatrixInterstitialAd interstitialAdStudio;
    private MatrixInterstitialAd interstitialAdSlideShow;
    private MatrixInterstitialAd interstitialAdEdit;

    private AdLoader admobAdLoader;
    private Button nativeAdCallToAction;
    private TextView nativeAdTitle;
    private LinearLayout layoutIconView;
    private LinearLayout layoutMediaView;
    private LinearLayout layoutAdChoicesContainer;
    private LinearLayout layoutContentAd;
    private LinearLayout mLayoutRootAd;

    private NativeAd fanNative;
    private RelativeLayout mHomeNativeAdView;

    private AppMiscListener miscListener;
    /**
     * First network to try for the native ad; initAd replaces it with the first token of the
     * config value before any load starts.
     */
    private String netPriority = "fan";//fan,gad

    /**
     * Sends a plain-text ACTION_SEND intent, so the system offers the apps that can share text.
     */
    private void showShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Share this app for friends right away:\n https://play.google.com/store/apps/details?id=com.example.sharedapp");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The steps run in order inside one try. Contexts are set before the library load, and the
        // manager's onCreate runs before initData and initView. Any exception skips every later
        // step, including the view setup.
        super.onCreate(bundle);
        VSApp.fetch(this);
        try {
            UpgradeManager.setContext(getApplicationContext());
            LoadLibraryMgr.setContext(getApplicationContext());
            LoadLibraryMgr.loadLibrary(4);
            AppCoreManager manager = AppCoreManager.getInstance();

            miscListener = manager.getMiscListener();
            if (null != miscListener) {
                // Configures the router client only the first time, so recreating the activity
                // does not configure it again.
                if (!miscListener.isRootConfigInited()) {
                    miscListener.onRouterClientConfigure(getApplicationContext(),
                            false, "", "", null);
                }
            }

            manager.onCreate(this);
            if (null != miscListener) {
                miscListener.onActivityStateChanged(this, "onCreate");
            }
            initData();
            initView();
            ProjectScanService.scanProjects(this);
            if (miscListener != null) {
                miscListener.startEditorTemplateInit(getApplicationContext());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the editor engine stored under this activity's hashCode, then schedules message
     * 10001 two seconds later. The handler then starts the engine with that object's parameters,
     * which keeps engine startup off the create path.
     */
    private void initData() {
        try {
            long objID = hashCode();
            appEngine = (EditorEngine) MagicCode.getMagicParam(objID, "APPEngineObject", null);
            homeHandlerMessage = new HomeHandlerMessage(this);
            homeHandlerMessage.sendEmptyMessageDelayed(10001, 2000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resolves the layout and every view id by name at runtime, so renaming a resource shows up
     * only when the screen runs. initAd must follow setContentView because it looks up views in
     * this layout.
     */
    private void initView(){
        setContentView(getResources().getIdentifier("home_v1_creation", "layout", getPackageName()));

        findViewById(getViewId("home_bt_slide")).setOnClickListener(this);
        findViewById(getViewId("home_bt_editor")).setOnClickListener(this);
        findViewById(getViewId("home_bt_studio")).setOnClickListener(this);
        findViewById(getViewId("home_bt_store")).setOnClickListener(this);
        findViewById(getViewId("bt_open_camera")).setOnClickListener(this);
        findViewById(getViewId("btn_share")).setOnClickListener(this);

        initAd();
        initNotify();
        initInterstitial();
        ExitAdDialog.loadAd(this);
    }

    /**
     * Builds one interstitial per guarded screen. Each takes its unit id and an on/off flag from
     * config; the flag defaults to true. getInters starts loading each ad right away, so it can be
     * ready by the first tap.
     */
    private void initInterstitial(){
        RxConfigNode node = RxConfigApp.get().getNode1();

        interstitialAdEdit = getInters(getDefId(node, "gad_it_edit", "YOUR_ADMOB_EDIT_INTERSTITIAL_ID"), node.getBool("gad_it_edit_live", true));
        interstitialAdSlideShow = getInters(getDefId(node, "gad_it_slideshow", "YOUR_ADMOB_SLIDESHOW_INTERSTITIAL_ID"), node.getBool("gad_it_slideshow_live", true));
        interstitialAdStudio = getInters(getDefId(node, "gad_it_studio", "YOUR_ADMOB_STUDIO_INTERSTITIAL_ID"), node.getBool("gad_it_studio_live", true));

    }

    /**
     * Treats both null and empty config values as missing and returns the given default in their
     * place.
     */
    private String getDefId(RxConfigNode node, String key, String defId){
        String value = node.getEString(key);
        if (TextUtils.isEmpty(value)) {
            value = defId;
        }

        return value;
    }

    private MatrixInterstitialAd getInters(String adId, boolean isEnable) {
        AdMobInterstitialOptions adMobOptions = new AdMobInterstitialOptions.Builder()
                .setEnabled(isEnable)
                .setAdUnitId(adId)
                .build();
        MatrixInterstitialAd.Builder builder = new MatrixInterstitialAd.Builder(this)
                .setAdMobOptions(adMobOptions);

        MatrixInterstitialAd interstitial = builder.build();
        // Loading starts here, so callers get an ad that is already fetching; the click handlers
        // check isAdLoaded before showing it.
        interstitial.load();

        return interstitial;
    }

    /**
     * Schedules the three weekly reminders; a failure is only logged and does not stop the screen
     * setup.
     */
    private void initNotify(){
        try {
            NotifyAlarmManager.pushMonday(this);
            NotifyAlarmManager.pushThurday(this);
            NotifyAlarmManager.pushSaturday(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initAd(){
        layoutIconView = findViewById(getViewId("native_ad_icon"));
        layoutMediaView = findViewById(getViewId("native_ad_banner"));
        layoutAdChoicesContainer = findViewById(getViewId("adchoice_view"));
        layoutContentAd = findViewById(getViewId("layout_ad"));
        mLayoutRootAd = findViewById(getViewId("root_ad_view"));

        nativeAdTitle = findViewById(getViewId("native_ad_title"));
        nativeAdCallToAction = findViewById(getViewId("native_cta"));
        mHomeNativeAdView = findViewById(getViewId("home_ad_view"));
        // The container stays invisible, keeping its space in the layout, until a network reports
        // a loaded ad.
        mHomeNativeAdView.setVisibility(View.INVISIBLE);

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // Gives the media area a 16:9 height with integer math. For a 1080-pixel width, 1080 /
            // 16 = 67, and 67 * 9 = 603 pixels, slightly under the exact 607.5.
            int mediaHeight = metrics.widthPixels / 16 * 9;
            layoutMediaView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaHeight));
            layoutMediaView.requestLayout();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Only the first comma-separated token counts. "fan,gad" gives "fan" and loads Audience
        // Network; "gad,fan" gives "gad" and loads AdMob. Any value other than "fan", including an
        // empty string, goes to AdMob.
        netPriority = RxConfigApp.get().getNode1().getString("netPriority", "fan,gad").split(",")[0];
        if(netPriority.equals("fan")){
            loadFan(this);
        } else {
            loadAdmob();
        }
    }

    /**
     * Returns without loading, and without falling back, when the live flag is off. Otherwise it
     * asks for two ads under the configured unit id and renders into the shared views.
     */
    private void loadAdmob(){
        try {

            boolean isLive = RxConfigApp.get().getNode1().getBool("gad_nt_home_live", true);
            if(!isLive) return;

            admobAdLoader = new AdLoader.Builder(this, getDefValue("gad_nt_home", ""))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd admobNativeAd) {
                            try {
                                // With a multi-ad request the callback fires once per ad;
                                // rendering only when the loader has finished loading means the
                                // last ad of the batch is the one left on screen.
                                if (!admobAdLoader.isLoading()) {

                                    // Clears views that an earlier ad, from either network, put
                                    // into the shared containers before new ones are added.
                                    layoutMediaView.removeAllViews();
                                    layoutIconView.removeAllViews();
                                    layoutAdChoicesContainer.removeAllViews();
                                    mLayoutRootAd.removeAllViews();

                                    nativeAdTitle.setText(admobNativeAd.getHeadline());
                                    nativeAdCallToAction.setText(admobNativeAd.getCallToAction());

                                    UnifiedNativeAdView adView = new UnifiedNativeAdView(HomeActivity.this);
                                    adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                                    MediaView mediaView = new MediaView(HomeActivity.this);
                                    layoutMediaView.addView(mediaView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                                    ImageView adIconView = new ImageView(HomeActivity.this);
                                    layoutIconView.addView(adIconView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                                    com.google.android.gms.ads.formats.NativeAd.Image icon = admobNativeAd.getIcon();
                                    if (icon != null && icon.getDrawable() != null) {
                                        adIconView.setImageDrawable(icon.getDrawable());
                                    }

                                    // Registers the asset views with the ad view so the SDK can
                                    // track clicks on them. This must happen before setNativeAd,
                                    // which binds the ad to those views.
                                    adView.setHeadlineView(nativeAdTitle);
                                    adView.setMediaView(mediaView);
                                    adView.setIconView(adIconView);
                                    adView.setCallToActionView(nativeAdCallToAction);

                                    adView.setNativeAd(admobNativeAd);

                                    // The ad content must be re-parented into the UnifiedNativeAdView
                                    ViewGroup parent = (ViewGroup) layoutContentAd.getParent();
                                    if (parent != null) {
                                        // A View can have only one parent, and addView throws if
                                        // it still has one. The content layout is detached from
                                        // wherever it sits, which may be a previous ad view,
                                        // before it moves.
                                        parent.removeView(layoutContentAd);
                                    }
                                    adView.addView(layoutContentAd);

                                    mLayoutRootAd.addView(adView);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Hides the slot on failure. Audience Network is tried next only when
                            // AdMob was the first choice, so with "gad" first a failure here leads
                            // to one loadFan call.
                            mHomeNativeAdView.setVisibility(View.INVISIBLE);
                            if(!netPriority.equals("fan")){
                                loadFan(HomeActivity.this);
                            }
                        }
                        @Override
                        public void onAdLoaded() {
                            mHomeNativeAdView.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onAdClicked(){
                            // A click replaces the ad by requesting a new batch of two through the
                            // same loader, which renders again through the callback above.
                            admobAdLoader.loadAds(new AdRequest.Builder().build(), 2);
                        }
                    })
                    .build();
            admobAdLoader.loadAds(new AdRequest.Builder().build(), 2);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Destroys any previous native ad before creating the new one, so only one instance is alive
     * and the fanNative field always refers to the ad whose callbacks arrive. The listener
     * argument receives onAdLoaded, onError and the other callbacks.
     */
    private void loadFan(NativeAdListener nativeAdListener){
        boolean isLive = RxConfigApp.get().getNode1().getBool("fan_nt_home_live", true);
        if(!isLive) return;

        if (fanNative != null) {
            fanNative.destroy();
            fanNative = null;
        }
        fanNative = new NativeAd(this, getDefValue("fan_nt_home", ""));
        fanNative.setAdListener(nativeAdListener);
        fanNative.loadAd();
    }

    private String getDefValue(String key, String def){
        String value = RxConfigApp.get().getNode1().getEString(key);
        if(TextUtils.isEmpty(value)){
            value = def;
        }
        return value;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        try {
            // Clears any registration from an earlier ad before the views are registered again
            // below; a failure here is ignored so rendering still goes ahead.
            fanNative.unregisterView();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            mHomeNativeAdView.setVisibility(View.VISIBLE);
            nativeAdTitle.setText(fanNative.getAdHeadline());
            nativeAdCallToAction.setText(fanNative.getAdCallToAction());

            com.facebook.ads.MediaView fanMedia = new com.facebook.ads.MediaView(this);
            fanMedia.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            layoutMediaView.removeAllViews();
            layoutMediaView.addView(fanMedia);

            layoutIconView.removeAllViews();
            ImageView adIconView = new ImageView(this);
            layoutIconView.addView(adIconView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            List<View> clickableViewsList = new ArrayList<>();
            clickableViewsList.add(nativeAdCallToAction);
            clickableViewsList.add(nativeAdTitle);
            // The call-to-action button is hidden, keeping its space, when the ad has no call to
            // action. It stays in the clickable list either way.
            nativeAdCallToAction.setVisibility(fanNative.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            // Registers the content layout with the media view, icon and the two clickable views;
            // only the button and the title respond to taps.
            fanNative.registerViewForInteraction(layoutContentAd, fanMedia, adIconView, clickableViewsList);

            layoutAdChoicesContainer.removeAllViews();
            AdChoicesView adChoicesView = new AdChoicesView(HomeActivity.this, fanNative, true);
            layoutAdChoicesContainer.addView(adChoicesView);
        }catch (Exception e){
            // Any failure while rendering collapses the ad area completely instead of leaving a
            // half-filled slot.
            e.printStackTrace();
            showCover();
        }
    }

    /**
     * GONE, unlike the INVISIBLE used on load failures, removes the container from the layout so
     * it takes no space.
     */
    private void showCover(){
        mHomeNativeAdView.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        AppCoreManager manager = AppCoreManager.getInstance();
        manager.onResume(this);
        AppMiscListener miscListener = manager.getMiscListener();
        if (null != miscListener) {
            miscListener.onActivityStateChanged(this, "onResume");
        }

        AppPreferencesSetting appSettings = AppPreferencesSetting.getInstance();
        // Shows the rate dialog only when the stored flag is 102; with no stored value the default
        // 101 skips it.
        int iShowRate = appSettings.getAppSettingInt("key_show_rate_dialog_flag", 101);
        if(iShowRate == 102){
            StudioActivity.showRateDialog(this);
        }

        // Runs on every resume, which is how the screen returns to the navigation a shown
        // interstitial had postponed.
        initAdOnResume();
    }

    // Once an interstitial has been shown, continue to the screen it was guarding
    private void initAdOnResume(){
        // The three checks are independent. For each interstitial that reports it was shown, reset
        // runs before the guarded screen opens.
        if(interstitialAdEdit != null && interstitialAdEdit.isAdShowed()){
            interstitialAdEdit.reset();
            openEditor();
        }

        if(interstitialAdSlideShow != null && interstitialAdSlideShow.isAdShowed()){
            interstitialAdSlideShow.reset();
            openSlide();
        }

        if(interstitialAdStudio != null && interstitialAdStudio.isAdShowed()){
            interstitialAdStudio.reset();
            openStudio();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppCoreManager manager = AppCoreManager.getInstance();
        AppMiscListener miscListener = manager.getMiscListener();
        // Reports the pause to the listener from the manager, read again here rather than taken
        // from the field set in onCreate.
        miscListener.onActivityStateChanged(this, "onPause");
    }

    @Override
    protected void onDestroy() {
        AppCoreManager appCore = AppCoreManager.getInstance();
        // The core manager is told about the teardown before super.onDestroy. The Audience Network
        // ad is destroyed last so it releases its resources.
        appCore.getMiscListener().recordLocation(false, false);
        appCore.onDestroy(this);

        super.onDestroy();

        if(fanNative != null){
            fanNative.destroy();
        }
    }

    /**
     * Shows the interstitial when it has loaded and leaves navigation to initAdOnResume. With no
     * ad ready, the editor opens at once, so a missing ad never blocks the button.
     */
    private void showAdWhenClickEditor(){
        if(interstitialAdEdit != null && interstitialAdEdit.isAdLoaded()){
            interstitialAdEdit.show();
        } else {
            openEditor();
        }
    }

    private void openEditor(){
        TODOParamModel todoParamModel = new TODOParamModel();
        todoParamModel.mTODOCode = 401;
        TodoDispatcher.execute(HomeActivity.this, todoParamModel);

        logEvent("open_editor");
    }

    /**
     * Same pattern as the editor button: a loaded interstitial shows first, and otherwise the
     * slideshow opens at once.
     */
    private void showAdWhenClickSlide(){
        if(interstitialAdSlideShow != null && interstitialAdSlideShow.isAdLoaded()){
            interstitialAdSlideShow.show();
        } else {
            openSlide();
        }
    }

    /**
     * Dispatches code 408 and logs the open event; initAdOnResume also calls this after the
     * slideshow interstitial closes.
     */
    private void openSlide(){
        TODOParamModel todoParamModel = new TODOParamModel();
        todoParamModel.mTODOCode = 408;
        TodoDispatcher.execute(HomeActivity.this, todoParamModel);

        logEvent("open_slide");
    }

    /**
     * Same pattern again for the studio button, guarded by its own interstitial.
     */
    private void showAdWhenClickStudio(){
        if(interstitialAdStudio != null && interstitialAdStudio.isAdLoaded()){
            interstitialAdStudio.show();
        } else {
            openStudio();
        }
    }

    /**
     * Dispatches code 701 and logs the open event; initAdOnResume also calls this after the studio
     * interstitial closes.
     */
    private void openStudio(){
        TODOParamModel todoParamModel = new TODOParamModel();
        todoParamModel.mTODOCode = 701;
        TodoDispatcher.execute(HomeActivity.this, todoParamModel);

        logEvent("open_studio");
    }

    @Override
    public void onClick(View v) {
        try {
            // Each branch looks up the id by name again and compares it with the clicked view.
            // Store and camera dispatch directly with their own codes, without an interstitial.
            if (v.getId() == getViewId("home_bt_slide")) {
                showAdWhenClickSlide();
            } else if (v.getId() == getViewId("home_bt_editor")) {
                showAdWhenClickEditor();
            } else if (v.getId() == getViewId("home_bt_appkit")) {
                openAppKit();
            } else if (v.getId() == getViewId("home_bt_studio")) {
                showAdWhenClickStudio();
            } else if (v.getId() == getViewId("btn_share")) {
                showShare();
            } else if (v.getId() == getViewId("home_bt_store")) {
                TODOParamModel todoParamModel = new TODOParamModel();
                todoParamModel.mTODOCode = 605;
                TodoDispatcher.execute(HomeActivity.this, todoParamModel);

                logEvent("open_store");
            } else if (v.getId() == getViewId("bt_open_camera")) {
                TODOParamModel todoParamModel = new TODOParamModel();
                todoParamModel.mTODOCode = 216;
                TodoDispatcher.execute(HomeActivity.this, todoParamModel);

                logEvent("open_camera");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void openAppKit(){
    }

    private void openSetting(){
        TODOParamModel todoParamModel = new TODOParamModel();
        todoParamModel.mTODOCode = 120;
        TodoDispatcher.execute(HomeActivity.this, todoParamModel);
    }

    /**
     * Sends an event with no parameters; analytics errors are logged and never reach the click
     * handlers.
     */
    private void logEvent(String event){
        try {
            FirebaseAnalytics.getInstance(this).logEvent(event, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when no id of that name exists in the app package.
     */
    private int getViewId(String strId){
        return getResources().getIdentifier(strId, "id", getPackageName());
    }

    /**
     * Required by the listener interface; media downloads need no handling here.
     */
    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        // Collapses the slot before any fallback, so nothing stays on screen if AdMob also fails
        // or is switched off.
        showCover();
        Log.e("AD_REQUEST", "Load fan error");

        // Mirrors the AdMob failure path: AdMob is tried only when Audience Network was the first
        // choice, so each network is requested at most once per failure chain.
        if(netPriority.equals("fan")) {
            loadAdmob();
        }
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        // A click replaces the ad: loadFan destroys the clicked ad and requests a new one with
        // this activity as listener.
        loadFan(this);
    }

    /**
     * Required by the listener interface; impressions are not tracked here.
     */
    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 1100 that has a non-empty "event" extra is
        // forwarded. It goes as message 10002, so AppCoreManager handles it from the handler's
        // queue.
        if(requestCode == 1100
                && resultCode == Activity.RESULT_OK) {
            String inviteEvent = data.getStringExtra("event");
            if (!TextUtils.isEmpty(inviteEvent)) {
                if(homeHandlerMessage != null) {
                    Message msg = homeHandlerMessage.obtainMessage(10002);
                    msg.obj = inviteEvent;
                    homeHandlerMessage.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Holds the activity through a WeakReference so pending messages, such as the delayed 10001,
     * do not keep a destroyed activity alive. Each case checks or passes the possibly cleared
     * reference.
     */
    private static class HomeHandlerMessage extends Handler {
        private WeakReference<HomeActivity> mContextRef;

        public HomeHandlerMessage(HomeActivity jallaRixActivity) {
            mContextRef = new WeakReference<>(jallaRixActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeActivity jallaRixActivity = mContextRef.get();

            Log.i("HomeActivity", "handleMessage : " + msg.what);

            switch (msg.what) {
                // Starts the editor engine with the parameters of the engine found in initData; a
                // cleared reference skips it and failures are only logged.
                case 10001:
                    if (jallaRixActivity != null) {
                        try {
                            EngineInitializer.init(jallaRixActivity.getApplicationContext(), jallaRixActivity.appEngine.getEngineParam());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                // Passes the event string from onActivityResult to the core manager together with
                // the activity, which may be null if it has already been collected.
                case 10002:
                    AppCoreManager appCore = AppCoreManager.getInstance();
                    appCore.handleEvent(jallaRixActivity, (String) msg.obj, null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does not call super, so pressing back shows the exit dialog instead of finishing the
     * activity directly.
     */
    @Override
    public void onBackPressed() {
        ExitAdDialog.show(this);
    }
}
