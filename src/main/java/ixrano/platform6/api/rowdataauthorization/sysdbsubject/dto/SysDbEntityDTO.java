/*
 * Holds one row of the sys_db_entity table, along with extra values that callers attach to the
 * same object. @PojoRemark names the table and the form label, and each @FieldRemark links a
 * persisted field to its column and a display name. @Id and @LogField mark id as both the key and
 * a logged field. The date pairs, type, typeId, the pream slots, weight and the alias fields have
 * no column annotation, so this annotation mapping does not cover them. The three log getters
 * override the BeanDTO values and fall back to fixed defaults when the inherited value is unset.
 */
package ixrano.platform6.api.rowdataauthorization.sysdbsubject.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import java.util.Date;

import javax.persistence.Id;

/**
 * <pre>
 * Description: 需要维护用户权限的表实体
 * </pre>
 */
@PojoRemark (table="sys_db_entity", object="SysDbEntityDTO", name="需要维护用户权限的表实体")
public class SysDbEntityDTO extends BeanDTO
{

    private static final long serialVersionUID = 1L;

    /**
     * Id：表主键
     */
    @Id
    @LogField
    @FieldRemark(column="id", field="id", name="表主键")
    private String id;

    /**
     * tableName：表名称
     */
    @FieldRemark(column="table_name", field="tableName", name="表名称")
    private String tableName;

    /**
     * tableComments：表描述
     */
    @FieldRemark(column="table_comments", field="tableComments", name="表描述")
    private String tableComments;

    /**
     * mapperForTab：表对应mapper.xml
     */
    @FieldRemark(column="mapper_for_tab", field="mapperForTab", name="表对应mapper.xml")
    private String mapperForTab;

    // Paired with lastUpdateDateEnd below. Neither field has a @FieldRemark, so neither is tied to
    // a column the way id or tableName is.
    private Date lastUpdateDateBegin;

    private Date lastUpdateDateEnd;

    // Paired with creationDateEnd, with no column mapping, in the same way as the last-update pair
    // above.
    private Date creationDateBegin;

    private Date creationDateEnd;

    /**
     * sysApplicationId：应用ID
     */
    @FieldRemark(column="sys_application_id", field="sysApplicationId", name="应用ID")
    private String sysApplicationId;

    /**
     * orgIdentity：组织
     */
    @FieldRemark(column="org_identity", field="orgIdentity", name="组织")
    private String orgIdentity;

    /**
     * exemethods：mapper.xml方法id
     */
    @FieldRemark(column="exemethods", field="exemethods", name="mapper.xml方法id")
    private String exemethods;

    /**
     * subjectid：分类ID
     */
    @FieldRemark(column="subjectid", field="subjectid", name="分类ID")
    private String subjectid;

    // type has no annotation and no column mapping, and nothing in this class links it to
    // subjectid or typeId.
    private String type;

    private String typeId; //表对应的分类id

    // pream1 through pream11 are eleven separate String slots with no annotations. Nothing in this
    // class gives any slot a fixed meaning, so each caller decides what it holds.
    private String pream1; //用来储存参数
    private String pream2;
    private String pream3;
    private String pream4;
    private String pream5;
    private String pream6;
    private String pream7;
    private String pream8;
    private String pream9;
    private String pream10;
    private String pream11;
    // weight is kept as a String, not a number, so any ordering or arithmetic on it is left to
    // whoever reads it.
    private String weight;
    // Only pream5, pream6 and pream7 have alias fields. The other pream slots have none.
    private String pream5Alias;
    private String pream6Alias;
    private String pream7Alias;

    /**
     * 查询行维度时全部行需要的属性
     * @return
     */
    public String getWeight() {
        return weight;
    }

    /**
     * 查询行维度时全部行需要的属性
     * @param weight
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * 查询行维度时全部行需要的属性
     * @return
     */
    public String getPream5Alias() {
        return pream5Alias;
    }

    public void setPream5Alias(String pream5Alias) {
        this.pream5Alias = pream5Alias;
    }


    public String getPream6Alias() {
        return pream6Alias;
    }

    public void setPream6Alias(String pream6Alias) {
        this.pream6Alias = pream6Alias;
    }

    public String getPream7Alias() {
        return pream7Alias;
    }

