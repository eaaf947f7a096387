/*
 * Marker type for a SOAP service record; it adds nothing beyond PassThroughDTO apart from its
 * serial version.
 */
package ixrano.platform6.api.soapWebservice.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * SOAP服务: a SOAP web service registered in the connect center.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class SoapWebserviceDTO extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
