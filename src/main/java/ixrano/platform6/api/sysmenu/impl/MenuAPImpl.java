/*
 * Reads and edits system menus. Reads come from a cache manager keyed by menu, parent, app and
 * organisation. Inserts, updates and deletes are posted to a remote menu REST service. builder()
 * hands out a fresh fluent object whose setters store the app, organisation, language and filter
 * flags; its list and get methods fetch menus through the outer class and pass them through
 * _calList, which filters, translates names and can sort by menuOrder. A separate per-user menu
 * collection is stored in Redis as one serialized value under a key built from user, app and
 * organisation.
 */
package ixrano.platform6.api.sysmenu.impl;

import ixrano.platform6.api.session.dto.SecurityUser;
import ixrano.platform6.api.sysmenu.MenuAPI;
import ixrano.platform6.api.sysmenu.dto.MenuDto;
import ixrano.platform6.api.sysmenu.dto.MenuTranslator;
import ixrano.platform6.api.sysshirolog.utils.SecurityUtil;
import ixrano.platform6.commons.utils.SerializeUtil;
import ixrano.platform6.core.properties.Platform6Constant;
import ixrano.platform6.core.redis.RedisTemplate;
import ixrano.platform6.core.redisCacheManager.BaseCacheMybatisManager;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.RedisCallback;

/**
 * Outer methods read the cache directly and apply no status, show or authorization filtering; only
 * the fluent object returned by builder() adds that filtering.
 */
public class MenuAPImpl implements MenuAPI {

    /**
     * Also used by the inner class's predicates to log each filter decision at debug level.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Path prefix placed after the sysmenu host in every REST call made here.
     */
    private static final String _REST_URL = "/api/platform6/menu";

    /**
     * Backs the cache reads here: menu lists, single menus and translators.
     */
    @Autowired
    private BaseCacheMybatisManager baseCacheMybatisManager;
    /**
     * Used only for the per-user menu collection, stored and read as raw serialized bytes.
     */
    @Autowired
    private RedisTemplate redisTemplate;
    /**
     * Returns a new instance on each call, so settings from one chain never carry into another;
     * the instance keeps this object as its MenuAPI for most of its reads.
     */
    @Override
    public MenuFluentAPI builder() {
        return new MenuFluentAPIImpl(this);
    }

  /**
   * Setters change fields and return this, and terminal methods read menus and filter them by the
   * fields as they stand at that moment, so the setters must be called before the terminal method.
   */
  class MenuFluentAPIImpl implements MenuFluentAPI {

    private MenuAPI menuAPI;

    public MenuFluentAPIImpl(MenuAPI api) {
      this.menuAPI = api;
    }

    // 应用系统
    private String appId = RestClientConfig.systemid;
    //userId
    private String userId = null;
    // 组织
    private String orgIndentity = null;
    // 语言
    private String languageCode = "zh_CN";
    // 是否排序
    private boolean order = false;
    // 是否过滤停用
    private boolean valid = true;
    // 是否清理首页不展现的
    private boolean shownOnly = true;
    // 是否过滤-菜单
    private boolean isMenu = true;
    // 是否过滤权限
    private boolean authorizeMenu = false;

    /**
     * When non-null, _calList keeps only menus whose name contains this text; like() sets it.
     */
    private String likeCondition = null;

    /**
     * When non-null, _calList keeps only menus whose name equals this text exactly; equalTo() sets
     * it.
     */
    private String equalCondition = null;

    /**
     * StringUtils.contains accepts nulls and returns false when the menu name is null.
     */
    private Predicate<MenuDto> predicateLike = new  Predicate<MenuDto>(){
      @Override
      public boolean apply(MenuDto input) {
        return StringUtils.contains(input.getMenuName(),likeCondition);
      }
    } ;

    private Predicate<MenuDto> predicateEqual = new  Predicate<MenuDto>(){
      @Override
      public boolean apply(MenuDto input) {
        return input.getMenuName().equals(equalCondition);
      }
    } ;


