/*
 * Holds one portlet menu entry: the fields inherited from AbstractMenu plus its display settings,
 * which are all kept as strings. As a BaseCacheBean it supplies three cache keys, under id, under
 * code, and under an app-plus-org group. PortletAPImpl reads by id through MENUPORTLET_NEW, lists
 * through MENUPORTLET_NEW_CONSOLE_APPID plus appId plus org, and reads by code through
 * MENUPORTLET_NEW_CODE. Flag fields take the values that each field's FieldRemark mapping lists.
 */
package ixrano.platform6.api.sysmenu.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.redisCacheManager.BaseCacheBean;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.Id;

public class MenuPortletDto  extends AbstractMenu implements BaseCacheBean{
    /**
     * Key prefix for the lookup by id, also returned by prefix().
     */
    public static final String MENUPORTLET_NEW = "PLATFORM6_MENUPORTLET_NEW";
    /**
     * Group key prefix: appId and orgIdentity are appended with no separator, so appId a1 and org
     * o2 give MENUPORTLET_NEW_CONSOLE_APPIDa1o2.
     */
    public static final String MENUPORTLET_NEW_CONSOLE_APPID = "MENUPORTLET_NEW_CONSOLE_APPID";


    private static final long serialVersionUID = -3591306092183358908L;

    /**
     * Primary key; returnId and the id and group cache entries all give this value.
     */
    @Id
    @FieldRemark(column="id",field="id",name="主键")
    private String id;

    /**
     *样式
     */
    @LogField
	@FieldRemark(column = "css", field = "css", name = "样式")
    private String css;
    /**
     *高度
     */
    @LogField
	@FieldRemark(column = "height", field = "height", name = "高度")
    private String height;
    /**
     *是否滚动
     */
	private String scroll;
    /**
     *刷新频率
     */
    @LogField
	@FieldRemark(column = "refresh", field = "refresh", name = "刷新频率")
    private String refresh;
    /**
     *能否关闭
     */
    @LogField
	@FieldRemark(column = "is_close", field = "isClose", name = "能否关闭", mapping = "0:开启,1:关闭")
    private String isClose;
    /**
     *显示标题
     */
    @LogField
	@FieldRemark(column = "show_title", field = "showTitle", name = "显示标题", mapping = "0:显示,1:隐藏")
    private String showTitle;
    /**
     *能否拖拽
     */
    @LogField
	@FieldRemark(column = "is_drag", field = "isDrag", name = "能否拖拽", mapping = "0:禁止,1:允许")
    private String isDrag;
    /**
     *跳转地址
     */
    @LogField
	@FieldRemark(column = "more_url", field = "moreUrl", name = "跳转地址")
    private String moreUrl;
    /**
     * Key prefix for the lookup by code; its entry maps to menuCode, not to id.
     */
    public static final String MENUPORTLET_NEW_CODE = "PLATFORM6_MENUPORTLET_NEW_CODE";



    public String getId() {

        return id;
    }



    public void setId(String id) {
        this.id = id;
    }

    public String getCss() {
        return css;
    }

    public void setCss(String css) {
        this.css = css;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getScroll() {
        return scroll;
    }

    public void setScroll(String scroll) {
        this.scroll = scroll;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getIsDrag() {
        return isDrag;
    }

    public void setIsDrag(String isDrag) {
        this.isDrag = isDrag;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    /**
     * Returns the field inherited from AbstractMenu directly.
     */
    @Override
    public String getMenuView() {
        return menuView;
    }

    @Override
    public void setMenuView(String menuView) {
        this.menuView = menuView;
    }

    /**
     * Builds three entries: id under MENUPORTLET_NEW, id under the app-plus-org group key, and
     * menuCode under MENUPORTLET_NEW_CODE.
     */
    @Override
    public Map<String, ?> returnCacheKey() {

        Map<String, Object> map = new HashMap<String, Object>();

        map.put(MENUPORTLET_NEW, this.id);
        // String concatenation writes a null appId or orgIdentity as the text null, so the key
        // still forms. PortletAPImpl.listPortlets builds its key the same way.
        map.put(MENUPORTLET_NEW_CONSOLE_APPID+this.getAppId() + this.getOrgIdentity(),
                this.id);

        map.put(MENUPORTLET_NEW_CODE, this.menuCode);

        return map;
    }

    @Override
    public String returnId() {
        return this.id;
    }

    @Override
    public String returnValidFlag() {
        return null;
    }

    /**
     * Same prefix as the id entry of returnCacheKey.
     */
    @Override
    public String prefix() {
        return MENUPORTLET_NEW;
    }

    /**
     * Delegates to the inherited getAppId.
     */
    @Override
    public String returnAppId() {
        return this.getAppId();
    }



}
