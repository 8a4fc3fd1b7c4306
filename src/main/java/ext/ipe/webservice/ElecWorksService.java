package ext.ipe.webservice;

import com.ptc.jws.servlet.JaxWsWebService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.ws.soap.MTOM;

import wt.httpgw.URLFactory;
import wt.method.AuthenticationException;
import wt.method.RemoteMethodServer;
import wt.util.WTException;
import wt.util.WTProperties;
import wt.util.WTRemoteException;

/**
 * Clase encargada de realizar las llamadas de exportación e importación desde Elecworks
 */
@WebService
@MTOM(enabled = true)
public class ElecWorksService  extends JaxWsWebService {

	/**
	 * Folder where guardarFichero writes uploads. For example, wt.home "/opt/wt" gives
	 * "/opt/wt/codebase/temp".
	 */
	private static String rutaTemporal;
	/**
	 * Base URL of this same server. Every operation opens its method server connection through it.
	 */
	private static String url ;


	public ElecWorksService() {
		super();

	}

	static {
		// Runs once when the class loads. If reading the properties or the base URL fails, the
		// error is only logged and the field stays null, so calls that build a URL from it end in
		// code "9".
		try {
		WTProperties wtproperties = WTProperties.getLocalProperties();
		rutaTemporal = wtproperties.getProperty("wt.home") + "/codebase/temp";			
		url = new URLFactory().getBaseURL().toExternalForm();
		
		} catch (IOException e) {
			Logger.getLogger(ElecWorksService.class.getName()).log( Level.SEVERE,null,e);
		} catch (WTException e) {
			Logger.getLogger(ElecWorksService.class.getName()).log( Level.SEVERE,null,e);
		}
	}

	/**
	 * Búsqueda de partes
	 * @param user
	 * @param password
	 * @param number
	 * @param name
	 * @param fabricante
	 * @param refFabricante
	 * @param contexto
	 * @return
	 */
	@WebMethod(operationName = "queryElecworksParts")
	public ResultQuery queryElecworksParts(
			@WebParam(name = "user") String user,
			@WebParam(name = "password") String password,
			@WebParam(name = "Number") String number,
			@WebParam(name = "Name") String name,
			@WebParam(name = "Fabricante") String fabricante,
			@WebParam(name = "RefFabricante") String refFabricante,
			@WebParam(name = "contexto") String contexto){
		ResultQuery result;
		try {
			// The caller's credentials go on the connection, so the remote method runs as that
			// user and a rejected login comes back as code "1".
			RemoteMethodServer rmserver = RemoteMethodServer.getInstance(new URL(url));
			rmserver.setUserName(user);
		    rmserver.setPassword(password);
		    String methodClass="ext.ipe.webservice.UtilWebService";
	        // Types and values must match, in order, the signature of the remote method named in
	        // invoke.
	        Class[] types = new Class[] {String.class,String.class,String.class,String.class,String.class};
	        Object[] objArray = new Object[] {number,name,fabricante,refFabricante,contexto};
	        result= (ResultQuery) rmserver.invoke("queryElecworksParts", methodClass, null, types, objArray);

        }catch(WTRemoteException e){
        	// Un fallo de autenticación puede llegar envuelto en la excepción remota
        	if (e.getCause() instanceof AuthenticationException){
        		e.getCause().printStackTrace();
        		result = new ResultQuery("1",null);
        	} else {
        		e.printStackTrace();
        		result = new ResultQuery("9",null);
        	}
        }
        catch(AuthenticationException e){
        	// Covers an AuthenticationException thrown directly rather than wrapped in
        	// WTRemoteException.
        	e.printStackTrace();
        	result = new ResultQuery("1",null);
        }catch (Exception e){
        	// Any other failure, including a malformed URL, maps to "9" with no result list.
        	e.printStackTrace();
        	result = new ResultQuery("9",null);
        }
		return result;
	}
	
