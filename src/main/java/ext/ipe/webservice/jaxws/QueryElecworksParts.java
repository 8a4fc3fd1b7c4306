package ext.ipe.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for queryElecworksParts. propOrder lists Java field names, while the element
 * names below use the capitalized forms declared on the service.
 */
@XmlRootElement(name = "queryElecworksParts", namespace = "http://webservice.ipe.ext/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryElecworksParts", namespace = "http://webservice.ipe.ext/", propOrder = {
    "user",
    "password",
    "number",
    "name",
    "fabricante",
    "refFabricante",
    "contexto"
})
public class QueryElecworksParts {

    // The empty namespace leaves each parameter element unqualified.
    @XmlElement(name = "user", namespace = "")
    private String user;
    @XmlElement(name = "password", namespace = "")
    private String password;
    // The element is "Number" with a capital letter to match the @WebParam name. Renaming one
    // without the other breaks the binding.
    @XmlElement(name = "Number", namespace = "")
    private String number;
    // Capitalized as "Name" to match the service parameter.
    @XmlElement(name = "Name", namespace = "")
    private String name;
    // Capitalized as "Fabricante" to match the service parameter.
    @XmlElement(name = "Fabricante", namespace = "")
    private String fabricante;
    // Capitalized as "RefFabricante" to match the service parameter.
    @XmlElement(name = "RefFabricante", namespace = "")
    private String refFabricante;
    @XmlElement(name = "contexto", namespace = "")
    private String contexto;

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
    public String getNumber() {
        return this.number;
    }

    /**
     *
     * @param number
     *     the value for the number property
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getName() {
        return this.name;
    }

    /**
     *
     * @param name
     *     the value for the name property
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getFabricante() {
        return this.fabricante;
    }

    /**
     *
     * @param fabricante
     *     the value for the fabricante property
     */
    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getRefFabricante() {
        return this.refFabricante;
    }

    /**
     *
     * @param refFabricante
     *     the value for the refFabricante property
     */
    public void setRefFabricante(String refFabricante) {
        this.refFabricante = refFabricante;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getContexto() {
        return this.contexto;
    }

    /**
     *
     * @param contexto
     *     the value for the contexto property
     */
    public void setContexto(String contexto) {
        this.contexto = contexto;
    }

}
