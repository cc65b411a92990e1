package org.me.mgpool;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

import net.java.dev.jaxb.array.StringArray;

/**
 * The operator's MO web service: hands out the MO messages waiting for a service.
 */
@WebService(targetNamespace = "http://mgpool.me.org/", name = "MGPoolWS")
public interface MGPoolWS {

    /**
     * @return [[responseCode], [correlationId, shortcode, text, msisdn], ...]
     */
    public List<StringArray> getServiceMsgs(
        @WebParam(name = "username")
        String username,
        @WebParam(name = "password")
        String password,
        @WebParam(name = "serviceId")
        String serviceId
    );
}