    /**
     * Keeps menus whose status equals MENU_NORMAL; Objects.equal makes a null status fail the test
     * instead of throwing. invalid() removes this test.
     */
    private Predicate<MenuDto> _predicateValid = new Predicate<MenuDto>() {
      @Override
      public boolean apply(MenuDto input) {
        boolean b = Objects.equal(Platform6Constant.MENU_NORMAL, input.getMenuStatus());
        logger.debug("id[{}]-名称[{}]-url[{}]菜单的状态判断为{}", input.getId(),
            input.getMenuName(), input.getMenuUrl(), b);
        return b;
      }
    };

    /**
     * Keeps menus flagged MENU_SHOW for the home page; allShow() removes this test from the chain.
     */
    private Predicate<MenuDto> _predicateShow = new Predicate<MenuDto>() {
      @Override
      public boolean apply(MenuDto input) {
        boolean b = Objects.equal(Platform6Constant.MENU_SHOW, input.getIsShow());
        logger.debug("id[{}]-名称[{}]-url[{}]菜单的首页展示判断为{}", input.getId(),
            input.getMenuName(), input.getMenuUrl(), b);
        return b;
      }
    };

    /**
     * Keeps entries whose isMenu equals MENU_URL; menuAndRes() removes this test so other resource
     * types pass too.
     */
    private Predicate<MenuDto> _predicateMenu = new Predicate<MenuDto>() {
      @Override
      public boolean apply(MenuDto input) {
        boolean b = Objects.equal(Platform6Constant.MENU_URL, input.getIsMenu());
        logger.debug("id[{}]-名称[{}]-url[{}]菜单的资源类型判断为{}", input.getId(),
            input.getMenuName(), input.getMenuUrl(), b);
        return b;
      }
    };

    /**
     * Asks SecurityUtil whether the current user may reach the menu; it is added only after
     * authorize() finds a user who is not an administrator.
     */
    private Predicate<MenuDto> _predicateAuthorization = new Predicate<MenuDto>() {
      @Override
      public boolean apply(MenuDto input) {
        // 有url时按url鉴权，否则按菜单id鉴权
        String authId;
        // A null URL, or one that is blank after trim such as " ", falls back to the menu id, so
        // menus without a URL are checked by id.
        if(input.getMenuUrl()==null || "".equals(input.getMenuUrl().trim())) {
          authId = input.getId();
        }else{

          authId = input.getMenuUrl();
        }
        boolean b = SecurityUtil.checkUrl(authId);
        logger.debug("id[{}]-名称[{}]-url[{}]菜单的权限判断为{}", input.getId(),
            input.getMenuName(), input.getMenuUrl(), b);
        return b;
      }
    };

    /**
     * Changes and returns the same DTO rather than a copy. The translator is looked up by id plus
     * language: id m1 with en_US gives key m1en_US.
     */
    private Function<MenuDto,MenuDto> _language = new Function<MenuDto,MenuDto>() {
        @Override
        public MenuDto apply(MenuDto from) {
          MenuTranslator menuTranslator = getTranslator(from.getId(),languageCode);
          // When there is no translation, the name is replaced by the menu code and the
          // description is left as it was.
          if(menuTranslator==null){
            from.setMenuName(from.getMenuCode());
            return from;
          }
            from.setMenuName(menuTranslator.getMenuName());
            from.setMenuDes(menuTranslator.getMenuDes());
            return from;
        }
    };

