/*
 * Borrows a sharded connection from the sentinel pool, reads the license as a JSON string under a
 * fixed Redis key and deserializes it into LicenseInfo.
 */
package ixrano.platform6.api.license.impl;

import ixrano.platform6.api.license.LicenseAPI;
import ixrano.platform6.api.license.dto.LicenseInfo;
import ixrano.platform6.commons.utils.JsonHelper;
import ixrano.platform6.core.redis.JedisSentinelPool;

import com.fasterxml.jackson.core.type.TypeReference;

import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.ShardedJedis;

public class LicenseAPIImpl implements LicenseAPI {
	@Autowired
	private JedisSentinelPool jedisSentinelPool;
	@Override
	public LicenseInfo getLicenseInfo() {
		ShardedJedis resource = null;
		// Fallback result: a freshly constructed LicenseInfo, returned when any step throws.
		LicenseInfo licenseInfo=new LicenseInfo();
		try {
			resource = jedisSentinelPool.getResource();
			String licenseInfoStr = resource.get("platform6.license.bean");
			JsonHelper helper = JsonHelper.getInstance();
			return (LicenseInfo) helper.readValue(licenseInfoStr, new TypeReference<LicenseInfo>() {
			});
		} catch (Exception e) {
			return licenseInfo;
		} finally {
			// Runs after either return, so the connection goes back to the pool on both success
			// and failure; resource is still null if getResource itself threw.
			if (resource != null) {
				jedisSentinelPool.returnResource(resource);
			}
		}
	}
}
