/*
 * Serves portlet menu entries: reads come from the cache through BaseCacheMybatisManager, and
 * writes go as REST POSTs to the sysmenu host. builder() returns a fresh PortletFluentAPIImpl
 * whose option setters store a value and return the same builder, so options must be set before
 * the final call. Reads by list, id or code go through _calList, which turns the options into
 * predicates, passes them with the _language function to ToolUtils.filter, and can then sort by
 * menuOrder. The getAllMenuPortlets and getMenuPortletById methods are shortcuts over the builder.
 */
package ixrano.platform6.api.sysmenu.impl;

import ixrano.platform6.api.session.dto.SecurityUser;
import ixrano.platform6.api.sysmenu.PortletAPI;
import ixrano.platform6.api.sysmenu.dto.MenuPortletDto;
import ixrano.platform6.api.sysmenu.dto.MenuTranslator;
import ixrano.platform6.api.sysshirolog.utils.SecurityUtil;
import ixrano.platform6.core.properties.Platform6Constant;
import ixrano.platform6.core.redisCacheManager.BaseCacheMybatisManager;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.GenericType;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**    
 * @Description: [接口实现]
 */
public class PortletAPImpl implements PortletAPI {
    /**
     * 日志
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass()); 
    
    /**
     * Base path: each write appends an action, an appId-orgId-languageCode segment and /v1 to it.
     */
    private static final String _REST_URL = "/api/platform6/menu";

    /**
     * Injected cache manager that every builder of this instance uses for its reads.
     */
    @Autowired
    private BaseCacheMybatisManager baseCacheMybatisManager;
	/**
	 * A new builder on each call, so options set by one caller never reach another.
	 */
	@Override
	public PortletFluentAPI builder() {
		return new PortletFluentAPIImpl();
	}
	
	/**
	 * Inner, not static, so it can use the outer baseCacheMybatisManager and logger.
	 */
	class PortletFluentAPIImpl implements PortletFluentAPI{
		private String appId = RestClientConfig.systemid;
		/**
		 * Null by default. List keys then end in the text null, and checkMenu then needs the
		 * menu's own orgIdentity.
		 */
		private String orgIndentity;
		/**
		 * Used for translation lookups and in the write URLs.
		 */
		private String languageCode = "zh_CN";
		private boolean order = false;
		/**
		 * While true, only entries whose status equals MENU_NORMAL pass.
		 */
		private boolean valid = true;
		/**
		 * Set only by authorize(), and only for users who are not administrators.
		 */
		private boolean authorizeMenu = false;
		
		/**
		 * A null condition means its predicate is not added.
		 */
		private String likeCondition = null;
		private String equalCondition = null;
		private Predicate<MenuPortletDto> predicateLike = new Predicate<MenuPortletDto>() {
			@Override
			public boolean apply(MenuPortletDto input) {
				// StringUtils.contains returns false when either side is null.
				return StringUtils.contains(input.getMenuName(), likeCondition);
			}
		};
		
		private Predicate<MenuPortletDto> predicateEqual = new Predicate<MenuPortletDto>() {
			@Override
			public boolean apply(MenuPortletDto input) {
				// Exact, case-sensitive match on the name.
				return input.getMenuName().equals(equalCondition);
			}
		};
		
		/**
		 * A second call replaces the earlier substring.
		 */
		@Override
		public PortletFluentAPI like(String likeCondition) {
			this.likeCondition = likeCondition;
			return this;
		}
		
		@Override
		public PortletFluentAPI equalTo(String equalContion) {
			this.equalCondition = equalContion;
			return this;
		}
		
		
		/**
		 * Used for cache keys; for writes, a menu's own appId takes precedence.
		 */
		@Override
		public PortletFluentAPI appId(String appId) {
			this.appId = appId;
			return this;
		}

		@Override
		public PortletFluentAPI orgIndentity(String orgIndentity) {
			this.orgIndentity = orgIndentity;
			return this;
		}

		@Override
		public PortletFluentAPI langCode(String languageCode) {
			this.languageCode = languageCode;
			return this;
		}

		@Override
		public PortletFluentAPI orderBy() {
			this.order = true;
			return this;
		}

