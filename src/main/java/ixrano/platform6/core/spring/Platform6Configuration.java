/*
 * Declares the module's beans for one Spring context: Redis access and caches, then the API
 * implementations, then the Shiro realm, cache manager and security manager. Beans that take
 * parameters receive other beans of this class by type, so Spring builds redisTemplate after the
 * connection factory and sentinel pool, and securityManager after the realm and cache manager.
 * springFactory and platformEventBus are static, so Spring can call them without making this
 * configuration instance first. Component scanning of ixrano.platform6 can add annotated classes
 * beside the beans declared here.
 */
package ixrano.platform6.core.spring;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import ixrano.platform6.api.bpmbusiness.BusinessAPI;
import ixrano.platform6.api.bpmbusiness.impl.BusinessAPImpl;
import ixrano.platform6.api.connectcenter.ConnectDataBaseAPI;
import ixrano.platform6.api.connectcenter.impl.ConnectDataBaseAPIImpl;
import ixrano.platform6.api.connectcenter.RestFulAPI;
import ixrano.platform6.api.connectcenter.impl.RestFulAPIImpl;
import ixrano.platform6.api.connectcenter.ServletAPI;
import ixrano.platform6.api.connectcenter.impl.ServletAPIImpl;
import ixrano.platform6.api.customed.CustomedAPI;
import ixrano.platform6.api.customed.impl.CustomedAPImpl;
import ixrano.platform6.api.db.DbAPI;
import ixrano.platform6.api.db.impl.DbAPImpl;
import ixrano.platform6.api.eform.CbbTempletAPI;
import ixrano.platform6.api.eform.impl.CbbTempletAPImpl;
import ixrano.platform6.api.mobileDevelopTool.MobileDevelopToolAPI;
import ixrano.platform6.api.mobileDevelopTool.impl.MobileDevelopToolAPImpl;
import ixrano.platform6.api.soapWebservice.SoapWebserviceAPI;
import ixrano.platform6.api.soapWebservice.impl.SoapWebserviceAPImpl;
import ixrano.platform6.api.sysautocode.SysAutoCodeAPI;
import ixrano.platform6.api.sysautocode.impl.SysAutoCodeAPImpl;
import ixrano.platform6.eformbpms.utils.BpmsEditorUtils;
import ixrano.platform6.api.eform.impl.BpmsEditorAPImpl;
import ixrano.platform6.eformbpms.generator.GeneratorUtils;
import ixrano.platform6.api.eform.impl.BpmsGeneratorAPImpl;
import ixrano.platform6.eformbpms.utils.BpmsControlUtils;
import ixrano.platform6.api.eform.impl.BpmsControlAPImpl;
import ixrano.platform6.api.license.LicenseAPI;
import ixrano.platform6.api.license.impl.LicenseAPIImpl;
import ixrano.platform6.api.myWorkbench.WorkbenchSysPortletConfigAPI;
import ixrano.platform6.api.myWorkbench.impl.WorkbenchSysPortletConfigAPImpl;
import ixrano.platform6.api.db.impl.DbControlAPImpl;
import ixrano.platform6.api.eform.impl.BpmsCacheAPImpl;
import ixrano.platform6.api.eform.impl.EformButtonAPImpl;
import ixrano.platform6.db.utils.DbControlUtil;
import ixrano.platform6.eform.utils.ButtonUtil;
import ixrano.platform6.eformbpms.utils.BpmsCacheUtils;
import ixrano.platform6.api.sysmenu.MenuAPI;
import ixrano.platform6.api.sysmenu.PortletAPI;
import ixrano.platform6.api.sysmenu.impl.MenuAPImpl;
import ixrano.platform6.api.sysmenu.impl.PortletAPImpl;
import ixrano.platform6.core.eventbus.PlatformEventBus;
import ixrano.platform6.core.filter.session.RedisSessionService;
import ixrano.platform6.core.properties.PlatformProperties;
import ixrano.platform6.core.redis.JedisSentinelPool;
import ixrano.platform6.core.redis.RedisTemplate;
import ixrano.platform6.core.redisCacheManager.BaseCacheManager;
import ixrano.platform6.core.redisCacheManager.BaseCacheMybatisManager;
import ixrano.platform6.core.redisCacheManager.CacheHelper;
import ixrano.platform6.api.syscustomed.SysCustomedAPI;
import ixrano.platform6.api.syscustomed.impl.SysCustomedAPImpl;
import ixrano.platform6.api.syspassword.SysPasswordAPI;
import ixrano.platform6.api.syspassword.impl.SysPasswordAPImpl;
import ixrano.platform6.api.sysprofile.SysProfileAPI;
import ixrano.platform6.api.sysprofile.impl.SysProfileAPImpl;
import ixrano.platform6.api.sysuser.SysRoleAPI;
import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.api.sysuser.SysUserDeptPositionAPI;
import ixrano.platform6.api.sysuser.SysUserGroupAPI;
import ixrano.platform6.api.sysuser.SysUserLockLogAPI;
import ixrano.platform6.api.sysuser.SysUserRoleAPI;
import ixrano.platform6.api.sysuser.impl.SysDeptAPImpl;
import ixrano.platform6.api.sysuser.impl.SysRoleAPImpl;
import ixrano.platform6.api.sysuser.impl.SysUserAPImpl;
import ixrano.platform6.api.sysuser.impl.SysUserDeptPositionAPImpl;
import ixrano.platform6.api.sysuser.impl.SysUserGroupAPImpl;
import ixrano.platform6.api.sysuser.impl.SysUserLockLogAPImpl;
import ixrano.platform6.api.sysuser.impl.SysUserRoleAPImpl;
import ixrano.platform6.api.sysuserlimitip.SysUserLimitIpAPI;
import ixrano.platform6.api.sysuserlimitip.impl.SysUserLimitIpAPImpl;
import ixrano.platform6.core.shiroSecurity.IxranoRealm;
import ixrano.platform6.core.shiroSecurity.shiroCache.ShiroCacheManager;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;

