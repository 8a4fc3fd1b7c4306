package ext.ipe.webservice.jaxws;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for uploadElecworks. All ten elements are required, matching required = true on
 * the service parameters, and propOrder must follow their order.
 */
@XmlRootElement(name = "uploadElecworks", namespace = "http://webservice.ipe.ext/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uploadElecworks", namespace = "http://webservice.ipe.ext/", propOrder = {
    "user",
    "password",
    "newNumber",
    "newName",
    "context",
    "folder",
    "zip",
    "pdf",
    "cablesXls",
    "partsXls"
})
public class UploadElecworks {

    // Unqualified and required, like every element of this request.
    @XmlElement(name = "user", namespace = "", required = true)
    private String user;
    @XmlElement(name = "password", namespace = "", required = true)
    private String password;
    @XmlElement(name = "newNumber", namespace = "", required = true)
    private String newNumber;
    @XmlElement(name = "newName", namespace = "", required = true)
    private String newName;
    @XmlElement(name = "context", namespace = "", required = true)
    private String context;
    @XmlElement(name = "folder", namespace = "", required = true)
    private String folder;
    // The octet-stream MIME type marks the element as binary, so with MTOM enabled it can travel
    // as an attachment rather than inline base64.
    @XmlElement(name = "zip", namespace = "", required = true)
    @XmlMimeType("application/octet-stream")
    private DataHandler zip;
    // The element is "PDF" in capitals while the field and propOrder entry are "pdf". It must keep
    // matching the service's @WebParam name.
    @XmlElement(name = "PDF", namespace = "", required = true)
    @XmlMimeType("application/octet-stream")
    private DataHandler pdf;
    // Binary attachment, saved on the server as newNumber plus "_Cables.xls".
    @XmlElement(name = "cablesXls", namespace = "", required = true)
    @XmlMimeType("application/octet-stream")
    private DataHandler cablesXls;
    // Binary attachment, saved on the server as newNumber plus "_Parts.xls".
    @XmlElement(name = "partsXls", namespace = "", required = true)
    @XmlMimeType("application/octet-stream")
    private DataHandler partsXls;

    /**
     *
     * @return
     *     returns String
     */
    public String getUser() {
        return this.user;
    }

    /**
     *
     * @param user
     *     the value for the user property
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getPassword() {
        return this.password;
    }

    /**
     *
     * @param password
     *     the value for the password property
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getNewNumber() {
        return this.newNumber;
    }

    /**
     *
     * @param newNumber
     *     the value for the newNumber property
     */
    public void setNewNumber(String newNumber) {
        this.newNumber = newNumber;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getNewName() {
        return this.newName;
    }

    /**
     *
     * @param newName
     *     the value for the newName property
     */
    public void setNewName(String newName) {
        this.newName = newName;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getContext() {
        return this.context;
    }

    /**
     *
     * @param context
     *     the value for the context property
     */
    public void setContext(String context) {
        this.context = context;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getFolder() {
        return this.folder;
    }

    /**
     *
     * @param folder
     *     the value for the folder property
     */
    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     *
     * @return
     *     returns DataHandler
     */
    public DataHandler getZip() {
        return this.zip;
    }

    /**
     *
     * @param zip
     *     the value for the zip property
     */
    public void setZip(DataHandler zip) {
        this.zip = zip;
    }

    /**
     *
     * @return
     *     returns DataHandler
     */
    public DataHandler getPdf() {
        return this.pdf;
    }

    /**
     *
     * @param pdf
     *     the value for the pdf property
     */
    public void setPdf(DataHandler pdf) {
        this.pdf = pdf;
    }

    /**
     *
     * @return
     *     returns DataHandler
     */
    public DataHandler getCablesXls() {
        return this.cablesXls;
    }

    /**
     *
     * @param cablesXls
     *     the value for the cablesXls property
     */
    public void setCablesXls(DataHandler cablesXls) {
        this.cablesXls = cablesXls;
    }

    /**
     *
     * @return
     *     returns DataHandler
     */
    public DataHandler getPartsXls() {
        return this.partsXls;
    }

    /**
     *
     * @param partsXls
     *     the value for the partsXls property
     */
    public void setPartsXls(DataHandler partsXls) {
        this.partsXls = partsXls;
    }

}
