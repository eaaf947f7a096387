package ixrano.platform6.core.rest.msg;

/**
 * A query request posted to a platform REST service for entities of type T.
 */
public class QueryReqBean<T> {
}