		/**
		 * Turns off the status filter, here and in listPortletIds.
		 */
		@Override
		public PortletFluentAPI invalid() {
			this.valid = false;
			return this;
		}
		
		/**
		 * The key is id followed by language with no separator, so p1 and zh_CN give p1zh_CN under
		 * PLATFORM6_MENUTRANSLATOR_NEW.
		 */
		private MenuTranslator getTranslator(String id,String language){
			return baseCacheMybatisManager.getObjectFromCache(
					"PLATFORM6_MENUTRANSLATOR_NEW", id +language,
					new TypeReference<MenuTranslator>(){});
		}
		
		/**
		 * Reuses _calList on a one-element list. Returns null for null input or when the entry is
		 * filtered out.
		 */
		private MenuPortletDto _calObj(MenuPortletDto portletDto){
			if(portletDto == null){
				return null;
			}
			List<MenuPortletDto> list = new ArrayList<>(1);
			list.add(portletDto);
			List<MenuPortletDto> result = _calList(list);
			if(result.size() == 0){
				return null;
			}
			return result.get(0);
		}
		
		/**
		 * Predicates are added in this order: status, authorization, like, equal.
		 */
		private List<MenuPortletDto> _calList(List<MenuPortletDto> menuPortletDtos){
			List<Predicate<MenuPortletDto>> pres = new ArrayList<>();
			// 有效性
			if (valid) {
				pres.add(_predicateValid);
			}
			// 权限判断
			if (authorizeMenu) {
				pres.add(_predicateAuthorization);
			}
			if (likeCondition != null) {
				pres.add(predicateLike);
			}
			if (equalCondition != null) {
				pres.add(predicateEqual);
			}
			// 过滤和语言转换
			menuPortletDtos = ToolUtils.filter(menuPortletDtos, pres, _language, languageCode);
			
			if (order) {
				// Null orders map to Integer.MAX_VALUE and so sort last: orders 3, null, 1 come
				// out as 1, 3, null.
				Ordering<MenuPortletDto> byOrdering = Ordering.natural().onResultOf(new Function<MenuPortletDto, Integer>() {
					public Integer apply(MenuPortletDto menu) {
						if (menu.getMenuOrder() == null) {
							return Integer.MAX_VALUE;
						} else {
							return menu.getMenuOrder();
						}
					}
				});
				// sortedCopy returns a new list; the unsorted branch returns the filter's result
				// as it is.
				return byOrdering.sortedCopy(menuPortletDtos);
			} else {
				return menuPortletDtos;
			}
		}

		@Override
		public List<MenuPortletDto> listPortlets() {
			// Reads the same group key that MenuPortletDto.returnCacheKey writes, for example
			// MENUPORTLET_NEW_CONSOLE_APPID + a1 + o2.
			List<MenuPortletDto> list = baseCacheMybatisManager.getAllFromCache(
					MenuPortletDto.MENUPORTLET_NEW_CONSOLE_APPID + appId + orgIndentity,
					new TypeReference<MenuPortletDto>() {});
			return _calList(list);
		}

		@Override
		public MenuPortletDto getById(String id) {
			// Uses the id entry of returnCacheKey, then applies the builder's filters.
			MenuPortletDto menuPortletDto = baseCacheMybatisManager.getObjectFromCache(MenuPortletDto.MENUPORTLET_NEW, id,
					new TypeReference<MenuPortletDto>() {});
			return _calObj(menuPortletDto);
		}

