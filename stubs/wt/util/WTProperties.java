/*
 * Sustituto de Windchill (stubs/): la configuración de Windchill son aquí las propiedades
 * del sistema Java (-Dwt.home=..., -Dwt.server.codebase=...).
 */
package wt.util;

import java.io.IOException;
import java.util.Properties;

public class WTProperties extends Properties {

	public static WTProperties getLocalProperties() throws IOException {
		WTProperties propiedades = new WTProperties();
		propiedades.putAll(System.getProperties());
		return propiedades;
	}
}