    /**
     * Checks the required fields and throws NullPointerException or IllegalArgumentException with
     * the message shown. It then writes defaults into the caller's DTO in place, so the DTO posted
     * afterwards carries them.
     */
    private void checkMenu(MenuDto menu) {
      // 参数校验
      Preconditions.checkNotNull(menu.getMenuCode(), "参数【MenuCode】没有赋值");
      Preconditions.checkNotNull(menu.getMenuName(), "参数【MenuName】没有赋值");
      Preconditions.checkNotNull(menu.getMenuType(), "参数【MenuType】没有赋值");
      Preconditions.checkNotNull(menu.getParentId(), "参数【ParentId】没有赋值");
      Preconditions.checkNotNull(menu.getMenuType(), "参数【MenuType】没有赋值");
      Preconditions.checkNotNull(menu.getMenuOrder(), "参数【MenuOrder】没有赋值");
      // The organisation may come from the builder or from the menu itself; at least one of them
      // must be set.
      Preconditions.checkArgument(orgIndentity != null || menu.getOrgIdentity() != null, "参数【OrgIdentity】没有赋值");
      // 设置默认值
      if (menu.getIsMenu() == null) {
        menu.setIsMenu(Platform6Constant.MENU_URL);
      }
      if (menu.getIsShow() == null) {
        menu.setIsShow(Platform6Constant.MENU_SHOW);
      }
      if (menu.getMenuStatus() == null) {
        menu.setMenuStatus(Platform6Constant.MENU_NORMAL);
      }
      // isEmpty treats both null and "" as missing, so an empty open type also gets the default.
      if (StringUtils.isEmpty(menu.getOpenType())) {
        menu.setOpenType("_mainframe");
      }
    }

    /**
     * Returns the service's response body on success.
     */
    @Override
    public String insertMenu(MenuDto menu, String languageCode) {
      // 参数校验
      checkMenu(menu);
      // 准备请求参数
      String orgId = orgIndentity == null ? menu.getOrgIdentity() : orgIndentity;
      // The builder's organisation takes precedence over the menu's when both are set. A
      // menu-level appId then overrides the builder's appId for this call only, and the field is
      // left unchanged.
      String appId = this.appId;
      if(menu.getAppId()!=null){
        appId = menu.getAppId();
      }
      // Example: appId sys1, org o1, type 1 and language zh_CN give the segment sys1-o1-1-zh_CN,
      // so the URL ends in /insertMenu/sys1-o1-1-zh_CN/v1.
      String param = appId + "-" + orgId + "-" + menu.getMenuType() + "-" + languageCode;
      String url = RestClientConfig.getRestHost("sysmenu") + _REST_URL + "/insertMenu/" + param + "/v1";
      ResponseMsg<String> responseMsg = RestClient.doPost(url, menu, new GenericType<ResponseMsg<String>>() {
      });

      // Only the exact string "200" counts as success; any other code, including a missing one,
      // throws with the service's error description.
      if ("200".equals(responseMsg.getRetCode())) {
        return responseMsg.getResponseBody();
      } else {
        throw new RuntimeException(responseMsg.getErrorDesc());
      }
    }

    @Override
    public String insertMenu(MenuDto menu) {
      // Uses the builder's language, which is zh_CN unless langCode() changed it.
      return insertMenu(menu, this.languageCode);
    }

    /**
     * Same validation and URL scheme as insertMenu, but returns 0 on success instead of a body.
     */
    @Override
    public int updateMenu(MenuDto menu, String languageCode) {
      // 参数校验
      checkMenu(menu);
      // 准备请求参数
      String orgId = orgIndentity == null ? menu.getOrgIdentity() : orgIndentity;
      String appId = this.appId;
      if(menu.getAppId()!=null){
        appId = menu.getAppId();
      }
      String param = appId + "-" + orgId + "-" + menu.getMenuType() + "-" + languageCode;
      String url = RestClientConfig.getRestHost("sysmenu") + _REST_URL + "/updateMenu/" + param + "/v1";
      ResponseMsg<String> responseMsg = RestClient.doPost(url, menu, new GenericType<ResponseMsg<String>>() {
      });

      if ("200".equals(responseMsg.getRetCode())) {
        return 0;
      } else {
        throw new RuntimeException(responseMsg.getErrorDesc());
      }

    }

