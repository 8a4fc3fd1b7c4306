/*
 * Shares the vault that ArranquePruebas starts with ElecWorksServiceTest, so each test keeps its
 * documents under its own contexto; version reads the first row of one contexto.
 */
package ext.ipe.webservice;

import static ext.ipe.webservice.ArranquePruebas.contenido;
import static ext.ipe.webservice.ArranquePruebas.fichero;
import static ext.ipe.webservice.ArranquePruebas.subir;
import static ext.ipe.webservice.ElecWorksServiceTest.numeros;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Reglas de UtilWebService: subida, check-out, criterios de búsqueda y documentos inexistentes
 */
class ReglasElecworksTest {

	private final ElecWorksService servicio = new ElecWorksService();

	@BeforeAll
	static void arrancar() throws Exception {
		ArranquePruebas.arrancar();
	}

	private String version(String contexto) {
		return servicio.queryElecworksDocs("ingeniero", "clave1", null, contexto, 0).getResultados().get(0).getVersion();
	}

	@Test
	void subida() throws Exception {
		DataHandler ilegible = new DataHandler(new FileDataSource(new File("no-existe.pdf")));
		// The PDF points at a file that does not exist; 5 is what UtilWebService returns when an
		// uploaded file is missing.
		assertEquals("5", servicio.uploadElecworks("ingeniero", "clave1", "SUB-5", "Sin PDF", "Subida", "/Default",
				fichero("zip"), ilegible, fichero("<Workbook/>"), fichero("<Workbook/>")));
		// A parts sheet not starting with < after trimming gives 4; the next upload shows leading
		// space, newline and tab are trimmed.
		assertEquals("4", subir("ingeniero", "clave1", "SUB-4", "Hoja de texto", "Subida", "Referencia;Cantidad"));
		assertEquals("0", subir("ingeniero", "clave1", "SUB-1", "Cuadro", "Subida", " \n\t<Workbook/>"));
		assertEquals(List.of("SUB-1"), numeros(servicio.queryElecworksDocs("ingeniero", "clave1", null, "Subida", 0)));

		// Sin check-out del usuario el documento no cambia
		assertEquals("2", subir("ingeniero", "clave1", "SUB-1", "Otro cuadro", "Subida", "<Workbook/>"));
		assertEquals("zip Cuadro", contenido(servicio.downloadElecworks("ingeniero", "clave1", "SUB-1", 0)));

		// Tras el check-out, la siguiente iteración, ya en check-in
		servicio.downloadEditElecworks("ingeniero", "clave1", "SUB-1", false, false);
		// In ingeniero's check-out, A.1 becomes A.2 by adding 1 after the last dot, and checkout
		// is cleared, so the mode 1 query ends empty.
		assertEquals("0", subir("ingeniero", "clave1", "SUB-1", "Cuadro modificado", "Subida", "<Workbook/>"));
		assertEquals("A.2", version("Subida"));
		assertEquals("zip Cuadro modificado", contenido(servicio.downloadElecworks("revisor", "clave2", "SUB-1", 0)));
		assertEquals(List.of(), numeros(servicio.queryElecworksDocs("ingeniero", "clave1", null, "Subida", 1)));
	}

	@Test
	void checkout() throws Exception {
		subir("ingeniero", "clave1", "CHK-1", "Pupitre", "Checkout", "<Workbook/>");
		// The first boolean true raises the letter before the dot by one, A.1 to B.1, and revisor
		// holds the check-out.
		assertEquals("0", servicio.downloadEditElecworks("revisor", "clave2", "CHK-1", true, false).getResult());
		assertEquals("B.1", version("Checkout"));
		// While revisor holds it, ingeniero gets 3 for editing and downloading, but the holder
		// still downloads.
		assertEquals("3", servicio.downloadEditElecworks("ingeniero", "clave1", "CHK-1", false, true).getResult());
		assertEquals("3", servicio.downloadElecworks("ingeniero", "clave1", "CHK-1", 0).getResult());
		assertEquals("0", servicio.downloadElecworks("revisor", "clave2", "CHK-1", 0).getResult());
	}

	@Test
	void criteriosDeBusqueda() throws Exception {
		assertEquals(List.of("P-0001", "P-0002", "P-0003"), numeros(servicio.queryElecworksParts("ingeniero", "clave1", "", null, "", null, null)));
		// *2,5* matches inside the name, gv* the start of refFabricante and BIBLIOTECA the
		// contexto Biblioteca, ignoring case.
		assertEquals(List.of("P-0002"), numeros(servicio.queryElecworksParts("ingeniero", "clave1", null, "*2,5*", null, "gv*", "BIBLIOTECA")));
		// Without * the whole value must match, so P-000 matches no number.
		assertEquals(List.of(), numeros(servicio.queryElecworksParts("ingeniero", "clave1", "P-000", null, null, null, null)));

		subir("ingeniero", "clave1", "BUS-1", "Cuadro", "Busqueda", "<Workbook/>");
		subir("ingeniero", "clave1", "BUS-2", "Pupitre", "Busqueda", "<Workbook/>");
		assertEquals(List.of("BUS-1"), numeros(servicio.queryElecworksDocs("ingeniero", "clave1", "cuadro", "busqueda", 0)));
		assertEquals(List.of("BUS-2"), numeros(servicio.queryElecworksDocs("ingeniero", "clave1", "bus-2", "Busqueda", 0)));

		// Un Windchill home sin vault no tiene partes
		String home = System.getProperty("wt.home");
		System.setProperty("wt.home", Files.createTempDirectory("sinvault").toString());
		try {
			// The parts search needs no session user; listFiles gives null for the missing partes
			// folder and listar turns that into no files.
			ResultQuery result = UtilWebService.queryElecworksParts(null, null, null, null, null);
			assertEquals("0", result.getResult());
			assertEquals(List.of(), numeros(result));
		} finally {
			// Restored because vault() reads wt.home on every call and other tests need their
			// vault.
			System.setProperty("wt.home", home);
		}
	}

	@Test
	void documentoInexistente() {
		assertEquals("2", servicio.downloadElecworks("ingeniero", "clave1", "NO-EXISTE", 0).getResult());
		assertEquals("2", servicio.downloadEditElecworks("ingeniero", "clave1", "NO-EXISTE", false, true).getResult());
	}
}
