/*
 * Wraps the Result returned by downloadElecworks in the downloadElecworksResponse element in the
 * service namespace. When the Result holds a file, its attachment travels inside this response.
 */
package ext.ipe.webservice.jaxws;

import ext.ipe.webservice.Result;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "downloadElecworksResponse", namespace = "http://webservice.ipe.ext/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "downloadElecworksResponse", namespace = "http://webservice.ipe.ext/")
public class DownloadElecworksResponse {

    /**
     * An empty namespace leaves the return element unqualified. The underscore is there because
     * return is a Java keyword.
     */
    @XmlElement(name = "return", namespace = "")
    private Result _return;

    /**
     *
     * @return
     *     returns Result
     */
    public Result getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(Result _return) {
        this._return = _return;
    }

}
