/*
 * Sustituto de Windchill (stubs/): URL base del servidor, wt.server.codebase
 * (por defecto en esta máquina).
 */
package wt.httpgw;

import java.io.IOException;
import java.net.URL;

import wt.util.WTException;
import wt.util.WTProperties;

public class URLFactory {

	public URL getBaseURL() throws WTException {
		try {
			return new URL(WTProperties.getLocalProperties().getProperty("wt.server.codebase", "http://localhost:8080/Windchill/"));
		} catch (IOException e) {
			throw new WTException(e.toString());
		}
	}
}