	/**
	 * Búsqueda de documentos
	 * @param user
	 * @param password
	 * @param criterio
	 * @param contexto
	 * @param modoListado
	 * @return
	 */
	@WebMethod(operationName = "queryElecworksDocs")
	public ResultQuery queryElecworksDocs(
			@WebParam(name = "user") String user,
			@WebParam(name = "password") String password,
			@WebParam(name = "criterio") String criterio,
			@WebParam(name = "contexto") String contexto,
			@WebParam(name = "modoListado") int modoListado){
		ResultQuery result;
		try {
			RemoteMethodServer rmserver = RemoteMethodServer.getInstance(new URL(url));
			rmserver.setUserName(user);
		    rmserver.setPassword(password);
		    String methodClass="ext.ipe.webservice.UtilWebService";
	        // The remote order is criterio, modoListado, contexto, which differs from the order of
	        // the web parameters.
	        Class[] types = new Class[] {String.class,int.class,String.class};
	        // modoListado is boxed to Integer here, while int.class in types selects the primitive
	        // signature.
	        Object[] objArray = new Object[] {criterio,modoListado,contexto};
	        result= (ResultQuery) rmserver.invoke("queryElecworksDocs", methodClass, null, types, objArray);

        }catch(WTRemoteException e){
        	if (e.getCause() instanceof AuthenticationException){
        		e.getCause().printStackTrace();
        		result = new ResultQuery("1",null);
        	} else {
        		e.printStackTrace();
        		result = new ResultQuery("9",null);
        	}
        }
        catch(AuthenticationException e){
        	e.printStackTrace();
        	result = new ResultQuery("1",null);
        }catch (Exception e){
        	e.printStackTrace();
        	result = new ResultQuery("9",null);
        }
		return result;
	}


	/**Carga un documento con la información actual del proyecto
	 * @param newNumber
	 * @param newName
	 * @param context
	 * @param folder
	 * @param zip
	 * @param pdf
	 * @param cablesXls
	 * @param partsXls
	 * @return String
	 */
	@WebMethod(operationName = "uploadElecworks")
	public String uploadElecworks(
			@WebParam(name = "user") @XmlElement(required = true, nillable = false) String user,
			@WebParam(name = "password") @XmlElement(required = true, nillable = false) String password,
			@WebParam(name = "newNumber") @XmlElement(required = true, nillable = false) String newNumber,
			@WebParam(name = "newName") @XmlElement(required = true, nillable = false) String newName,
			@WebParam(name = "context") @XmlElement(required = true, nillable = false) String context,
			@WebParam(name = "folder") @XmlElement(required = true, nillable = false) String folder,
			@WebParam(name = "zip") @XmlMimeType("application/octet-stream") @XmlElement(required = true, nillable = false) DataHandler zip, 
			@WebParam(name = "PDF") @XmlMimeType("application/octet-stream") @XmlElement(required = true, nillable = false) DataHandler pdf, 
			@WebParam(name = "cablesXls") @XmlMimeType("application/octet-stream") @XmlElement(required = true, nillable = false) DataHandler cablesXls, 
			@WebParam(name = "partsXls") @XmlMimeType("application/octet-stream") @XmlElement(required = true, nillable = false) DataHandler partsXls){ 
		
		String response;
		try {			
			//Guardar los ficheros en el servidor
			guardarFichero(zip, newNumber +".tewzip");
			guardarFichero(pdf, newNumber +".pdf");
			guardarFichero(cablesXls, newNumber +"_Cables.xls");
			guardarFichero(partsXls, newNumber +"_Parts.xls");
			
			RemoteMethodServer rmserver = RemoteMethodServer.getInstance(new URL(url));
			rmserver.setUserName(user);
		    rmserver.setPassword(password);
		    String methodClass="ext.ipe.webservice.UtilWebService";
	        Class[] types = new Class[] {String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class};
	        // These names must stay identical to the ones passed to guardarFichero above.
	        Object[] objArray = new Object[] {newNumber,newName,context,folder,(newNumber +".tewzip"),(newNumber +".pdf"),(newNumber +"_Cables.xls"),(newNumber +"_Parts.xls")};
	        // The remote method returns the status string, which is passed back unchanged; the
	        // Upload codes are listed in Result.
	        response= (String) rmserver.invoke("uploadElecworks", methodClass, null, types, objArray);

        }catch(WTRemoteException e){
        	if (e.getCause() instanceof AuthenticationException){
        		e.getCause().printStackTrace();
        		response="1";
        	} else {
        		e.printStackTrace();
        		response = "9";
        	}
        }catch (Exception e){
        	// This method has no separate AuthenticationException branch, so an unwrapped one ends
        	// here as "9".
        	e.printStackTrace();
        	response = "9";
        }
		return response;
	}
	

