/*
 * Sustituto de Windchill (stubs/): fallo de una llamada al servidor de métodos; getCause() da el motivo.
 */
package wt.util;

import java.rmi.RemoteException;

public class WTRemoteException extends RemoteException {

	public WTRemoteException(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}
}
