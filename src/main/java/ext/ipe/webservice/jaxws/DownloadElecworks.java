package ext.ipe.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "downloadElecworks", namespace = "http://webservice.ipe.ext/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "downloadElecworks", namespace = "http://webservice.ipe.ext/", propOrder = {
    "usuario",
    "password",
    "numDocumento",
    "modoRecuperacion"
})
public class DownloadElecworks {

    // The empty namespace leaves each parameter element unqualified.
    @XmlElement(name = "usuario", namespace = "")
    private String usuario;
    @XmlElement(name = "password", namespace = "")
    private String password;
    @XmlElement(name = "numDocumento", namespace = "")
    private String numDocumento;
    // This is a primitive int, so a missing element reads as 0.
    @XmlElement(name = "modoRecuperacion", namespace = "")
    private int modoRecuperacion;

    /**
     *
     * @return
     *     returns String
     */
    public String getUsuario() {
        return this.usuario;
    }

    /**
     *
     * @param usuario
     *     the value for the usuario property
     */
    public void setUsuario(String usuario) {
        this.usuario = usuario;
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
    public String getNumDocumento() {
        return this.numDocumento;
    }

    /**
     *
     * @param numDocumento
     *     the value for the numDocumento property
     */
    public void setNumDocumento(String numDocumento) {
        this.numDocumento = numDocumento;
    }

    /**
     *
     * @return
     *     returns int
     */
    public int getModoRecuperacion() {
        return this.modoRecuperacion;
    }

    /**
     *
     * @param modoRecuperacion
     *     the value for the modoRecuperacion property
     */
    public void setModoRecuperacion(int modoRecuperacion) {
        this.modoRecuperacion = modoRecuperacion;
    }

}
