/*
 * Sustituto de Windchill (stubs/): la parte del servidor que publica el servicio web,
 * en <wt.server.codebase>servlet/ElecWorksService, tras crear <wt.home>/codebase/temp.
 */
package com.ptc.jws.servlet;

import java.io.File;

import javax.xml.ws.Endpoint;

import ext.ipe.webservice.ElecWorksService;
import wt.httpgw.URLFactory;
import wt.util.WTProperties;

public class ServidorWindchill {

	public static void main(String[] args) throws Exception {
		new File(WTProperties.getLocalProperties().getProperty("wt.home"), "codebase/temp").mkdirs();
		String direccion = new URLFactory().getBaseURL().toExternalForm() + "servlet/ElecWorksService";
		Endpoint.publish(direccion, new ElecWorksService());
		System.out.println("ElecWorksService publicado en " + direccion + "?wsdl");
	}
}