    @Override
    public int updateMenu(MenuDto menu) {
      return updateMenu(menu, this.languageCode);
    }

    @Override
    public int deleteMenuByKey(String id) {
      // The organisation and type slots are fixed to org and 0 here, giving for example
      // sys1-org-0-zh_CN; the id is sent as the body in a one-element array.
      String param = appId + "-org-0" + "-" + languageCode;
      String url = RestClientConfig.getRestHost("sysmenu") + _REST_URL + "/deleteMenu/" + param + "/v1";
      ResponseMsg<String> responseMsg = RestClient.doPost(url, new String[]{id}, new GenericType<ResponseMsg<String>>() {
      });
      if ("200".equals(responseMsg.getRetCode())) {
        return 0;
      } else {
        throw new RuntimeException(responseMsg.getErrorDesc());
      }

    }

    @Override
    public String insertSubMenu(MenuDto menu, String languageCode) {
      // No validation and no parameter segment, so everything the service needs must be inside the
      // posted DTO.
      String url = RestClientConfig.getRestHost("sysmenu") + _REST_URL + "/insertSubMenu/" + "v1";
      ResponseMsg<String> responseMsg = RestClient.doPost(url, menu, new GenericType<ResponseMsg<String>>() {
      });
      if ("200".equals(responseMsg.getRetCode())) {
        return responseMsg.getResponseBody();
      } else {
        throw new RuntimeException(responseMsg.getErrorDesc());
      }
    }

    @Override
    public int deleteMenuByAppIdAndOrgIdentity(String appId, String orgIndentity) {
      // Uses the method's arguments, which shadow the builder's appId and orgIndentity fields. The
      // joined value is sent both in the path and as the single body element.
      String param = appId + "-" + orgIndentity;
      String url = RestClientConfig.getRestHost("sysmenu") + _REST_URL + "/deleteMenuByAppIdAndOrgIdentity/" + param + "/v1";
      ResponseMsg<String> responseMsg = RestClient.doPost(url, new String[]{param}, new GenericType<ResponseMsg<String>>() {
      });

      if ("200".equals(responseMsg.getRetCode())) {
        return 0;
      } else {
        throw new RuntimeException(responseMsg.getErrorDesc());
      }
    }

    /**
     * Setters like this one only store a value; it takes effect when a later terminal method reads
     * the field.
     */
    @Override
    public MenuFluentAPI appId(String appId) {
      this.appId = appId;
      return this;
    }

    @Override
    public MenuFluentAPI orgIndentity(String orgIndentity) {
      this.orgIndentity = orgIndentity;
      return this;
    }

    @Override
        public MenuFluentAPI langCode(String languageCode) {
          this.languageCode = languageCode;
          return this;
        }

    /**
     * Sorting happens at the end of _calList by menuOrder, with null orders placed last.
     */
    @Override
    public MenuFluentAPI orderBy() {
      this.order = true;
      return this;
    }

    /**
     * Turns off the MENU_NORMAL status filter so disabled menus are returned too.
     */
    @Override
    public MenuFluentAPI invalid() {
      this.valid = false;
      return this;
    }

