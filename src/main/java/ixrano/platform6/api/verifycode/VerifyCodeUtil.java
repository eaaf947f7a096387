/*
 * Counts failed logins per client IP in the shared cache and decides when a captcha must be shown.
 * Both methods do nothing, or return false, unless the profile value PLATFORM_V6_VERIFYCODE for
 * this system id is exactly "true". loginFaild raises the counter and keeps it alive for one hour.
 * isShow compares the counter with a threshold read from PLATFORM_V6_VERIFYFAILD, which defaults
 * to 6.
 */
package ixrano.platform6.api.verifycode;

import ixrano.platform6.api.sysprofile.SysProfileAPI;
import ixrano.platform6.core.redisCacheManager.CacheHelper;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.spring.SpringFactory;

import org.springframework.stereotype.Component;

@Component
public class VerifyCodeUtil{

    /**
     * Resolved once, when the class is initialised, so the Spring context must already hold a
     * SysProfileAPI bean the first time this class is used.
     */
    private static SysProfileAPI sysProfileAPI = SpringFactory.getBean(SysProfileAPI.class);

    public static final String LFD="PLATFORM_LFD_";
    /**
     * Read-increment-write on the key LFD plus IP: with no entry the stored value becomes "1", and
     * with "2" stored it becomes "3"; a non-numeric stored value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static void loginFaild(String clientIp) {
        String isOpen =
                sysProfileAPI.getProfileValueByCodeByAppId("PLATFORM_V6_VERIFYCODE", RestClientConfig.systemid);

        if (isOpen != null && isOpen.equals("true")) {
            String valueString = CacheHelper.getInstance().get(LFD + clientIp);
            Integer value = 1;
            if (valueString != null && !valueString.equals("")) {
                value = Integer.parseInt(valueString) + 1;
            }
            String nxxx = "";
            // Chooses the Redis SET condition: "nx" writes only if the key is absent, "xx" only if
            // it exists. If the key expires or appears between this check and the set, the write
            // is skipped.
            if (CacheHelper.getInstance().contains(LFD + clientIp))
                nxxx = "xx";
            else
                nxxx = "nx";
            // Each failure resets the expiry to 3600 seconds, so the count clears one hour after
            // the last failure.
            CacheHelper.getInstance().set(LFD + clientIp, value.toString(), nxxx, "ex", 3600);
        }

    }

    /**
     * Returns false when the feature is off or the IP has no counter.
     */
    public static boolean isShow(String clientIp) {
        String isOpen =
                sysProfileAPI.getProfileValueByCodeByAppId("PLATFORM_V6_VERIFYCODE", RestClientConfig.systemid);
        if (isOpen != null && isOpen.equals("true")) {
            String valueString = CacheHelper.getInstance().get(LFD + clientIp);
            if (valueString != null && !valueString.equals("")) {
                Integer value = Integer.parseInt(valueString);
                // Default threshold; a non-numeric profile value is printed and ignored, so 6
                // stays. Example: counter "5" gives 5 >= 6, false; counter "6" gives true.
                int times = 6;
                String faildTimes =
                        sysProfileAPI.getProfileValueByCodeByAppId("PLATFORM_V6_VERIFYFAILD", RestClientConfig.systemid);
                if (faildTimes != null && !faildTimes.equals(""))
                    try {
                        times = Integer.parseInt(faildTimes);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                if (value >= times) {
                    return true;
                }
            }

        }
        return false;
    }

}
