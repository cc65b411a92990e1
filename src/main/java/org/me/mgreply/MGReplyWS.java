package org.me.mgreply;

import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * The operator's MT web service: replies to MOs (sendMessage) and sends new MTs (sendMT).
 */
@WebService(targetNamespace = "http://mgreply.me.org/", name = "MGReplyWS")
public interface MGReplyWS {

    /**
     * Replies to the MO handed out with the given correlation id.
     * 
     * @return the response code
     */
    public String sendMessage(
        @WebParam(name = "username")
        String username,
        @WebParam(name = "password")
        String password,
        @WebParam(name = "correlationId")
        int correlationId,
        @WebParam(name = "message")
        String message,
        @WebParam(name = "shortcode")
        String shortcode,
        @WebParam(name = "type")
        int type,
        @WebParam(name = "extra")
        String extra
    );

    /**
     * Sends a new MT to a subscriber.
     * 
     * @return "responseCode||correlationId"
     */
    public String sendMT(
        @WebParam(name = "username")
        String username,
        @WebParam(name = "password")
        String password,
        @WebParam(name = "message")
        String message,
        @WebParam(name = "shortcode")
        String shortcode,
        @WebParam(name = "msisdn")
        String msisdn,
        @WebParam(name = "serviceId")
        int serviceId,
        @WebParam(name = "type")
        int type
    );
}