    /**
     * Calling this sets shownOnly to false, which drops the home-page show filter so hidden menus
     * are kept.
     */
    @Override
    public MenuFluentAPI allShow() {
      this.shownOnly = false;
      return this;
    }
    /**
     * Used only in the Redis key for the per-user menu collection.
     */
    @Override
    public MenuFluentAPI userId(String userId) {
      this.userId = userId;
      return this;
    }
    /**
     * Reads the console list for the app and organisation straight from the cache manager, under
     * the same key that getAllMenuConsole builds, and then filters it.
     */
    @Override
    public List<MenuDto> listAllMenuConsole() {
      // Throws NullPointerException before any read if orgIndentity() was not called.
      Preconditions.checkNotNull(this.orgIndentity, "参数【orgIndentity】没有赋值,请调用方法orgIndentity()");
      List<MenuDto> menus = baseCacheMybatisManager.getAllFromCache(MenuDto.MENU_NEW_CONSOLE_APPID + appId + Platform6Constant.MENU_CONSOLE + orgIndentity, new TypeReference<MenuDto>() {});
      return _calList(menus);
    }
    /**
     * Returns an empty list when nothing is stored under the key; otherwise the stored bytes are
     * deserialized and cast unchecked to the collection type.
     */
    @Override
    public Collection<Map<String, Object>> listAllMenuConsoleByUserid() {
      return redisTemplate.execute(new RedisCallback<Collection<Map<String, Object>>>() {

        @SuppressWarnings("unchecked")
        @Override
        public Collection<Map<String, Object>> doInRedis(RedisConnection connection) throws DataAccessException {

          // Key example: user u1, app sys1 and org o1 give PLATFORM6_PERMISS_USERID_R3u1sys1o1.
          // insertAllMenuConsoleByUserid must build the key the same way, and an unset userId
          // becomes the text "null" in it.
          String permisstionUserid = "PLATFORM6_PERMISS_USERID_R3" + userId+appId+orgIndentity;
          Collection<Map<String, Object>> result = new ArrayList<>();
          byte[] serializedMenus = connection.get(SerializeUtil.encode(permisstionUserid));
          if (serializedMenus != null) {
            result = (Collection<Map<String, Object>>) SerializeUtil.unserialize(serializedMenus);
          }
          return result;
        }
      });

    }
    /**
     * Replaces whatever is stored for this user, app and organisation with the serialized
     * collection.
     */
    @Override
    public void insertAllMenuConsoleByUserid(Collection<Map<String, Object>> listMenu) {
      redisTemplate.execute(new RedisCallback<Void>() {

        @Override
        public Void doInRedis(RedisConnection connection) {

          String permisstionUserid = "PLATFORM6_PERMISS_USERID_R3" + userId+appId+orgIndentity;
          // Deletes and then sets inside one callback, so any earlier value is overwritten rather
          // than merged.
          connection.del(SerializeUtil.encode(permisstionUserid));
          connection.set(SerializeUtil.encode(permisstionUserid), SerializeUtil.serialize(listMenu));
          return null;
        }
      });

    }

    @Override
    public List<MenuDto> listAllMenuPortal() {
      Preconditions.checkNotNull(this.orgIndentity, "参数【orgIndentity】没有赋值,请调用方法orgIndentity()");
      // Goes through the MenuAPI passed in at construction, which is the outer object when the
      // instance came from builder(), and then applies the builder's filters.
      return _calList(menuAPI.getAllMenuPortal(appId, orgIndentity, this.languageCode));
    }

    @Override
    public List<MenuDto> listConsoleFistLevel() {
      Preconditions.checkNotNull(this.orgIndentity, "参数【orgIndentity】没有赋值,请调用方法orgIndentity()");
      // Gives an empty list when no console root exists for the app and organisation.
      return _calList(menuAPI.getMenuConsoleFistLevel(appId, orgIndentity, this.languageCode));
    }



    @Override
    public List<MenuDto> listPortalFistLevel() {
      Preconditions.checkNotNull(this.orgIndentity, "参数【orgIndentity】没有赋值,请调用方法orgIndentity()");
      return _calList(menuAPI.getMenuPortalFistLevel(appId, orgIndentity, languageCode));
    }

    @Override
    public List<MenuDto> listByPid(String parentId) {
      // Needs no organisation, because the cache key depends only on the parent id.
      return _calList(menuAPI.getMenusByPid(parentId, languageCode));
    }

    @Override
    public MenuDto getConsoleRoot() {
      Preconditions.checkNotNull(this.orgIndentity, "参数【orgIndentity】没有赋值,请调用方法orgIndentity()");
      // Null either when no root matches or when the filters remove the root.
      return _calObj(menuAPI.getMenuConsoleRoot(appId, orgIndentity, languageCode));
    }

