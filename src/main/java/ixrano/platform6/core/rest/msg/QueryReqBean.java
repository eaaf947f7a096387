/*
 * Declares no fields of its own; T is not used in the class body and only labels the requested
 * entity type.
 */
package ixrano.platform6.core.rest.msg;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * A query request posted to a platform REST service for entities of type T.
 * Its properties are named by the platform; each one is kept under its own name.
 */
public class QueryReqBean<T> extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
