/*
 * Declares the contract for reading application records: the current application with its id and
 * code, lookups by id, all applications or those a user may use, and reloading.
 */
package ixrano.platform6.api.application;

import ixrano.platform6.api.application.dto.SysApplication;

import java.util.List;

public interface SysApplicationAPI {

    public void reLoad() throws Exception;
    
    public SysApplication getCurrentApplication();
    
    public String getCurrentAppId();
    
    public List<SysApplication> getAllSysApplicationList();
    
    public String getAllSysApplicationNameById(String id);
    
    public SysApplication getSysApplication(String applicationId);
    
    public List<SysApplication> getAllowedSysApplicationByUserId(String userId);
    
    public String getCurrentAppCode();
}
