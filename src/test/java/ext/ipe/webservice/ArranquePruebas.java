/*
 * Starts the published service once per JVM on a private copy of stubs/windchill, so test uploads
 * never touch the originals. arrancar must come before any service call, as it sets wt.home and
 * wt.server.codebase, the system properties the stub WTProperties reads.
 */
package ext.ipe.webservice;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import com.ptc.jws.servlet.ServidorWindchill;

/**
 * Arranca una vez el servicio, como la arrancada de stubs/, sobre una copia de stubs/windchill en una carpeta temporal
 */
class ArranquePruebas {

	static String direccion;

	static synchronized void arrancar() throws Exception {
		// The synchronized null check lets both test classes call this from @BeforeAll while the
		// server starts only once.
		if (direccion != null) {
			return;
		}
		Path home = Files.createTempDirectory("windchill");
		Path origen = Paths.get("stubs/windchill");
		try (Stream<Path> rutas = Files.walk(origen)) {
			for (Path ruta : (Iterable<Path>) rutas::iterator) {
				// Files.walk gives each folder before its contents, so folders exist before their
				// files; REPLACE_EXISTING lets the root map onto home, which already exists.
				Files.copy(ruta, home.resolve(origen.relativize(ruta).toString()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// Port 0 gets a free port from the OS; the socket closes before the server binds it.
		try (ServerSocket libre = new ServerSocket(0)) {
			System.setProperty("wt.server.codebase", "http://localhost:" + libre.getLocalPort() + "/Windchill/");
		}
		System.setProperty("wt.home", home.toString());
		ServidorWindchill.main(new String[0]);
		direccion = System.getProperty("wt.server.codebase") + "servlet/ElecWorksService";
	}

	static DataHandler fichero(String contenido) throws IOException {
		File fichero = File.createTempFile("elecworks", ".bin");
		Files.write(fichero.toPath(), contenido.getBytes("UTF-8"));
		return new DataHandler(new FileDataSource(fichero));
	}

	/** Sube un proyecto: .tewzip "zip <nombre>", PDF "pdf <nombre>" y las dos hojas */
	static String subir(String usuario, String password, String numero, String nombre, String contexto, String hojaPartes) throws IOException {
		return new ElecWorksService().uploadElecworks(usuario, password, numero, nombre, contexto, "/Default/Elecworks",
				fichero("zip " + nombre), fichero("pdf " + nombre), fichero("<Workbook/>"), fichero(hojaPartes));
	}

	static String contenido(Result result) throws IOException {
		return new String(result.getFichero().getInputStream().readAllBytes(), "UTF-8");
	}
}
