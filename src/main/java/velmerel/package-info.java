/**
 * Gives this package's JAXB types and root elements the service's namespace.
 */
@XmlSchema(namespace = "http://VELMEREL/")
package velmerel;

import javax.xml.bind.annotation.XmlSchema;
