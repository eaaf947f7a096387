package ixrano.platform6.api.soapWebservice.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * SOAP服务: a SOAP web service registered in the connect center.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SoapWebserviceDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