/**
 * The module's start: the one Spring configuration that creates its beans.
 * A caller starts it with {@code new AnnotationConfigApplicationContext(Platform6Configuration.class)}.
 */
@Configuration
@ComponentScan("ixrano.platform6")
public class Platform6Configuration {

    // ---- core beans (Redis, cache managers, SpringFactory, Shiro) ----

    /** a bean factory post-processor, so it holds the context before any ordinary bean is made */
    @Bean
    public static SpringFactory springFactory() {
        // The factory's context field is static, so this one bean fills the lookup that
        // SpringFactory.getBean serves everywhere.
        return new SpringFactory();
    }

    /**
     * Parsed again on each call by both Redis beans; a missing or non-numeric redis.port throws
     * NumberFormatException, and the context fails to start.
     */
    private static int redisPort() {
        return Integer.parseInt(PlatformProperties.getProperty("redis.port"));
    }

    /**
     * destroyMethod makes Spring call the pool's destroy() when the context closes.
     */
    @Bean(destroyMethod = "destroy")
    public JedisSentinelPool jedisSentinelPool() {
        // Uses the same host and port as jedisConnectionFactory, so the pool and the factory reach
        // one Redis server.
        return new JedisSentinelPool(PlatformProperties.getProperty("redis.host"), redisPort());
    }

    @Bean
    public JedisConnectionFactory jedisConnectionFactory() {
        // A standalone connection; redisTemplate receives both this factory and the pool, which
        // gives it two routes to the same server.
        return new JedisConnectionFactory(new RedisStandaloneConfiguration(PlatformProperties.getProperty("redis.host"), redisPort()));
    }

