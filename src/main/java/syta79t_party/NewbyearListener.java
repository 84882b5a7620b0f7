/*
 * Receives the display, click, reward and close events of the app's own ads, each as a JSON
 * string.
 */
package syta79t_party;

/**
 * 自有广告（icon/H5）事件回调，参数为广告信息json
 */
public interface NewbyearListener {
    void onShow(String json);

    void onClick(String json);

    void onReward(String json);

    void onClose(String json);
}