    @Override
    public MenuDto getPortalRoot() {
      Preconditions.checkNotNull(this.orgIndentity, "参数【orgIndentity】没有赋值,请调用方法orgIndentity()");
      return _calObj(menuAPI.getMenuPortalRoot(appId, orgIndentity, languageCode));
    }

    @Override
    public MenuDto getById(String id) {
      return _calObj(getMenusById(id, languageCode));
    }

    @Override
    public MenuDto getByCode(String code) {
      // Looks the menu up by code under MENU_NEW_CODE rather than by id.
      MenuDto menu = baseCacheMybatisManager.getObjectFromCache(MenuDto.MENU_NEW_CODE, code,
          new TypeReference<MenuDto>() {});
      return _calObj(menu);
    }

    // 将结果加工，国际化，权限，清理首页展示等
    private MenuDto _calObj(MenuDto menu) {
      if (menu == null) {
        return null;
      }
      // Wraps the menu in a one-element list so a single menu passes through the same filters,
      // translation and sort as a list does. An empty result means the menu was filtered out,
      // which gives null.
      List<MenuDto> list = new ArrayList<> (1);
      list.add(menu);
      List<MenuDto> result = _calList(list);
      if(result.size()==0){
        return null;
      }
      return result.get(0);
    }

    /**
     * Filters are added in a fixed order (status, type, show, authorization, like, equal) and
     * handed, with the _language function and the language code, to ToolUtils.filter.
     */
    private List<MenuDto> _calList(List<MenuDto> menuDtos) {
      List<Predicate<MenuDto>> predicateList = new ArrayList<>();
      if (valid) {
        predicateList.add(_predicateValid);
      }

      if (isMenu) {
        predicateList.add(_predicateMenu);
      }

      if (shownOnly) {
        predicateList.add(_predicateShow);
      }
      if (authorizeMenu) {
        predicateList.add(_predicateAuthorization);
      }
      if (likeCondition != null) {
        predicateList.add(predicateLike);
      }
      if (equalCondition != null) {
        predicateList.add(predicateEqual);
      }
      menuDtos = ToolUtils.filter(menuDtos, predicateList, _language, languageCode);
      if (order) {
        // Example: orders 3, null and 1 come out as 1, 3, null, because null maps to
        // Integer.MAX_VALUE; sortedCopy returns a new list.
        Ordering<MenuDto> byOrdering = Ordering.natural().onResultOf(new Function<MenuDto, Integer>() {
          @Override
          public Integer apply(MenuDto menu) {
            if (menu.getMenuOrder() == null) {
              return Integer.MAX_VALUE;
            }
            return menu.getMenuOrder();
          }
        });
        return byOrdering.sortedCopy(menuDtos);
      } else {
        return menuDtos;
      }
    }

    @Override
    public MenuFluentAPI menuAndRes() {
      // Drops only the isMenu test; the status and show tests still apply.
      isMenu = false;
      return this;
    }

    @Override
    public MenuFluentAPI like(String likeCondition) {
      this.likeCondition = likeCondition;
      return this;
    }

    @Override
    public MenuFluentAPI equalTo(String equalContion) {
      this.equalCondition = equalContion;
      return this;
    }

    /**
     * Unlike _calList, applies only the status, type and show filters. Authorization, name
     * conditions, translation and sorting are ignored, and the children are read directly under
     * the parent-id cache key.
     */
    @Override
    public List<String> listIdsByPid(String parentId) {
      List<MenuDto> menus = getMenusByPid(parentId);
      List<Predicate<MenuDto>> pres = new ArrayList<>();
      if (valid) {
        pres.add(_predicateValid);
      }

      if (isMenu) {
        pres.add(_predicateMenu);
      }

      if (shownOnly) {
        pres.add(_predicateShow);
      }

      // With all three filters turned off, every child id is returned.
      if (pres.size() == 0) {
        return FluentIterable.from(menus).transform(new Function<MenuDto, String>() {
          @Override
          public String apply(MenuDto from) {
            return from.getId();
          }
        }).toList();

      } else {
        return FluentIterable.from(menus).filter(Predicates.and(pres)).transform(new Function<MenuDto, String>() {
          @Override
          public String apply(MenuDto from) {
            return from.getId();
          }
        }).toList();
      }

    }