    @Bean
    public RedisTemplate redisTemplate(JedisConnectionFactory jedisConnectionFactory, JedisSentinelPool jedisSentinelPool) {
        // The parameters are the beans made above, matched by type, so the template is built only
        // after both of them exist.
        RedisTemplate redisTemplate = new RedisTemplate();
        redisTemplate.setConnectionFactory(jedisConnectionFactory);
        redisTemplate.setJedisSentinelPool(jedisSentinelPool);
        return redisTemplate;
    }

    @Bean
    @Primary
    public BaseCacheManager baseCacheManager(RedisTemplate redisTemplate) {
        return new BaseCacheManager(redisTemplate);
    }

    @Bean
    public BaseCacheMybatisManager baseCacheMybatisManager(RedisTemplate redisTemplate) {
        // Built on the same RedisTemplate as baseCacheManager, so both managers share one
        // template.
        return new BaseCacheMybatisManager(redisTemplate);
    }

    @Bean
    public CacheHelper cacheHelper(JedisSentinelPool jedisSentinelPool) {
        // Takes the pool itself rather than the template, as redisSessionService below also does.
        return new CacheHelper(jedisSentinelPool);
    }

    @Bean
    public RedisSessionService redisSessionService(JedisSentinelPool jedisSentinelPool) {
        // Shares the sentinel pool with cacheHelper and redisTemplate, so sessions and caches use
        // one pool.
        return new RedisSessionService(jedisSentinelPool);
    }

    /** registers the @SubscribedBean beans as they are created; post(event) reaches their @SubscribedMethod */
    @Bean
    public static PlatformEventBus platformEventBus() {
        // Static like springFactory, so Spring can create it before this configuration instance
        // exists.
        return new PlatformEventBus();
    }

    // ---- REST-backed API implementations ----

    @Bean
    public BusinessAPI businessAPI() {
        // Each method in this group returns a new implementation under its interface type, and the
        // bean is named after the method, so this one is businessAPI.
        return new BusinessAPImpl();
    }

    @Bean
    public ConnectDataBaseAPI connectDataBaseAPI() {
        return new ConnectDataBaseAPIImpl();
    }

    @Bean
    public RestFulAPI restFulAPI() {
        return new RestFulAPIImpl();
    }

    @Bean
    public ServletAPI servletAPI() {
        return new ServletAPIImpl();
    }

    @Bean
    public CustomedAPI customedAPI() {
        return new CustomedAPImpl();
    }

    @Bean
    public DbAPI dbAPI() {
        // Injecting DbAPI gives this DbAPImpl; DbControlUtil below is a separate bean backed by
        // DbControlAPImpl.
        return new DbAPImpl();
    }

    @Bean
    public CbbTempletAPI cbbTempletAPI() {
        return new CbbTempletAPImpl();
    }

    @Bean
    public MobileDevelopToolAPI mobileDevelopToolAPI() {
        return new MobileDevelopToolAPImpl();
    }

    @Bean
    public SoapWebserviceAPI soapWebserviceAPI() {
        return new SoapWebserviceAPImpl();
    }

    @Bean
    public SysAutoCodeAPI sysAutoCodeAPI() {
        return new SysAutoCodeAPImpl();
    }

    @Bean
    public BpmsEditorUtils bpmsEditorUtils() {
        // The declared return type is BpmsEditorUtils, so code that injects BpmsEditorUtils
        // receives this BpmsEditorAPImpl.
        return new BpmsEditorAPImpl();
    }

    @Bean
    public GeneratorUtils generatorUtils() {
        // The same pattern: the bean's type is GeneratorUtils and its object a
        // BpmsGeneratorAPImpl.
        return new BpmsGeneratorAPImpl();
    }

    @Bean
    public BpmsControlUtils bpmsControlUtils() {
        // Likewise BpmsControlUtils, backed by BpmsControlAPImpl.
        return new BpmsControlAPImpl();
    }

    // ---- cache-backed API implementations ----

    @Bean
    public MenuAPI menuAPI() {
        // Each method in this group also returns a new object under its interface type, named
        // after the method.
        return new MenuAPImpl();
    }

