package ext.ipe.webservice;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTProperties;

/**
 * Parte servidor de ElecWorksService: se ejecuta en el servidor de métodos con el usuario de la llamada.
 * Las partes y los documentos CAD están en <wt.home>/vault:
 * 	partes/<número>.properties  (name, version, contexto, fabricante, refFabricante)
 * 	documentos/<número>/documento.properties  (name, contexto, folder, version, checkout) con sus ficheros al lado
 */
public class UtilWebService {

	private static final String DOCUMENTO = "documento.properties";

	/**
	 * Búsqueda de partes: han de coincidir todos los criterios
	 * @return ResultQuery "0" con las partes ordenadas por número
	 */
	public static ResultQuery queryElecworksParts(String number, String name, String fabricante, String refFabricante, String contexto) throws IOException{
		List<QueryObjects> resultados = new ArrayList<QueryObjects>();
		// listar sorts by file name, so parts come out ordered by number. A missing partes folder
		// gives no parts and still returns "0".
		for (File fichero : listar(new File(vault(), "partes"))) {
			String numero = fichero.getName().replaceFirst("\\.properties$", "");
			// The name is unchanged only when it does not end in ".properties". Such files are
			// skipped, e.g. "P-0001.properties" gives "P-0001".
			if (numero.equals(fichero.getName())) {
				continue;
			}
			Properties parte = leer(fichero);
			// The number criterion is matched against the file name, not a property.
			if (coincide(number, numero) && coincide(name, parte.getProperty("name")) && coincide(fabricante, parte.getProperty("fabricante"))
					&& coincide(refFabricante, parte.getProperty("refFabricante")) && coincide(contexto, parte.getProperty("contexto"))) {
				resultados.add(new QueryObjects(numero, parte.getProperty("name"), parte.getProperty("version"), parte.getProperty("contexto"),
						parte.getProperty("fabricante"), parte.getProperty("refFabricante")));
			}
		}
		return new ResultQuery("0", resultados);
	}

	/**
	 * Búsqueda de documentos del contexto cuyo número o nombre coincide con el criterio
	 * @param modoListado 0 todos, 1 solo los que el usuario tiene en check-out
	 * @return ResultQuery "0" con los documentos ordenados por número
	 */
	public static ResultQuery queryElecworksDocs(String criterio, int modoListado, String contexto) throws IOException, WTException{
		// The user is read once, before the loop, and is only used when modoListado is 1.
		String usuario = SessionHelper.getPrincipal().getName();
		List<QueryObjects> resultados = new ArrayList<QueryObjects>();
		for (File carpeta : listar(new File(vault(), "documentos"))) {
			// Every entry under documentos must be a folder holding documento.properties.
			// Otherwise reading throws and the whole query fails.
			Properties documento = leer(new File(carpeta, DOCUMENTO));
			// A document matches when the criterion fits either its number (the folder name) or
			// its name. Any modoListado other than 1 lists everything.
			if (coincide(contexto, documento.getProperty("contexto"))
					&& (coincide(criterio, carpeta.getName()) || coincide(criterio, documento.getProperty("name")))
					&& (modoListado != 1 || usuario.equals(documento.getProperty("checkout")))) {
				resultados.add(new QueryObjects(carpeta.getName(), documento.getProperty("name"), documento.getProperty("version"),
						documento.getProperty("contexto"), null, null));
			}
		}
		return new ResultQuery("0", resultados);
	}

