/*
 * Has no fields; because ignoreUnknown is set, Jackson reads any JSON object into an empty
 * instance instead of failing on its properties.
 */
package ixrano.platform6.db.dbtabletype.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 表分类: a category of form tables.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DbTableType implements Serializable {

    private static final long serialVersionUID = 1L;
}
