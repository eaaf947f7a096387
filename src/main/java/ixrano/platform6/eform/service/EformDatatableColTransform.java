package ixrano.platform6.eform.service;

import java.util.Map;

/**
 * 对servicedatatable.colData 列数据转换
 * 调用转换逻辑
 */
public interface EformDatatableColTransform {
	/**
	 * 列数据转换
	 * @param colData 列数据
	 * @return 返回转换后的列数据
	 */
	Map<String, Object> transform(Map<String, Object> colData);
}
