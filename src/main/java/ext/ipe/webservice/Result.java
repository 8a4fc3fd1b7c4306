package ext.ipe.webservice;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Resultado de upload, downloadEdit, download
 * Result.result lleva incluido el resultado
 * 0 todo correcto
 * 1 Error autentificación
 * Download:
 * 2 Error: No existe el documento "elecworks:movido_eliminado
 * 3 Error: El documento no está editable ni en check-in
 * DownloadEdit:
 * 2 No existe el documento
 * 3 El documento no es editable, es necesario solicitar permiso de edición.
 * 4 No es un documento válido para descargar
 * 5 Localización: 5<nombreCarpeta> para proyecto y 5<nombreCarpeta> para configuración
 * 6 El libro de cables debe estar en el mismo contexto que el proyecto asociado. (ERR_UP12)
 * 9 Error desconocido
 * Upload:
 * 1 Autentificación. ERR-UP08
 * 2 Ya existe un documento con ese número. Elimínalo de Windchill. Se ha restaurado el anterior electroCAD. ERR-UP01
 * 3 Ya existe un documento con ese número pero la documentación del proyecto es nueva. Se han añadido los datos del proyecto al que ya existe. ERR-UP03
 * 4 La hoja de Partes ha de ser XML. ERR-UP09
 * 5 Subir los tres ficheros necesarios. ERR-UP02
 * 7 El libro de cables debe estar en el mismo contexto que el proyecto asociado. (ERR_UP12)
 *
 */

@XmlRootElement(name = "Result")
@XmlAccessorType(XmlAccessType.FIELD)
public class Result {
	
	/**
	 * Status code. For code 5 it also carries the folder name after the digit.
	 */
	@XmlElement(name = "result")
	private String result;
	/**
	 * Attached file, sent as binary data. It is null on every error code and when descargar is
	 * false.
	 */
	@XmlElement(name = "fichero")
	@XmlMimeType("application/octet-stream")
	private DataHandler fichero;
	
	/**
	 * No-argument constructor used by JAXB when building the object.
	 */
	public Result(){
		
	}
	
	/**
	 * fichero may be null when only a status is returned.
	 */
	public Result (String result,DataHandler fichero){
		this.result=result;
		this.fichero=fichero;
		
	}
	
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}



	public DataHandler getFichero() {
		return fichero;
	}



	public void setFichero(DataHandler fichero) {
		this.fichero = fichero;
	}
	
	

}
