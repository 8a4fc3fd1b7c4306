/*
 * Checks each service operation through ElecWorksService against the private Windchill home that
 * ArranquePruebas.arrancar sets up once. Tests share that vault, so each uploads under its own
 * numbers and contexto and its queries filter by that contexto; peticionSoap also reads the
 * published WSDL and sends a raw SOAP request.
 */
package ext.ipe.webservice;

import static ext.ipe.webservice.ArranquePruebas.contenido;
import static ext.ipe.webservice.ArranquePruebas.subir;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Una prueba por operación del servicio, a través de ElecWorksService y el servidor de métodos
 */
class ElecWorksServiceTest {

	private final ElecWorksService servicio = new ElecWorksService();

	@BeforeAll
	static void arrancar() throws Exception {
		ArranquePruebas.arrancar();
	}

	/**
	 * Keeps the returned order, which UtilWebService sorts by file or folder name.
	 */
	static List<String> numeros(ResultQuery result) {
		return result.getResultados().stream().map(QueryObjects::getNumber).collect(Collectors.toList());
	}

	@Test
	void inicioDeSesion() throws Exception {
		// ingeniero's password is clave1 and revisor's clave2; every call here has a wrong,
		// unknown or null credential and expects 1.
		assertEquals("1", servicio.queryElecworksParts("ingeniero", "mala", null, null, null, null, null).getResult());
		assertEquals("1", servicio.queryElecworksDocs("nadie", "clave1", null, null, 0).getResult());
		assertEquals("1", subir("ingeniero", "clave2", "SES-1", "Sesion", "Sesion", "<Workbook/>"));
		// SES-1 was never stored, so 1 rather than 2 means the credentials fail before the number
		// is looked up.
		assertEquals("1", servicio.downloadElecworks("revisor", null, "SES-1", 0).getResult());
		assertEquals("1", servicio.downloadEditElecworks("revisor", "clave1", "SES-1", false, true).getResult());
		assertEquals("0", servicio.queryElecworksParts("ingeniero", "clave1", null, null, null, null, null).getResult());
	}

	@Test
	void queryElecworksParts() {
		// schneider* becomes a case-insensitive regex of schneider followed by .*, so it matches
		// fabricante values such as Schneider Electric.
		ResultQuery result = servicio.queryElecworksParts("ingeniero", "clave1", null, null, "schneider*", null, null);
		assertEquals("0", result.getResult());
		assertEquals(List.of("P-0001", "P-0002"), numeros(result));
		QueryObjects parte = result.getResultados().get(1);
		assertEquals("Guardamotor 2,5-4A A.2 Biblioteca Schneider Electric GV2ME08", String.join(" ",
				parte.getName(), parte.getVersion(), parte.getContexto(), parte.getFabricante(), parte.getRefFabricante()));
	}

	@Test
	void uploadYQueryElecworksDocs() throws Exception {
		// Uploaded in reverse order; OBRA-1 still comes first because document folders are listed
		// sorted by name.
		assertEquals("0", subir("ingeniero", "clave1", "OBRA-2", "Armario", "Obra", "<Workbook/>"));
		assertEquals("0", subir("ingeniero", "clave1", "OBRA-1", "Cuadro general", "Obra", "<Workbook/>"));
		// Mode 0 does not filter by checkout and an empty criterio matches all, so revisor sees
		// ingeniero's documents.
		ResultQuery result = servicio.queryElecworksDocs("revisor", "clave2", "", "Obra", 0);
		assertEquals("0", result.getResult());
		assertEquals(List.of("OBRA-1", "OBRA-2"), numeros(result));
		QueryObjects documento = result.getResultados().get(0);
		assertEquals("Cuadro general A.1 Obra", String.join(" ", documento.getName(), documento.getVersion(), documento.getContexto()));
	}

	@Test
	void downloadEditElecworks() throws Exception {
		subir("ingeniero", "clave1", "EDIT-1", "Pupitre", "Edicion", "<Workbook/>");
		// The first boolean false keeps the version; revisor now holds the check-out, so the mode
		// 1 query below lists EDIT-1.
		Result result = servicio.downloadEditElecworks("revisor", "clave2", "EDIT-1", false, true);
		assertEquals("0", result.getResult());
		assertEquals("zip Pupitre", contenido(result));
		assertEquals(List.of("EDIT-1"), numeros(servicio.queryElecworksDocs("revisor", "clave2", null, "Edicion", 1)));
	}

	@Test
	void downloadElecworks() throws Exception {
		subir("ingeniero", "clave1", "DESC-1", "Consola", "Descarga", "<Workbook/>");
		Result zip = servicio.downloadElecworks("revisor", "clave2", "DESC-1", 0);
		assertEquals("0", zip.getResult());
		assertEquals("zip Consola", contenido(zip));
		// Mode 1 returns the PDF, any other mode the .tewzip.
		assertEquals("pdf Consola", contenido(servicio.downloadElecworks("revisor", "clave2", "DESC-1", 1)));
	}

	@Test
	void peticionSoap() throws Exception {
		HttpClient cliente = HttpClient.newHttpClient();
		String wsdl = cliente.send(HttpRequest.newBuilder(URI.create(ArranquePruebas.direccion + "?wsdl")).build(), HttpResponse.BodyHandlers.ofString()).body();
		for (String operacion : List.of("queryElecworksParts", "queryElecworksDocs", "uploadElecworks", "downloadEditElecworks", "downloadElecworks")) {
			assertTrue(wsdl.contains("<operation name=\"" + operacion + "\">"), operacion);
		}
		// The ws prefix uses the JAX-WS default target namespace, the package name
		// ext.ipe.webservice reversed.
		String peticion = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ws=\"http://webservice.ipe.ext/\"><soapenv:Body>"
				+ "<ws:queryElecworksParts><user>ingeniero</user><password>clave1</password><contexto>maquinaria</contexto></ws:queryElecworksParts>"
				+ "</soapenv:Body></soapenv:Envelope>";
		// SOAP 1.1 over HTTP needs text/xml and a SOAPAction header; an empty quoted action is
		// enough here.
		String respuesta = cliente.send(HttpRequest.newBuilder(URI.create(ArranquePruebas.direccion)).header("Content-Type", "text/xml; charset=utf-8")
				.header("SOAPAction", "\"\"").POST(HttpRequest.BodyPublishers.ofString(peticion)).build(), HttpResponse.BodyHandlers.ofString()).body();
		assertTrue(respuesta.contains("<result>0</result><resultados><number>P-0003</number><name>Rele de seguridad</name>"), respuesta);
	}
}