    /**
     * Expects an authenticated Shiro subject whose primary principal is a SecurityUser. Platform
     * administrators leave authorizeMenu unchanged, so they see every menu the other filters
     * allow.
     */
    @Override
    public MenuFluentAPI authorize() {
      SecurityUser shiroUser = (SecurityUser) SecurityUtils.getSubject().getPrincipals()
          .getPrimaryPrincipal();
      boolean isAdmin = SecurityUtil.isPlatformAdministratorByUserId(shiroUser.getUserId());
      if (isAdmin) {
        return this;
      }
      authorizeMenu = true;
      return this;
    }
  }

    /**
     * Used by the inner _language function; a null result makes that function fall back to the
     * menu code.
     */
    private MenuTranslator getTranslator(String id,String language) {
      return baseCacheMybatisManager.getObjectFromCache("PLATFORM6_MENUTRANSLATOR_NEW", id+language, new TypeReference<MenuTranslator>() {});
    }
    @Override
    public List<MenuDto> getAllMenu() {
      // Every cached menu under MENU_NEW, without any filtering.
      return baseCacheMybatisManager.getAllFromCache(MenuDto.MENU_NEW, new TypeReference<MenuDto>() {});
    }
    @Override
    public List<MenuDto> getAllMenuConsole(String appId,String orgIndentity,String languageCode) {
      // The key is MENU_NEW_CONSOLE_APPID, the app id, MENU_CONSOLE and the organisation joined
      // together.
      return baseCacheMybatisManager.getAllFromCache(MenuDto.MENU_NEW_CONSOLE_APPID + appId + Platform6Constant.MENU_CONSOLE + orgIndentity, new TypeReference<MenuDto>() {});
    }
    @Override
    public List<MenuDto> getAllMenuPortal(String appId,String orgIndentity,String languageCode) {
      // Same key scheme as the console list, with MENU_PORTAL in the middle.
      return baseCacheMybatisManager.getAllFromCache(MenuDto.MENU_NEW_CONSOLE_APPID + appId + Platform6Constant.MENU_PORTAL + orgIndentity, new TypeReference<MenuDto>() {});
    }
    @Override
    public MenuDto getMenuConsoleRoot(String appId,String orgIndentity,String languageCode) {
        // Roots are the children of parent id "-1"; the first one that matches app, organisation
        // and console type is returned.
        List<MenuDto> rootMenus = getMenusByPid("-1",languageCode);
        if (rootMenus == null) {
            return null;
        }
        for (MenuDto menu : rootMenus) {
            // Calls equals on the menu's own fields, so each scanned root must carry appId,
            // orgIdentity and menuType.
            if (menu.getAppId().equals(appId) && menu.getOrgIdentity().equals(orgIndentity) && menu.getMenuType().equals(Platform6Constant.MENU_CONSOLE)) {
                return menu;
            }
        }
        return null;
    }
    @Override
    public MenuDto getMenuPortalRoot(String appId,String orgIndentity,String languageCode) {
        // Same scan as getMenuConsoleRoot, with MENU_PORTAL as the type.
        List<MenuDto> rootMenus = getMenusByPid("-1",languageCode);
        if (rootMenus == null) {
            return null;
        }
        for (MenuDto menu : rootMenus) {
            if (menu.getAppId().equals(appId) && menu.getOrgIdentity().equals(orgIndentity) && menu.getMenuType().equals(Platform6Constant.MENU_PORTAL)) {
                return menu;
            }
        }
        return null;
    }
    @Override
    public List<MenuDto> getMenuConsoleFistLevel(String appId,String orgIndentity,String languageCode) {
        // Returns an empty list, not null, when the root or its children are missing.
        MenuDto root = getMenuConsoleRoot(appId,orgIndentity,languageCode);
        if (root == null) {
            return new ArrayList<>();
        }
        List<MenuDto> firstLevelMenus = getMenusByPid(root.getId(),languageCode);
        if (firstLevelMenus == null) {
            return new ArrayList<>();
        }
        return firstLevelMenus;
    }
    @Override
    public List<MenuDto> getMenuPortalFistLevel(String appId,String orgIndentity,String languageCode) {
        MenuDto root = getMenuPortalRoot(appId,orgIndentity,languageCode);
        if (root == null) {
            return new ArrayList<>();
        }
        List<MenuDto> firstLevelMenus =  getMenusByPid(root.getId(),languageCode);
        if (firstLevelMenus == null) {
            return new ArrayList<>();
        }
        return firstLevelMenus;
    }
    @Override
    public List<MenuDto> getMenusByPid(String parentId,String languageCode) {
      // The children of a parent are cached under MENU_NEW followed by the parent id, so the roots
      // sit under MENU_NEW plus -1.
      return baseCacheMybatisManager.getAllFromCache(MenuDto.MENU_NEW + parentId, new TypeReference<MenuDto>() {});
    }

