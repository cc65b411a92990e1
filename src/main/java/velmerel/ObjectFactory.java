package velmerel;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the velmerel package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * These QNames must match the global element names in the schema for the JAXBElement wrappers
     * to bind.
     */
    private final static QName _LogProvisioning_QNAME = new QName("http://VELMEREL/", "log_Provisioning");
    private final static QName _LogProvisioningResponse_QNAME = new QName("http://VELMEREL/", "log_ProvisioningResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: velmerel
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link LogProvisioningResponse }
     * 
     */
    public LogProvisioningResponse createLogProvisioningResponse() {
        // Objects start with every field null. transactionData stays null until
        // getTransactionData() is first called.
        return new LogProvisioningResponse();
    }

    /**
     * Create an instance of {@link LogProvisioning }
     * 
     */
    public LogProvisioning createLogProvisioning() {
        return new LogProvisioning();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LogProvisioning }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://VELMEREL/", name = "log_Provisioning")
    public JAXBElement<LogProvisioning> createLogProvisioning(LogProvisioning value) {
        // A null scope marks a global element, because JAXBElement treats null as GlobalScope.
        return new JAXBElement<LogProvisioning>(_LogProvisioning_QNAME, LogProvisioning.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LogProvisioningResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://VELMEREL/", name = "log_ProvisioningResponse")
    public JAXBElement<LogProvisioningResponse> createLogProvisioningResponse(LogProvisioningResponse value) {
        return new JAXBElement<LogProvisioningResponse>(_LogProvisioningResponse_QNAME, LogProvisioningResponse.class, null, value);
    }

}
