package EvbeRen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 用于管理Icon广告
 */
public class briteRen_2 {
    private final String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * 广告的配置信息
     */
    GalvaTor_2 Qi67dZJ_party;
    /**
     * 广告频次控制
     */
    BelveNo_2 PMdkJBR_party;

    private Activity activity;
    FrameLayout container;


    /**
     * 广告显示对象
     */
    OoNmyYS_party_2 iconView;
    /**
     * 广告对象
     */
    vellaBex_2 ad;

    private final vellaBex_2.Listener adListener = new vellaBex_2.Listener() {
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
            ad.DraraVio(null);
        }
    };

    /**
     * 显示icon广告
     */
    public void DraraVio(Activity activity, int width, int height, int x, int y)
    {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + width + DraraVio.XorUtil.xorString(new byte[]{}, "") + height
                + DraraVio.XorUtil.xorString(new byte[]{}, "") + x + DraraVio.XorUtil.xorString(new byte[]{}, "") + y);
        if(this.activity != null && (this.activity.isFinishing() || this.activity != activity))
        {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            hideIconAd();
        }

        this.activity = activity;

        if(container == null)
        {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));

            try{
                // 新建用于放置广告的FrameLayout
                container = new FrameLayout(this.activity);
                // 设置透明背景
                container.setBackgroundColor(0x00000000);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // 增加广告放置用的content view
                this.activity.addContentView(container, params);
            }catch (Exception e)
            {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        if(iconView == null)
        {
            iconView = new OoNmyYS_party_2(activity, Qi67dZJ_party, width, height);
        }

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

                onAdShown();
            } catch (Exception e) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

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

        recycleAd();
    }

    public void recycleAd(){
        if(ad != null){
            ad.recycle();
            ad = null;
        }
    }
    public void eFNtUxz_party(){
        if(ad != null){
            // 展示
            ad.show();
        }
    }

    public void rcWAMTK_party() {
        if(ad != null) {
            ad.hide();
        }
    }

    public void onAdShown()
    {
        if(PMdkJBR_party != null)
        {
            PMdkJBR_party.addShowCount();
        }
        sofIQ2z_party_2.ZANPGDa_party().DraraVio(this);
    }
    public void onIconClicked()
    {
        if(Qi67dZJ_party == null)
        {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        if(activity == null || activity.isFinishing())
        {
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        if(TextUtils.equals(Qi67dZJ_party.type, DraraVio.XorUtil.xorString(new byte[]{}, "")))
        {
            // 打开URL
            if(!TextUtils.isEmpty(Qi67dZJ_party.url))
            {
                norteVio.CommonUtils.openUrl(activity, Qi67dZJ_party.url);
            }
        }
        else if(TextUtils.equals(Qi67dZJ_party.type, DraraVio.XorUtil.xorString(new byte[]{}, "")))
        {
            if(!TextUtils.isEmpty(Qi67dZJ_party.poFzAlM_party))
            {
                // 跳转到商店
                norteVio.CommonUtils.openUrl(activity, Qi67dZJ_party.poFzAlM_party, Qi67dZJ_party.url);
            }

        }
        else if(TextUtils.equals(Qi67dZJ_party.type, DraraVio.XorUtil.xorString(new byte[]{}, "")))
        {
            if(ad == null){
                this.ad = sofIQ2z_party_2.ZANPGDa_party().jtKWWmg_party().get(Qi67dZJ_party.id);
                if (this.ad != null) {
                    // 广告回调
                    ad.DraraVio(adListener);
                    DraraVio_2 adView = ad.ZuWg24V_party();
                    if (adView != null) {
                        if(adView.getParent() == null)
                        {
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            activity.addContentView(adView, params);
                            ad.n4pMP29_party();
                        }
                    }
                }
            }else {
                ad.show();
                if (ad.ZuWg24V_party() != null) {
                    ad.DraraVio(adListener);
                }
            }
        }

        sofIQ2z_party_2.ZANPGDa_party().vellaBex(this);
    }


    public void onRewarded()
    {
        sofIQ2z_party_2.ZANPGDa_party().OoNmyYS_party(this);
    }

    public void onAdClosed()
    {
        sofIQ2z_party_2.ZANPGDa_party().briteRen(this);
    }
}