	/**
	 * Descarga un documento por su número para editarlo. Si es necesario lo descarga en modo checkout para prepararlo para su edición, si es solo lectura puede incrementar revisión y así permitir su edición.
	 * @param login
	 * @param password
	 * @param numDocumento
	 * @param nuevaRevision
	 * @param descargar Parámetro que determina si se quiere descargar el fichero o solo actuar como si fuera a descargarlo
	 * @return Result
	 * 
	 * Result.result  Incluye:
	 * 		"1" Autentificación
	 * 		"2" No existe el documento
	 * 		"3" Control de Acceso
	 * 		"4" No CAD-Document
	 * 		"5"  Localización:  5<nombreCarpeta>   -->    (207)Errores:para proyecto y 5<nombreCarpeta>   -->    (406)Errores:para configuración
	 * 		"6" El libro de cables debe estar en el mismo contexto que el proyecto asociado. (ERR_UP12)
	 * 		"9" Error desconocido.
	 * 		"0" Todo correcto
	 */
	@WebMethod(operationName = "downloadEditElecworks")
	public Result downloadEditElecworks(
			@WebParam(name = "login") String login,
			@WebParam(name = "password") String password,
			@WebParam(name = "numDocumento") String numDocumento,
			@WebParam(name = "nuevaRevision") boolean nuevaRevision,
			@WebParam(name = "descargar") boolean descargar){
		Result result;
		try {
			RemoteMethodServer rmserver = RemoteMethodServer.getInstance(new URL(url));
			rmserver.setUserName(login);
		    rmserver.setPassword(password);
		    String methodClass="ext.ipe.webservice.UtilWebService";
	        // descargar is not sent; it only decides locally whether the file is attached.
	        Class[] types = new Class[] {String.class,boolean.class};
	        Object[] objArray = new Object[] {numDocumento,nuevaRevision};
	        // The reply is either a status code or, on success, a path to the file on this server.
	        String respuesta= (String) rmserver.invoke("downloadEditElecworks", methodClass, null, types, objArray);
	        if(respuesta.equals("1")){
	        	result= new Result("1",null);  //Errores de autentificación
	        }else if (respuesta.equals("2")){
	        	result= new Result("2",null);  //Errores:No existe el documento
	        }else if (respuesta.equals("3")){
	        	result= new Result("3",null);  //Error: CONTROL DE ACCESO
	        }else if (respuesta.equals("4")){
	        	result= new Result("4",null);  //No CAD-Document
	        }else if (respuesta.startsWith("5")){
	        	// Code 5 carries the folder name after the digit, e.g. "5Proyectos", so the whole
	        	// reply is passed on. Any reply beginning with "5" is treated as this code, so
	        	// this test must stay ahead of the path branch.
	        	result= new Result(respuesta,null);  //Localización: 5<nombreCarpeta>-->(207)Errores:para proyecto y 5<nombreCarpeta>-->(406)Errores:para configuración
	        }else if (respuesta.equals("6")){
	        	result= new Result("6",null);  //El libro de cables debe estar en el mismo contexto que el proyecto asociado. (ERR_UP12)
	        }else if (respuesta.equals("9")){
	        	result= new Result("9",null);  //Errores desconocidos
	        }else {
	        	if(descargar){
	        		// Any other reply is taken as a file path and the file is read when the
	        		// response is written out.
	        		result= new Result("0",new DataHandler(new FileDataSource(respuesta)));  //Todo correcto
	        	} else {
	        		// The remote checkout or revision step has already run even though nothing is
	        		// downloaded.
	        		result= new Result("0",null);  //Todo correcto y no hay que descargar fichero
	        	}
	        	
	        }
		}catch(WTRemoteException e){
	        	if (e.getCause() instanceof AuthenticationException){
	        		e.getCause().printStackTrace();
	        		result = new Result("1",null);
	        	} else {
	        		e.printStackTrace();
	        		result = new Result("9",null);
	        	}
	        }
	        catch(AuthenticationException e){
	        	e.printStackTrace();
	        	result = new Result("1",null);
		} catch (Exception e){
        	e.printStackTrace();
        	result = new Result("9",null);
        }
		return result;
	}
	
