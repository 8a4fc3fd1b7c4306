/*
 * Sustituto de Windchill (stubs/): usuario o contraseña no válidos en el servidor de métodos.
 */
package wt.method;

import java.rmi.RemoteException;

public class AuthenticationException extends RemoteException {

	public AuthenticationException(String mensaje) {
		super(mensaje);
	}
}
