/*
 * Declares the mobile dataset operations (list all, save, update, delete by id, look up by name),
 * each of which returns a HashMap instead of a typed result.
 */
package ixrano.platform6.api.mobileDevelopTool;

import ixrano.platform6.api.mobileDevelopTool.dto.MobileDatasetDTO;

import java.util.HashMap;

public interface MobileDevelopToolAPI {
	
	public HashMap<String, Object> getAllMobileDataset();
	
	public HashMap<String, Object> saveMobileDataset(MobileDatasetDTO mobileDatasetDTO);
	
	public HashMap<String, Object> updateMobileDataset(MobileDatasetDTO mobileDatasetDTO);
	
	public HashMap<String, Object> deleteMobileDataset(String id);
	
	public HashMap<String, Object> getDatasetByName(String name);

}
