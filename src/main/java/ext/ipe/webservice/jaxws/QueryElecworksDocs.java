package ext.ipe.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for queryElecworksDocs. propOrder follows the web parameter order, not the order
 * sent to the remote method.
 */
@XmlRootElement(name = "queryElecworksDocs", namespace = "http://webservice.ipe.ext/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryElecworksDocs", namespace = "http://webservice.ipe.ext/", propOrder = {
    "user",
    "password",
    "criterio",
    "contexto",
    "modoListado"
})
public class QueryElecworksDocs {

    // The empty namespace leaves each parameter element unqualified.
    @XmlElement(name = "user", namespace = "")
    private String user;
    @XmlElement(name = "password", namespace = "")
    private String password;
    @XmlElement(name = "criterio", namespace = "")
    private String criterio;
    @XmlElement(name = "contexto", namespace = "")
    private String contexto;
    // This is a primitive int, so a missing element reads as 0.
    @XmlElement(name = "modoListado", namespace = "")
    private int modoListado;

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
    public String getCriterio() {
        return this.criterio;
    }

    /**
     *
     * @param criterio
     *     the value for the criterio property
     */
    public void setCriterio(String criterio) {
        this.criterio = criterio;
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

    /**
     *
     * @return
     *     returns int
     */
    public int getModoListado() {
        return this.modoListado;
    }

    /**
     *
     * @param modoListado
     *     the value for the modoListado property
     */
    public void setModoListado(int modoListado) {
        this.modoListado = modoListado;
    }

}
