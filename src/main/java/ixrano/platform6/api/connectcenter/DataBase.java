/*
 * Marker type for a connect-center data source; it declares nothing of its own and carries only
 * what PassThroughDTO provides.
 */
package ixrano.platform6.api.connectcenter;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 数据源: a data source registered in the connect center.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class DataBase extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