  /**
   * Same lookup without a language; listIdsByPid uses it.
   */
  private List<MenuDto> getMenusByPid(String parentId) {
    return baseCacheMybatisManager.getAllFromCache(MenuDto.MENU_NEW + parentId, new TypeReference<MenuDto>() {});
  }

  @Override
    public List<MenuDto> getMenuConsoleFistLevel(String appId, String orgIndentity,String languageCode, boolean order) {
        // When order is true, sorts ascending by menuOrder into a new list through sortedCopy;
        // otherwise returns the fetched list itself.
        List<MenuDto> menus = getMenuConsoleFistLevel(appId,orgIndentity,languageCode);
        if (order) {
            Ordering<MenuDto> byOrdering = Ordering.natural().onResultOf(new Function<MenuDto, Integer>() {
                @Override
                public Integer apply(MenuDto menu) {
                    return menu.getMenuOrder();
                }
            });
            return byOrdering.sortedCopy(menus);
        } else {
            return menus;
        }
    }


    @Override
    public List<MenuDto> getMenuPortalFistLevel(String appId, String orgIndentity,String languageCode, boolean order) {
        // Same ordering rule as the console overload, applied to the portal's first level.
        List<MenuDto> menus = getMenuPortalFistLevel(appId,orgIndentity,languageCode);
        if (order) {
            Ordering<MenuDto> byOrdering = Ordering.natural().onResultOf(new Function<MenuDto, Integer>() {
                @Override
                public Integer apply(MenuDto menu) {
                    return menu.getMenuOrder();
                }
            });
            return byOrdering.sortedCopy(menus);
        } else {
            return menus;
        }
    }


    @Override
    public List<MenuDto> getMenusByPid(String parentId,String languageCode, boolean order) {
        // Same ordering rule, applied to the children of any parent.
        List<MenuDto> menus = getMenusByPid(parentId,languageCode);
        if (order) {
            Ordering<MenuDto> byOrdering = Ordering.natural().onResultOf(new Function<MenuDto, Integer>() {
                @Override
                public Integer apply(MenuDto menu) {
                    return menu.getMenuOrder();
                }
            });

            return byOrdering.sortedCopy(menus);
        } else {
            return menus;
        }
    }


    @Override
    public MenuDto getMenusById(String id, String languageCode) {
      // Single menu by id under the MENU_NEW cache name, without any filtering.
      return baseCacheMybatisManager.getObjectFromCache(MenuDto.MENU_NEW, id, new TypeReference<MenuDto>() {});
    }

}
