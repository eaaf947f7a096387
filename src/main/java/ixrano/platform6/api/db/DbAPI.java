package ixrano.platform6.api.db;

import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;

import java.util.List;

/**
 * <pre>
 * 描述：db类型提供给外部的接口
 * </pre>
 */
public interface DbAPI {
    /**
     * 根据表ID获取列
     * @param id 表ID
     * @return DbTableColDTO
     */
    List<DbTableColDTO> getColunmsByTableId(String id);
}
