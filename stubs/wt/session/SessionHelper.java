/*
 * Sustituto de Windchill (stubs/): el usuario de la llamada en curso al servidor de métodos,
 * que RemoteMethodServer fija mientras dura la llamada.
 */
package wt.session;

import wt.org.WTPrincipal;
import wt.util.WTException;

public class SessionHelper {

	private static final ThreadLocal<WTPrincipal> principal = new ThreadLocal<WTPrincipal>();

	public static WTPrincipal getPrincipal() throws WTException {
		if (principal.get() == null) {
			throw new WTException("No hay usuario en la sesión");
		}
		return principal.get();
	}

	public static void setPrincipal(WTPrincipal usuario) {
		if (usuario == null) {
			principal.remove();
		} else {
			principal.set(usuario);
		}
	}
}
