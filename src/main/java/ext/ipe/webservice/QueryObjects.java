/*
 * Holds one row of a part or document search, filled only by the six-argument constructor and read
 * through getters, while JAXB serialises the fields directly under the element names in their
 * annotations.
 */
package ext.ipe.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Una fila del resultado de una búsqueda de partes o de documentos
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryObjects implements Serializable{

	@XmlElement(name = "number")
	private String number;
	@XmlElement(name = "name")
	private String name;
	@XmlElement(name = "version")
	private String version;
	@XmlElement(name = "contexto")
	private String contexto;
	@XmlElement(name = "fabricante")
	private String fabricante;
	@XmlElement(name = "refFabricante")
	private String refFabricante;

	/**
	 * JAXB needs a no-argument constructor to create instances when unmarshalling; it leaves every
	 * field null.
	 */
	public QueryObjects(){

	}

	/**
	 * Document rows from UtilWebService pass null for fabricante and refFabricante.
	 */
	public QueryObjects(String number, String name, String version, String contexto, String fabricante, String refFabricante){
		this.number=number;
		this.name=name;
		this.version=version;
		this.contexto=contexto;
		this.fabricante=fabricante;
		this.refFabricante=refFabricante;
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getContexto() {
		return contexto;
	}

	public String getFabricante() {
		return fabricante;
	}

	public String getRefFabricante() {
		return refFabricante;
	}
}
