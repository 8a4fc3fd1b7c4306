/*
 * Wraps the ResultQuery returned by queryElecworksParts in the queryElecworksPartsResponse element
 * in the service namespace. JAX-WS writes this element as the response body of that operation.
 */
package ext.ipe.webservice.jaxws;

import ext.ipe.webservice.ResultQuery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "queryElecworksPartsResponse", namespace = "http://webservice.ipe.ext/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryElecworksPartsResponse", namespace = "http://webservice.ipe.ext/")
public class QueryElecworksPartsResponse {

    /**
     * An empty namespace leaves return unqualified. The underscore is there because return is a
     * Java keyword.
     */
    @XmlElement(name = "return", namespace = "")
    private ResultQuery _return;

    /**
     *
     * @return
     *     returns ResultQuery
     */
    public ResultQuery getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(ResultQuery _return) {
        this._return = _return;
    }

}
