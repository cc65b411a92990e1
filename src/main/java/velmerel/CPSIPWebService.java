/*
 * Defines the client contract for the CP_SIP_WebService port. Its one operation, log_Provisioning,
 * sends a username, password, service ID, a list of string-array rows and a CPID, and receives a
 * single string. CPSIPWebServiceService hands out proxies that implement it.
 */
package velmerel;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://VELMEREL/", name = "CP_SIP_WebService")
@XmlSeeAlso({net.java.dev.jaxb.array.ObjectFactory.class, ObjectFactory.class})
public interface CPSIPWebService {

    // The request and response wrappers name LogProvisioning and LogProvisioningResponse, so
    // JAX-WS marshals the five parameters through those classes, in the same order as
    // LogProvisioning's propOrder.
    @WebMethod(operationName = "log_Provisioning")
    @Action(input = "http://VELMEREL/CP_SIP_WebService/log_ProvisioningRequest", output = "http://VELMEREL/CP_SIP_WebService/log_ProvisioningResponse")
    @RequestWrapper(localName = "log_Provisioning", targetNamespace = "http://VELMEREL/", className = "velmerel.LogProvisioning")
    @ResponseWrapper(localName = "log_ProvisioningResponse", targetNamespace = "http://VELMEREL/", className = "velmerel.LogProvisioningResponse")
    @WebResult(targetNamespace = "")
    public java.lang.String logProvisioning(
        @WebParam(name = "Username", targetNamespace = "")
        java.lang.String username,
        @WebParam(name = "Password", targetNamespace = "")
        java.lang.String password,
        @WebParam(name = "Service_ID", targetNamespace = "")
        java.lang.String serviceID,
        @WebParam(name = "Transaction_Data", targetNamespace = "")
        java.util.List<net.java.dev.jaxb.array.StringArray > transactionData,
        @WebParam(name = "CPID", targetNamespace = "")
        java.lang.String cpid
    );
}
