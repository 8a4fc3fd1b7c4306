/*
 * Sustituto de Windchill (stubs/): excepción general de Windchill.
 */
package wt.util;

public class WTException extends Exception {

	public WTException(String mensaje) {
		super(mensaje);
	}
}
