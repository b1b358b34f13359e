/*
 * Holds a target URL and a map of request headers in public fields, alongside a Jackson
 * ObjectMapper from ObjectMapperFactory and an IOException subtype for HTTP failures.
 */
package com.prirero.android.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prirero.android.utils.ObjectMapperFactory;

import java.io.IOException;
import java.util.Map;

public class UrlLoader {
	private final ObjectMapper objectMapper = ObjectMapperFactory.create();
	
	public String url;
	
	public Map<String, String> headers;
	
	public UrlLoader(String url, Map<String, String> headers) {
		super();
		this.url = url;
		this.headers = headers;
	}
	
	public static class HttpException extends IOException {
		private static final long serialVersionUID = -8862813792689834325L;
	}
}
