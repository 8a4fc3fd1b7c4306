/*
 * Sustituto de Windchill (stubs/): el usuario con sesión.
 */
package wt.org;

public class WTPrincipal {

	private final String name;

	public WTPrincipal(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
