/*
 * Owns one MaxAdView for a given ad unit and activity and relays each view event to an optional
 * listener that can be set later, so callers can swap or clear it without rebuilding the view.
 * Displays, clicks and paid revenue are also logged through AdEventLogger with the MaxAd that
 * triggered them, whether or not a listener is set. The usual order is: construct, setListener,
 * add getView to a layout, loadAd, and finally recycle. recycle stops refreshing and destroys the
 * view, and later calls still reach that destroyed view.
 */
package vellaBex;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

/**
 * The wrapper for {@link MaxAdView}.
 */
public class BannerAdWrapper
{
    private MaxAdView adView;
    /**
     * Null until setListener is called. Each forwarding method checks it, so events that arrive
     * earlier skip the listener but are still logged where logging applies.
     */
    private MaxAdViewAdListener adListener;

    public BannerAdWrapper(String adUnitId, Activity activity)
    {
        adView = new MaxAdView( adUnitId, activity );
        // This internal listener is installed once and never replaced. setListener changes only
        // the delegate it forwards to.
        adView.setListener( new MaxAdViewAdListener()
        {
            @Override
            public void onAdExpanded(MaxAd ad)
            {
                if ( adListener != null )
                {
                    adListener.onAdExpanded( ad );
                }
            }

            @Override
            public void onAdCollapsed(MaxAd ad)
            {
                if ( adListener != null )
                {
                    adListener.onAdCollapsed( ad );
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad)
            {
                if ( adListener != null )
                {
                    adListener.onAdLoaded( ad );
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error)
            {
                if ( adListener != null )
                {
                    adListener.onAdLoadFailed( adUnitId, error );
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad)
            {
                if ( adListener != null )
                {
                    adListener.onAdDisplayed( ad );
                }
                // Logging runs after forwarding, so a delegate that throws prevents this log
                // entry.
                AdEventLogger.logAdEvent( DraraVio.XorUtil.xorString(
                        new byte[]{}, "" ), DraraVio.XorUtil.xorString( new byte[]{}, "" ), ad );
            }

            @Override
            public void onAdHidden(MaxAd ad)
            {
                if ( adListener != null )
                {
                    adListener.onAdHidden( ad );
                }
            }

            @Override
            public void onAdClicked(MaxAd ad)
            {
                if ( adListener != null )
                {
                    adListener.onAdClicked( ad );
                }
                AdEventLogger.logAdEvent( DraraVio.XorUtil.xorString(
                        new byte[]{}, "" ), DraraVio.XorUtil.xorString( new byte[]{}, "" ), ad );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error)
            {
                if ( adListener != null )
                {
                    adListener.onAdDisplayFailed( ad, error );
                }
            }
        } );

        // Revenue is only logged here. Unlike InterstitialAdWrapper, the banner has no revenue
        // delegate to forward to.
        adView.setRevenueListener( new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(MaxAd ad)
            {
                AdEventLogger.logAdEvent( DraraVio.XorUtil.xorString(
                        new byte[]{}, "" ), DraraVio.XorUtil.xorString( new byte[]{}, "" ), ad );
            }
        } );
    }

    public void setListener(MaxAdViewAdListener listener)
    {
        adListener = listener;
    }

    public void loadAd()
    {
        adView.loadAd();
    }

    public View getView()
    {
        return adView;
    }

    public void startAutoRefresh()
    {
        adView.startAutoRefresh();
    }

    public void stopAutoRefresh()
    {
        adView.stopAutoRefresh();
    }

    public void recycle()
    {
        // Refresh is stopped before destroy. The adView field keeps pointing to the destroyed view
        // afterwards.
        adView.stopAutoRefresh();
        adView.destroy();
    }
}