    public void setPream7Alias(String pream7Alias) {
        this.pream7Alias = pream7Alias;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getPream1() {
        return pream1;
    }

    public void setPream1(String pream1) {
        this.pream1 = pream1;
    }

    public String getPream2() {
        return pream2;
    }

    public void setPream2(String pream2) {
        this.pream2 = pream2;
    }

    public String getPream3() {
        return pream3;
    }

    public void setPream3(String pream3) {
        this.pream3 = pream3;
    }

    public String getPream4() {
        return pream4;
    }

    public void setPream4(String pream4) {
        this.pream4 = pream4;
    }

    public String getPream5() {
        return pream5;
    }

    public void setPream5(String pream5) {
        this.pream5 = pream5;
    }

    public String getPream6() {
        return pream6;
    }

    public void setPream6(String pream6) {
        this.pream6 = pream6;
    }

    public String getPream7() {
        return pream7;
    }

    public void setPream7(String pream7) {
        this.pream7 = pream7;
    }

    public String getPream8() {
        return pream8;
    }

    public void setPream8(String pream8) {
        this.pream8 = pream8;
    }

    public String getPream9() {
        return pream9;
    }

    public void setPream9(String pream9) {
        this.pream9 = pream9;
    }

    public String getPream10() {
        return pream10;
    }

    public void setPream10(String pream10) {
        this.pream10 = pream10;
    }

    public String getPream11() {
        return pream11;
    }

    public void setPream11(String pream11) {
        this.pream11 = pream11;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableComments() {
        return tableComments;
    }

    public void setTableComments(String tableComments) {
        this.tableComments = tableComments;
    }

    public String getMapperForTab() {
        return mapperForTab;
    }

    public void setMapperForTab(String mapperForTab) {
        this.mapperForTab = mapperForTab;
    }

    public Date getLastUpdateDateBegin() {
        return lastUpdateDateBegin;
    }

    public void setLastUpdateDateBegin(Date lastUpdateDateBegin) {
        this.lastUpdateDateBegin = lastUpdateDateBegin;
    }

    public Date getLastUpdateDateEnd() {
        return lastUpdateDateEnd;
    }

    public void setLastUpdateDateEnd(Date lastUpdateDateEnd) {
        this.lastUpdateDateEnd = lastUpdateDateEnd;
    }

    public Date getCreationDateBegin() {
        return creationDateBegin;
    }

    public void setCreationDateBegin(Date creationDateBegin) {
        this.creationDateBegin = creationDateBegin;
    }

    public Date getCreationDateEnd() {
        return creationDateEnd;
    }

    public void setCreationDateEnd(Date creationDateEnd) {
        this.creationDateEnd = creationDateEnd;
    }

    public String getSysApplicationId() {
        return sysApplicationId;
    }

    public void setSysApplicationId(String sysApplicationId) {
        this.sysApplicationId = sysApplicationId;
    }

    public String getOrgIdentity() {
        return orgIdentity;
    }

    public void setOrgIdentity(String orgIdentity) {
        this.orgIdentity = orgIdentity;
    }

    public String getExemethods() {
        return exemethods;
    }

    public void setExemethods(String exemethods) {
        this.exemethods = exemethods;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    // Returns the inherited logFormName only when it is non-null and not empty. For null or "" it
    // returns the fixed label, which is the same text as the @PojoRemark name.
    public String getLogFormName() {
        if (super.logFormName != null && !super.logFormName.equals("")) {
            return super.logFormName;
        }
        return "需要维护用户权限的表实体";
    }

    // Uses the same rule as getLogFormName: the inherited logTitle wins unless it is null or "",
    // in which case the fixed label is returned.
    public String getLogTitle() {
        if (super.logTitle != null && !super.logTitle.equals("")) {
            return super.logTitle;
        }
        return "需要维护用户权限的表实体";
    }

    // If the inherited logType is non-null, it is returned, because an enum value is never equal
    // to "". If it is null, the result is PlatformConstant.LogType.module_operate.
    public PlatformConstant.LogType getLogType() {
        if (super.logType != null && !super.logType.equals("")) {
            return super.logType;
        }
        return PlatformConstant.LogType.module_operate;
    }

}
