package ixrano.platform6.core.rest.msg;

/**
 * A page of query results of type T answered by a platform REST service.
 */
public class QueryRespBean<T> {
}
