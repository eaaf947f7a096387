/*
 * Reads the sany.enable property on each call and returns fixed role ids from PlatformConstant.
 * When the flag is on, getSanyuanId builds an immutable list of the four ids once and caches it in
 * listId. The listIdBuilt flag and the write lock guard that build. When the flag is off, it
 * returns a new empty list. getSanyuanIdNotStartUP ignores the flag.
 */
package ixrano.platform6.api.sanyuan.impl;

import ixrano.platform6.api.sanyuan.SanYuanAPI;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.properties.PlatformProperties;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class SanYuanAPImpl implements SanYuanAPI
{
    /**
     * Marked volatile so that a thread reading true without the lock also sees the listId written
     * before it.
     */
    private volatile boolean listIdBuilt = false;
    private final ReadWriteLock sanyuanlistLock = new ReentrantReadWriteLock();
    private List<String> listId;

    public SanYuanAPImpl() {
    }

    @Override
    public Boolean sanYuanEnable(){
        // Boolean.valueOf yields true only for "true" in any case. A missing property (null) or
        // any other text gives false.
        return Boolean.valueOf(PlatformProperties.getProperty("sany.enable"));
    }

    @Override
    public String getPlatformRoleId() {
        return PlatformConstant.ID_ADMIN;
    }

    @Override
    public String getSysadminRoleId() {
        return PlatformConstant.ID_SYSADMIN;
    }

    @Override
    public String getSafeadminRoleId() {
        return PlatformConstant.ID_SAFEADMIN;
    }

    @Override
    public String getSafeaudiRoleId() {
        return PlatformConstant.ID_SAFEAUDI;
    }

    @Override
    public List<String> getSanyuanId() {

        if(sanYuanEnable())
        {
            // lazily build the list once, double-checked under the write lock
            if(!listIdBuilt)
            {
                sanyuanlistLock.writeLock().lock();
                try {
                    // Checks again under the lock, because another thread may have built the list
                    // between the first check and getting the lock.
                    if (!listIdBuilt) {
                        listId = ImmutableList.of(PlatformConstant.ID_ADMIN, PlatformConstant.ID_SYSADMIN, PlatformConstant.ID_SAFEADMIN, PlatformConstant.ID_SAFEAUDI);
                        listIdBuilt = true;
                    }
                } finally {
                    sanyuanlistLock.writeLock().unlock();
                }
            }
            return listId;
        }
        // When disabled, each call returns a new mutable empty list, not the cached immutable one.
        return new ArrayList<>();
    }

    @Override
    public List<String> getSanyuanIdNotStartUP() {
        // Builds a new immutable list of the same four ids on every call, whatever sany.enable
        // holds.
        return ImmutableList.of(PlatformConstant.ID_ADMIN, PlatformConstant.ID_SYSADMIN, PlatformConstant.ID_SAFEADMIN, PlatformConstant.ID_SAFEAUDI);
    }
}