		 /**
		  * Code, name or order left null makes checkNotNull throw NullPointerException. If neither
		  * the builder nor the menu has an org, checkArgument throws IllegalArgumentException. The
		  * caller's dto is then changed in place to fill the close, drag, title and status
		  * defaults.
		  */
		 private void checkMenu(MenuPortletDto menu){
	        	Preconditions.checkNotNull(menu.getMenuCode(), "参数【MenuCode】没有赋值");
	        	Preconditions.checkNotNull(menu.getMenuName(), "参数【MenuName】没有赋值");
	        	Preconditions.checkNotNull(menu.getMenuOrder(), "参数【MenuOrder】没有赋值");
	        	Preconditions.checkArgument(orgIndentity != null || menu.getOrgIdentity() != null, "参数【OrgIdentity】没有赋值");
	        	
	        	if (menu.getIsClose() == null) {
					menu.setIsClose(Platform6Constant.MENU_PORTAL_CLOSE);
				}
	    		if (menu.getIsDrag() == null) {
	    			menu.setIsDrag(Platform6Constant.MENU_PORTAL_UNDRAG);
	    		}
	    		if (menu.getShowTitle() == null) {
	    			menu.setShowTitle(Platform6Constant.MENU_PORTAL_SHOWTITLE);
	    		}
	    		if(menu.getMenuStatus() == null){
	        		menu.setMenuStatus(Platform6Constant.MENU_NORMAL);
	        	}
	        }
		@Override
		public String insertMenuPortlet(MenuPortletDto menu, String languageCode) {
			// Checked and given its defaults before the request is built, as in updateMenuPortlet.
			checkMenu(menu);
			// The builder's org takes precedence over the menu's org.
			String orgId = (orgIndentity == null ? menu.getOrgIdentity() : orgIndentity);

			// Here the precedence is reversed: a non-null appId on the menu takes precedence over
			// the builder's.
			String appId = this.appId;
			if (menu.getAppId() != null) {
				appId = menu.getAppId();
			}

			// For example appId a1, org o2 and zh_CN give a1-o2-zh_CN.
			String param = appId + "-" + orgId + "-" + languageCode;

			String url = RestClientConfig.getRestHost("sysmenu") + _REST_URL + "/insertPortlet/" + param + "/v1" ;

			ResponseMsg<String> responseMsg = RestClient.doPost(url, menu,
					new GenericType<ResponseMsg<String>>() {
			});

			// Only the string 200 counts as success. Any other code throws a RuntimeException
			// carrying errorDesc.
			if ("200".equals(responseMsg.getRetCode())) {
				return responseMsg.getResponseBody();
			} else {
				throw new RuntimeException(responseMsg.getErrorDesc());
			}
		}

		/**
		 * Uses the builder's languageCode.
		 */
		@Override
		public String insertMenuPortlet(MenuPortletDto menu) {

			return this.insertMenuPortlet(menu, languageCode);
		}

		/**
		 * Same validation and URL building as insert; returns 0 on success.
		 */
		@Override
		public int updateMenuPortlet(MenuPortletDto menu, String languageCode) {
			checkMenu(menu);
			String orgId = (orgIndentity == null ? menu.getOrgIdentity() : orgIndentity);

			String appId = this.appId;
			if (menu.getAppId() != null) {
				appId = menu.getAppId();
			}

			String param = appId + "-" + orgId + "-" + languageCode;

			String url = RestClientConfig.getRestHost("sysmenu") + _REST_URL + "/updatePortlet/" + param + "/v1" ;

			ResponseMsg<String> responseMsg = RestClient.doPost(url, menu,
					new GenericType<ResponseMsg<String>>() {
			});

			if ("200".equals(responseMsg.getRetCode())) {
				return 0;
			} else {
				throw new RuntimeException(responseMsg.getErrorDesc());
			}
		}

		@Override
		public int updateMenuPortlet(MenuPortletDto menu) {

			return this.updateMenuPortlet(menu, languageCode);
		}

		@Override
		public int deleteMenuPortletByKey(String id) {
			// Skips checkMenu; the middle segment is the literal org rather than an org id.
			String param = appId + "-org-" + languageCode;

			String url = RestClientConfig.getRestHost("sysmenu") + _REST_URL + "/deletePortlet/" + param + "/v1" ;

			// Sends the id wrapped in a one-element array.
			ResponseMsg<String> responseMsg = RestClient.doPost(url, new String[]{id},
					new GenericType<ResponseMsg<String>>() {
			});

			if ("200".equals(responseMsg.getRetCode())) {
				return 0;
			} else {
				throw new RuntimeException(responseMsg.getErrorDesc());
			}
		}

		@Override
		public List<String> listPortletIds() {
			// Same group key as listPortlets, but only the status filter may apply. Authorization,
			// like, equal, translation and order are not used here.
			List<MenuPortletDto> portlets = baseCacheMybatisManager.getAllFromCache(
					MenuPortletDto.MENUPORTLET_NEW_CONSOLE_APPID + appId + orgIndentity,
					new TypeReference<MenuPortletDto>() {});
			if(valid){
				return FluentIterable.from(portlets).filter(_predicateValid).transform(new Function<MenuPortletDto, String>() {
					@Override
					public String apply(MenuPortletDto from) {
						return from.getId();
					}
				}).toList();
			}else{
				return FluentIterable.from(portlets).transform(new Function<MenuPortletDto, String>() {
					@Override
					public String apply(MenuPortletDto from) {
						return from.getId();
					}
				}).toList();
			}
			
		}