	/**
	 * Carga un documento con los ficheros que el servicio ha dejado en codebase/temp.
	 * Un número nuevo crea el documento en A.1; uno existente en check-out del usuario pasa a su siguiente iteración.
	 * @return "0" correcto, "2" ya existe un documento con ese número, "4" la hoja de partes no es XML, "5" falta algún fichero
	 */
	public static String uploadElecworks(String newNumber, String newName, String context, String folder, String zip, String pdf, String cables, String parts) throws IOException, WTException{
		File temporal = new File(WTProperties.getLocalProperties().getProperty("wt.home"), "codebase/temp");
		// dentro throws before anything is read if a name leads outside codebase/temp.
		File[] ficheros = {dentro(temporal, zip), dentro(temporal, pdf), dentro(temporal, cables), dentro(temporal, parts)};
		for (File fichero : ficheros) {
			// All four files are checked before anything changes, so a missing one leaves the
			// vault untouched.
			if (!fichero.isFile()) {
				return "5";  //Subir los ficheros necesarios. ERR-UP02
			}
		}
		// Only the first non-blank character is checked. The sheet is not parsed, so leading
		// whitespace is accepted.
		if (!new String(Files.readAllBytes(ficheros[3].toPath()), StandardCharsets.UTF_8).trim().startsWith("<")) {
			return "4";  //La hoja de Partes ha de ser XML. ERR-UP09
		}
		File carpeta = carpetaDocumento(newNumber);
		File fichero = new File(carpeta, DOCUMENTO);
		Properties documento;
		if (fichero.isFile()) {
			documento = leer(fichero);
			// An existing document can only be replaced by the user who has it checked out. A
			// checked-in document (empty checkout) also gives "2".
			if (!SessionHelper.getPrincipal().getName().equals(documento.getProperty("checkout"))) {
				return "2";  //Ya existe un documento con ese número. ERR-UP01
			}
			String version = documento.getProperty("version");
			int punto = version.lastIndexOf('.');
			// The number after the last dot goes up by one, e.g. "A.1" becomes "A.2" and "B.9"
			// becomes "B.10".
			documento.setProperty("version", version.substring(0, punto + 1) + (Integer.parseInt(version.substring(punto + 1)) + 1));
		} else {
			// contexto and folder are only set here, so later iterations keep the original values.
			carpeta.mkdirs();
			documento = new Properties();
			documento.setProperty("contexto", context);
			documento.setProperty("folder", folder);
			documento.setProperty("version", "A.1");
		}
		documento.setProperty("name", newName);
		// Uploading always leaves the document checked in.
		documento.setProperty("checkout", "");
		for (File subido : ficheros) {
			// Files are moved out of temp and replace files of the same name. Earlier files with
			// other names stay, and buscarFichero returns the first one by name.
			Files.move(subido.toPath(), new File(carpeta, subido.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// documento.properties is written only after every file has been moved.
		guardar(documento, fichero);
		return "0";
	}

	/**
	 * Check-out del documento para el usuario, si se pide en una nueva revisión (A.2 -> B.1)
	 * @return la ruta de su .tewzip, "2" no existe el documento, "3" lo tiene en check-out otro usuario
	 */
	public static String downloadEditElecworks(String numDocumento, boolean nuevaRevision) throws IOException, WTException{
		File carpeta = carpetaDocumento(numDocumento);
		File fichero = new File(carpeta, DOCUMENTO);
		if (!fichero.isFile()) {
			return "2";  //No existe el documento
		}
		Properties documento = leer(fichero);
		// The same user may check out again. Only another user's check-out blocks it.
		if (enCheckoutDeOtro(documento)) {
			return "3";  //Control de acceso
		}
		if (nuevaRevision) {
			String revision = documento.getProperty("version").split("\\.")[0];
			int ultima = revision.length() - 1;
			// The last letter of the revision goes up by one and the iteration restarts, e.g.
			// "A.2" becomes "B.1".
			documento.setProperty("version", revision.substring(0, ultima) + (char) (revision.charAt(ultima) + 1) + ".1");
		}
		documento.setProperty("checkout", SessionHelper.getPrincipal().getName());
		guardar(documento, fichero);
		// Returns "9" if the folder holds no .tewzip, even though the check-out has already been
		// saved.
		return buscarFichero(carpeta, ".tewzip");
	}

	/**
	 * Descarga de un documento
	 * @param modoRecuperacion 1 su PDF, si no su .tewzip
	 * @return la ruta del fichero, "2" no existe el documento, "3" no está editable por el usuario ni en check-in
	 */
	public static String downloadElecworks(String numDocumento, int modoRecuperacion) throws IOException, WTException{
		File carpeta = carpetaDocumento(numDocumento);
		File fichero = new File(carpeta, DOCUMENTO);
		if (!fichero.isFile()) {
			return "2";  //elecworks:movido_eliminado
		}
		if (enCheckoutDeOtro(leer(fichero))) {
			return "3";  //No está editable ni en check-in
		}
		return buscarFichero(carpeta, modoRecuperacion == 1 ? ".pdf" : ".tewzip");
	}

	/**
	 * Métodos auxiliares
	 */

	private static File vault() throws IOException{
		return new File(WTProperties.getLocalProperties().getProperty("wt.home"), "vault");
	}

	private static File carpetaDocumento(String numDocumento) throws IOException{
		return dentro(new File(vault(), "documentos"), numDocumento);
	}

	/** Fichero con ese nombre en la carpeta, sin salir de ella */
	private static File dentro(File carpeta, String nombre) throws IOException{
		File fichero = new File(carpeta, nombre);
		// Canonical paths resolve ".." and links, so "../x" throws. A name that resolves to the
		// folder itself passes.
		if (!fichero.getCanonicalFile().toPath().startsWith(carpeta.getCanonicalFile().toPath())) {
			throw new IOException(nombre + " está fuera de " + carpeta);
		}
		return fichero;
	}

	private static boolean enCheckoutDeOtro(Properties documento) throws WTException{
		// A missing or empty checkout means the document is checked in.
		String checkout = documento.getProperty("checkout", "");
		return !checkout.isEmpty() && !checkout.equals(SessionHelper.getPrincipal().getName());
	}

	/** Vacío o nulo coincide con todo, '*' con cualquier texto; sin distinguir mayúsculas */
	private static boolean coincide(String criterio, String valor){
		if (criterio == null || criterio.isEmpty()) {
			return true;
		}
		// With -1, trailing empty pieces are kept, so "gv*" becomes quote("gv") + ".*". Quoting
		// makes every other character literal.
		String patron = Arrays.stream(criterio.split("\\*", -1)).map(Pattern::quote).collect(Collectors.joining(".*"));
		// matches() needs the whole value, so "P-000" does not match "P-0001". A null value only
		// matches criteria such as "*".
		return Pattern.compile(patron, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL).matcher(valor == null ? "" : valor).matches();
	}

	private static File[] listar(File carpeta){
		File[] ficheros = carpeta.listFiles();
		// listFiles gives null when the folder is missing or is not a directory.
		if (ficheros == null) {
			return new File[0];
		}
		Arrays.sort(ficheros);
		return ficheros;
	}

	private static String buscarFichero(File carpeta, String extension){
		for (File fichero : listar(carpeta)) {
			// Only the name is lowercased, so the extension must be passed in lowercase.
			if (fichero.getName().toLowerCase().endsWith(extension)) {
				return fichero.getAbsolutePath();
			}
		}
		return "9";  //Error desconocido
	}

	private static Properties leer(File fichero) throws IOException{
		Properties propiedades = new Properties();
		// newBufferedReader reads UTF-8 and throws if the file is missing.
		try (Reader reader = Files.newBufferedReader(fichero.toPath())) {
			propiedades.load(reader);
		}
		return propiedades;
	}

	private static void guardar(Properties propiedades, File fichero) throws IOException{
		// An existing file is truncated and rewritten in full.
		try (Writer writer = Files.newBufferedWriter(fichero.toPath())) {
			propiedades.store(writer, null);
		}
	}
}
