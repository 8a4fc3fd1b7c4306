/*
 * Sustituto de Windchill (stubs/): clase base de los servicios web que publica Windchill.
 * Aquí no aporta nada; el servicio se publica con ServidorWindchill.
 */
package com.ptc.jws.servlet;

public class JaxWsWebService {

	public JaxWsWebService() {
	}
}
