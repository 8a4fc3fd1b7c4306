/*
 * Sustituto de Windchill (stubs/): el servidor de métodos. Valida al usuario contra
 * <wt.home>/users.properties (usuario=contraseña) y ejecuta el método estático pedido
 * en esta misma JVM, con el usuario en SessionHelper mientras dura la llamada.
 */
package wt.method;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Properties;

import wt.org.WTPrincipal;
import wt.session.SessionHelper;
import wt.util.WTProperties;
import wt.util.WTRemoteException;

public class RemoteMethodServer {

	private String userName;
	private String password;

	/**
	 * The URL is ignored and every call gets a new instance that runs methods in this JVM, unlike
	 * Windchill, where the instance sends invocations to the method server at that URL.
	 */
	public static RemoteMethodServer getInstance(URL url) {
		return new RemoteMethodServer();
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Object invoke(String method, String className, Object target, Class[] types, Object[] args)
			throws RemoteException, InvocationTargetException {
		Properties usuarios = new Properties();
		try (InputStream is = new FileInputStream(new File(WTProperties.getLocalProperties().getProperty("wt.home"), "users.properties"))) {
			usuarios.load(is);
		} catch (IOException e) {
			throw new WTRemoteException("No se puede leer la lista de usuarios", e);
		}
		if (userName == null || password == null || !password.equals(usuarios.getProperty(userName))) {
			throw new WTRemoteException("Fallo de autenticación", new AuthenticationException("Usuario o contraseña incorrectos: " + userName));
		}
		SessionHelper.setPrincipal(new WTPrincipal(userName));
		try {
			return Class.forName(className).getMethod(method, types).invoke(target, args);
		} catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
			throw new WTRemoteException("No existe el método " + className + "." + method, e);
		} finally {
			SessionHelper.setPrincipal(null);
		}
	}
}
