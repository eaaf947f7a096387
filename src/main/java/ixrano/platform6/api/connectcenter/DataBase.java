package ixrano.platform6.api.connectcenter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 数据源: a data source registered in the connect center.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataBase implements Serializable {

    private static final long serialVersionUID = 1L;
}
