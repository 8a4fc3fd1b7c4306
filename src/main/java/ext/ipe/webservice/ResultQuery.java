/*
 * Carries a status code and a list of QueryObjects, which ElecWorksService returns from both query
 * operations. Field access makes JAXB write each field as a child of the ResultQuery element.
 */
package ext.ipe.webservice;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ResultQuery")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResultQuery implements Serializable{

    @XmlElement(name = "result")
    private String result;
    /**
     * Each list entry becomes its own resultados element. A null list writes no such element.
     */
    @XmlElement(name = "resultados")
	private List<QueryObjects>resultados;
	
	/**
	 * JAXB needs this no-argument constructor to create instances when reading XML.
	 */
	public ResultQuery(){
		
	}
	

	
	public String getResult() {
		return result;
	}



	public void setResult(String result) {
		this.result = result;
	}



	public List<QueryObjects> getResultados() {
		return resultados;
	}



	public void setResultados(List<QueryObjects> resultados) {
		this.resultados = resultados;
	}



	/**
	 * ElecWorksService reports failures with code "1" or "9" and a null list.
	 */
	public ResultQuery(String result, List<QueryObjects> resultados){
		this.result=result;
		this.resultados=resultados;
		
	}
}
