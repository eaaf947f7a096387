/*
 * Declares no fields of its own; T is not used in the class body and only labels the result entity
 * type.
 */
package ixrano.platform6.core.rest.msg;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * A page of query results of type T answered by a platform REST service.
 * Its properties are named by the platform; each one is kept under its own name.
 */
public class QueryRespBean<T> extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
