package syta79t_party;

/**
 * 自有广告（icon/H5）事件回调，参数为广告信息json
 */
public interface vellaBex_2 {
    void CxiRz34_party(String json);

    void dCXF8jT_party(String json);

    void GUWhgUA_party(String json);

    void tnxbkqH_party(String json);
}
