/*
 * Declares hooks for an import run, covering one row before and after insert, row validation and
 * the end of a sheet, each given the import definition id and user id.
 */
package ixrano.platform6.msystem.imp.common.service;

import java.util.List;
import java.util.Map;

public interface  ImportHandler{

	/**
	 * Gets the whole sheet, a report map, the row and its line number, and can append text to msg.
	 */
	boolean validateRow(String defId, Map<String, List<Map<String, String>>> report, List<Map<String,String>> sheet, Map<String,String> row, String userId, StringBuffer msg, int line);

	void insertRowBefore(String impDefId, Map<String, Object> data, String userId);

	void insertRowAfter(String impDefId, Map<String, Object> data, String userId);

	void insertSheetAfter(String impDefId, List<Map<String, String>> sheet, String userId);

}
