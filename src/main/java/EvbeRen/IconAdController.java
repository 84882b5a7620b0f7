/*
 * Places a clickable icon ad over an Activity and reacts to taps on it. showIcon builds a
 * transparent full-screen FrameLayout as a content view, adds the icon to it and counts the show.
 * A tap opens a URL, opens a store page, or brings up a full-screen ad holder taken from
 * AdManager, depending on adInfo.type. Reward and close callbacks from that holder are passed on
 * to AdManager. hideIconAd tears down the views and the holder, so the next showIcon starts fresh.
 */
package EvbeRen;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 用于管理Icon广告
 */
public class IconAdController {
    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * 广告的配置信息
     */
    AdInfo adInfo;
    /**
     * 广告频次控制
     */
    FrequencyLimiter limiter;

    private Activity activity;
    FrameLayout container;


    /**
     * 广告显示对象
     */
    PartyIconView iconView;
    /**
     * 广告对象
     */
    AdHolder ad;

    /**
     * Shared by every holder this controller attaches, so reward and close events always come back
     * through this controller.
     */
    private final AdHolder.Listener adListener = new AdHolder.Listener() {
        @Override
        public void onReward() {
            // 广告获得奖励
            onRewarded();
        }

        @Override
        public void onClosed() {
            // 广告关闭
            onAdClosed();
        }

        @Override
        public void onFailed() {
            // Drops the listener so later callbacks from a failed holder are ignored; the holder
            // itself is kept until recycleAd.
            ad.setListener(null);
        }
    };

    /**
     * 显示icon广告
     */
    public void showIcon(Activity activity, int width, int height, int x, int y)
    {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + width + DraraVio.XorUtil.xorString(new byte[]{}, "") + height
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + x + DraraVio.XorUtil.xorString(new byte[]{}, "") + y);
        // A finishing or different Activity means the old container and icon belong to the wrong
        // window, so everything is torn down before the new Activity is used.
        if(this.activity != null && (this.activity.isFinishing() || this.activity != activity))
        {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            hideIconAd();
        }

        this.activity = activity;

        if(container == null)
        {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));

            // If this fails, container stays null and the addView below throws; that exception is
            // caught and logged, and the show is not counted.
            try{
                // 新建用于放置广告的FrameLayout
                container = new FrameLayout(this.activity);
                // 设置透明背景
                container.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // 增加广告放置用的content view
                this.activity.addContentView(container, params);
            }catch (Exception e)
            {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        // The icon is built once from adInfo; later calls reuse it, so new width and height only
        // take effect after hideIconAd.
        if(iconView == null)
        {
            iconView = new PartyIconView(activity, adInfo, width, height);
        }

        // An icon that is already attached is only moved and is not counted again.
        if (iconView.getParent() != null) {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));

            iconView.setX(x);
            iconView.setY(y);
        } else {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));

            try {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                iconView.setX(x);
                iconView.setY(y);
                container.addView(iconView, params);

                // Counted only after a successful attach.
                onAdShown();
            } catch (Exception e) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        // Set on every call, replacing any earlier listener.
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClicked();
            }
        });
    }

    public void hideIconAd()
    {
        if(iconView != null)
        {
            try {
                if (iconView.getParent() != null) {
                    ((ViewGroup)iconView.getParent()).removeView(iconView);
                }

                // Nulled so the next showIcon builds a new icon.
                iconView = null;
            } catch (Exception e) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        if(container != null)
        {
            try{
                if(container.getParent() != null)
                {
                    ((ViewGroup)container.getParent()).removeView(container);
                }
                container = null;
            }catch (Exception e)
            {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        // Also releases the full-screen ad, so hiding the icon ends any open ad.
        recycleAd();
    }

    public void recycleAd(){
        if(ad != null){
            ad.recycle();
            ad = null;
        }
    }
    public void showAd(){
        if(ad != null){
            // 展示
            ad.show();
        }
    }

    public void hideAd() {
        if(ad != null) {
            ad.hide();
        }
    }

    public void onAdShown()
    {
        // A null limiter means shows are not counted, but AdManager still gets the report.
        if(limiter != null)
        {
            limiter.addShowCount();
        }
        AdManager.getInstance().reportShow(this);
    }
    public void onIconClicked()
    {
        if(adInfo == null)
        {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        // All three actions need a live Activity to start or attach to.
        if(activity == null || activity.isFinishing())
        {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        if(TextUtils.equals(adInfo.type, DraraVio.XorUtil.xorString(new byte[]{}, "")))
        {
            // 打开URL
            if(!TextUtils.isEmpty(adInfo.url))
            {
                norteVio.CommonUtils.openUrl(activity, adInfo.url);
            }
        }
        else if(TextUtils.equals(adInfo.type, DraraVio.XorUtil.xorString(new byte[]{}, "")))
        {
            if(!TextUtils.isEmpty(adInfo.appPackage))
            {
                // 跳转到商店
                norteVio.CommonUtils.openUrl(activity, adInfo.appPackage, adInfo.url);
            }

        }
        else if(TextUtils.equals(adInfo.type, DraraVio.XorUtil.xorString(new byte[]{}, "")))
        {
            // The first tap fetches the holder by adInfo.id; its view is added full screen and the
            // countdown starts only if the view is not already attached.
            if(ad == null){
                this.ad = AdManager.getInstance().getActiveHolders().get(adInfo.id);
                if (this.ad != null) {
                    // 广告回调
                    ad.setListener(adListener);
                    PartyView adView = ad.getView();
                    if (adView != null) {
                        if(adView.getParent() == null)
                        {
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            activity.addContentView(adView, params);
                            ad.startCountdown();
                        }
                    }
                }
            }else {
                // Later taps reuse the held ad and attach the listener again, since onFailed may
                // have cleared it.
                ad.show();
                if (ad.getView() != null) {
                    ad.setListener(adListener);
                }
            }
        }

        // Reached for every type, including ones that match no branch, once the two guards pass.
        AdManager.getInstance().reportClick(this);
    }


    public void onRewarded()
    {
        AdManager.getInstance().reportReward(this);
    }

    public void onAdClosed()
    {
        AdManager.getInstance().reportClose(this);
    }
}