	/**
	 * Descarga un documento por su número
	 * @param usuario
	 * @param password
	 * @param numDocumento
	 * @param modoRecuperacion
	 * @return Result
	 * 
	 * Result.result  Incluye:
	 * 		"1" Autentificación
	 * 		"2" Error: No existe el documento "elecworks:movido_eliminado
	 * 		"3" Error: El documento no está editable ni en check-in
	 * 		"9" Error desconocido.
	 * 		"0" Todo correcto
	 */
	@WebMethod(operationName = "downloadElecworks")
	public Result downloadElecworks(
			@WebParam(name = "usuario") String usuario,
			@WebParam(name = "password") String password,
			@WebParam(name = "numDocumento") String numDocumento,
			@WebParam(name = "modoRecuperacion") int modoRecuperacion){
		Result result;
		try {
			RemoteMethodServer rmserver = RemoteMethodServer.getInstance(new URL(url));
			rmserver.setUserName(usuario);
		    rmserver.setPassword(password);
		    String methodClass="ext.ipe.webservice.UtilWebService";
	        Class[] types = new Class[] {String.class,int.class};
	        Object[] objArray = new Object[] {numDocumento,modoRecuperacion};
	        // Same convention as downloadEditElecworks: a status code or a file path.
	        String respuesta= (String) rmserver.invoke("downloadElecworks", methodClass, null, types, objArray);
	        System.out.println("mensaje obtenido "+respuesta);
	        if(respuesta.equals("1")){
	        	result= new Result("1",null);  //Errores de autentificación
	        }else if (respuesta.equals("2")){
	        	result= new Result("2",null);  //Errores:"elecworks:movido_eliminado
	        }else if (respuesta.equals("3")){
	        	result= new Result("3",null);  //Error: El documento no está editable ni en check-in
	        }else if (respuesta.equals("9")){
	        	result= new Result("9",null);  //Errores desconocidos
	        }else {
	        	// Every reply other than 1, 2, 3 or 9 is served as a file path.
	        	result= new Result("0",new DataHandler(new FileDataSource(respuesta)));  //Todo correcto
	        	
	        }
		}catch(WTRemoteException e){
        	if (e.getCause() instanceof AuthenticationException){
        		e.getCause().printStackTrace();
        		result = new Result("1",null);
        	} else {
        		e.printStackTrace();
        		result = new Result("9",null);
        	}
        }
        catch(AuthenticationException e){
        	e.printStackTrace();
        	result = new Result("1",null);
        }catch (Exception e){
        	e.printStackTrace();
        	result = new Result("9",null);
        }
		return result;
	}

	/**
	 * Métodos auxiliares
	 */

	public static void guardarFichero(DataHandler dh,String nombre){
	    // Copies the attachment to the temp folder in 1024-byte chunks. Errors are only printed,
	    // not thrown, so the caller goes on regardless.
	    try{
	    	InputStream is = dh.getInputStream();
	    	// Solo el nombre del fichero, para no escribir fuera de la carpeta temporal
	    	OutputStream os = new FileOutputStream(new File(rutaTemporal +"/"+ new File(nombre).getName()));
	    	int bytesReads=0;
	    	byte[] buffer= new byte[1024];
	    	while ((bytesReads = is.read(buffer))!=-1){
	    		os.write(buffer,0,bytesReads);
	    	}
	    	os.close();	    	
	    } catch (Exception e){
	    	e.printStackTrace();
	    }
	}

}
