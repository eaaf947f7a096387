/*
 * Has no fields; with ignoreUnknown set, Jackson maps any JSON object to an empty instance without
 * failing on what it contains.
 */
package ixrano.platform6.eformbpms.generator.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 生成方法: a method of generated code.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GenMethod implements Serializable {

    private static final long serialVersionUID = 1L;
}