		@Override
		public PortletFluentAPI authorize() {
			// Takes the current Shiro subject's primary principal and casts it to SecurityUser.
			SecurityUser shiroUser = (SecurityUser) SecurityUtils.getSubject().getPrincipals().getPrimaryPrincipal();
			/**
			 * 如果是超级管理员不需要鉴权
			 */
			boolean isadmin = SecurityUtil.isAdministrator(shiroUser.getLoginName());
			if (isadmin == true) {
				return this;
			} else {
				this.authorizeMenu = true;
				return this;
			}
		}
		
		/**
		 * 有效性的判断
		 */
		private Predicate<MenuPortletDto> _predicateValid = new Predicate<MenuPortletDto>() {
			// Objects.equal handles a null status, which simply fails the check. Each check is
			// logged at debug level.
			public boolean apply(MenuPortletDto input) {
				boolean b = Objects.equal(Platform6Constant.MENU_NORMAL, input.getMenuStatus());
				logger.debug("id[{}]-名称[{}]-url[{}]菜单的状态判断为{}",
						new Object[] { input.getId(), input.getMenuName(), input.getMenuUrl(), b});
				return b;
			}
		};

		/**
		 * 权限的判断
		 */
		private Predicate<MenuPortletDto> _predicateAuthorization = new Predicate<MenuPortletDto>() {
			// Checks the menu URL, or the id when there is no URL, through SecurityUtil.checkUrl.
			public boolean apply(MenuPortletDto input) {
				String authId = null;
				if (input.getMenuUrl() == null) {
					authId = input.getId();
				} else {
					authId = input.getMenuUrl();
				}
				boolean b = SecurityUtil.checkUrl(authId);
				logger.debug("id[{}]-名称[{}]-url[{}]菜单的权限判断为{}",new Object[] { input.getId(),input.getMenuName(), input.getMenuUrl(), b });
				return b;
			}
		};

		/**
		 * 语言的转换
		 */
		private Function<MenuPortletDto, MenuPortletDto> _language = new Function<MenuPortletDto, MenuPortletDto>() {
			// Changes the dto in place. With no translator, the name becomes the menu code and
			// menuDes stays as it is; with one, both name and description are replaced.
			public MenuPortletDto apply(MenuPortletDto from) {
				MenuTranslator translator = getTranslator(from.getId(), languageCode);
				if (translator == null) {
					from.setMenuName(from.getMenuCode());
					return from;
				}
				from.setMenuDes(translator.getMenuDes());
				from.setMenuName(translator.getMenuName());
				return from;
			}
		};

		@Override
		public MenuPortletDto getByCode(String code) {
			// Uses the code entry of returnCacheKey, then applies the builder's filters.
			MenuPortletDto menu = baseCacheMybatisManager.getObjectFromCache(MenuPortletDto.MENUPORTLET_NEW_CODE, code,
					new TypeReference<MenuPortletDto>() {});
			return _calObj(menu);
		}
	}

	/**
	 * Status filter on, no authorization, in cache order.
	 */
	@Override
	public List<MenuPortletDto> getAllMenuPortlets(String appId, String orgIndentity, String languageCode) {
		return builder().appId(appId).langCode(languageCode).orgIndentity(orgIndentity).listPortlets();
	}

	@Override
	public List<MenuPortletDto> getAllMenuPortlets(String appId, String orgIndentity, String languageCode, boolean order) {
		// Sorts only when order is true.
		if (!order) {
			return getAllMenuPortlets(appId, orgIndentity, languageCode);
		}
		return builder().appId(appId).orderBy().langCode(languageCode).orgIndentity(orgIndentity).listPortlets();
	}

	@Override
	public MenuPortletDto getMenuPortletById(String id, String languagecode) {
		return builder().langCode(languagecode).getById(id);
	}

}