    @Bean
    public PortletAPI portletAPI() {
        return new PortletAPImpl();
    }

    @Bean
    public LicenseAPI licenseAPI() {
        return new LicenseAPIImpl();
    }

    @Bean
    public WorkbenchSysPortletConfigAPI workbenchSysPortletConfigAPI() {
        return new WorkbenchSysPortletConfigAPImpl();
    }

    /**
     * Typed as DbControlUtil with a DbControlAPImpl object, like the Bpms utilities above.
     */
    @Bean
    public DbControlUtil dbControlUtil() {
        return new DbControlAPImpl();
    }

    @Bean
    public ButtonUtil buttonUtil() {
        // Typed as ButtonUtil, object EformButtonAPImpl.
        return new EformButtonAPImpl();
    }

    @Bean
    public BpmsCacheUtils bpmsCacheUtils() {
        // Typed as BpmsCacheUtils, object BpmsCacheAPImpl.
        return new BpmsCacheAPImpl();
    }

    // ---- login chain and user-side APIs ----

    @Bean
    public SysUserAPI sysUserAPI() {
        // IxranoRealm's autowired SysUserAPI field is filled by type, so logins look users up
        // through this bean.
        return new SysUserAPImpl();
    }

    @Bean
    public SysRoleAPI sysRoleAPI() {
        return new SysRoleAPImpl();
    }

    @Bean
    public SysUserRoleAPI sysUserRoleAPI() {
        return new SysUserRoleAPImpl();
    }

    @Bean
    public SysUserDeptPositionAPI sysUserDeptPositionAPI() {
        return new SysUserDeptPositionAPImpl();
    }

    @Bean
    public SysUserGroupAPI sysUserGroupAPI() {
        return new SysUserGroupAPImpl();
    }

    @Bean
    public SysUserLockLogAPI sysUserLockLogAPI() {
        return new SysUserLockLogAPImpl();
    }

    @Bean
    public SysDeptAPImpl sysDeptAPI() {
        // Its declared type is the implementation SysDeptAPImpl rather than an interface, so it is
        // injected by that class; the bean name is sysDeptAPI.
        return new SysDeptAPImpl();
    }

    @Bean
    public SysUserLimitIpAPI sysUserLimitIpAPI() {
        return new SysUserLimitIpAPImpl();
    }

    @Bean
    public SysProfileAPI sysProfileAPI() {
        return new SysProfileAPImpl();
    }

    @Bean
    public SysPasswordAPI sysPasswordAPI() {
        return new SysPasswordAPImpl();
    }

    @Bean
    public SysCustomedAPI sysCustomedAPI() {
        return new SysCustomedAPImpl();
    }

    /** the Shiro caches; InitIxranoSession looks it up by this name and as ShiroCacheManager.instance */
    @Bean
    public ShiroCacheManager shiroCacheManager() {
        // Constructing it sets ShiroCacheManager.instance, so the static field is filled as soon
        // as this bean is made.
        return new ShiroCacheManager();
    }

    @Bean
    public IxranoRealm ixranoRealm() {
        // Spring fills the realm's autowired fields after this returns and before securityManager
        // receives it.
        return new IxranoRealm();
    }

    /** the security manager a host's Shiro filter (or a test's subject) is built on */
    @Bean
    public DefaultWebSecurityManager securityManager(IxranoRealm ixranoRealm, ShiroCacheManager shiroCacheManager) {
        // A web security manager with Shiro's defaults, except for the cache manager and the realm
        // set here.
        DefaultWebSecurityManager securityManager = new DefaultWebSecurityManager();
        // The security manager passes its cache manager on to its realm, so IxranoRealm gets its
        // authorization cache from ShiroCacheManager, under the name its constructor set.
        securityManager.setCacheManager(shiroCacheManager);
        // There is one realm, so every login and permission check in this manager goes through
        // IxranoRealm.
        securityManager.setRealm(ixranoRealm);
        return securityManager;
    }
}
