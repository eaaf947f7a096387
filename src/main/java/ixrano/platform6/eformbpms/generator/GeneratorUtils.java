package ixrano.platform6.eformbpms.generator;

import ixrano.platform6.eformbpms.generator.entity.GenFormEntity;
import ixrano.platform6.eformbpms.generator.entity.GenViewEntity;
import ixrano.platform6.eformbpms.generator.entity.GeneratorTable;

import java.util.List;

/**
 * Code generation steps. parseEformView and parseEformForm build the view and form entities.
 * filterFormDb turns them into the table list, and generate takes a table list of that same type.
 */
public interface GeneratorUtils {
	
	/**
	 * 解析EFORM视图获取所有信息
	 * @param viewId EFORM视图ID
	 * @return
	 * @throws Exception
	 */
	GenViewEntity parseEformView(String viewId) throws Exception;
	
	/**
	 * 解析EFORM表单获取所有信息
	 * @param formId 表单ID
	 * @return
	 * @throws Exception
	 */
	GenFormEntity parseEformForm(String formId) throws Exception;
	
	/**
	 * 过滤表单和数据库
	 * @param viewEntities
	 * @param formEntities
	 * @return
	 * @throws Exception
	 */
	List<GeneratorTable> filterFormDb(List<GenViewEntity> viewEntities,List<GenFormEntity> formEntities) throws Exception;
	
	/**
	 * 生成代码
	 * @param path
	 * @param pname
	 * @param dbEntities
	 * @param viewEntities
	 * @param formEntities
	 * @throws Exception
	 */
	void generate(String path,String pname,List<GeneratorTable> dbEntities,List<GenViewEntity> viewEntities,List<GenFormEntity> formEntities) throws Exception;
	
}
